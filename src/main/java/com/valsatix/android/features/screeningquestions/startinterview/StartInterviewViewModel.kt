/*
 * Backs a screen that offers to start or resume a screening interview, or to set a reminder
 * instead. One Compose state object, seeded from the repository's current job, is replaced by
 * modified copies after each click or load. On creation it loads the interview response and turns
 * its answered and total counts into an intro text and a progress fraction. Navigation and error
 * messages go out as one-shot effects through the injected effects controller, which the class
 * also exposes as its listener.
 */
package com.valsatix.android.features.screeningquestions.startinterview

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.R
import com.valsatix.android.app.managers.InterviewReminderManager
import com.valsatix.android.core.Lce
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.UserMessage
import com.valsatix.android.core.castOrThrow
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.repository.InterviewRepository
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.interview.InterviewReminderEnd
import com.valsatix.android.tracking.events.interview.InterviewReminderStart
import com.valsatix.android.tracking.events.interview.InterviewStartEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class StartInterviewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val interviewRepository: InterviewRepository,
    private val reminderManager: InterviewReminderManager,
    private val tracker: ZrTracker,
    private val effectsController: UiEffectsController<StartInterviewUiEffect>,
) : ViewModel(),
    UiEffectsListener<StartInterviewUiEffect> by effectsController.castOrThrow() {

    /**
     * Supplies fromResumeUpload, passed on in every navigation effect, and origin, used only in
     * the error log.
     */
    private val args = StartInterviewFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * The job is read once here, and the state is not updated when the repository's job changes
     * later.
     */
    private val uiStateHolder = mutableStateOf(
        StartInterviewState(
            job = interviewRepository.job.value,
        ),
    )

    /**
     * Callers always pass a copy of the current uiState, so each write replaces the whole state
     * and keeps the untouched fields.
     */
    private fun setUiState(uiState: StartInterviewState) {
        uiStateHolder.value = uiState
    }

    val uiState: StartInterviewState
        get() = uiStateHolder.value

    init {
        refreshInterviewQuestions()
    }

    fun onCancelClick() {
        setUiState(uiState.copy(showRemindMeModal = false))
    }

    /**
     * Resumes at the first unanswered question: with answers [answered, empty, empty] the Continue
     * effect carries index 1.
     */
    fun onContinueClick() {
        tracker.track(InterviewStartEvent(opened = true))

        val interviewResponse = interviewRepository.interviewResponse.value
        val answers = interviewResponse?.answers
        // The result is null when no response is loaded yet, when the list is empty, or when
        // every answer is filled. Null falls through to the error branch.
        val nextQuestionIndex = answers?.indexOfFirst { !it.hasAnswer }?.takeIf { it >= 0 }

        viewModelScope.launch {
            if (nextQuestionIndex != null) {
                effectsController.push(
                    StartInterviewUiEffect.Continue(
                        index = nextQuestionIndex,
                        fromResumeUpload = args.fromResumeUpload,
                    ),
                )
            } else {
                // This log runs only when the answer list is present but empty.
                if (answers?.isEmpty() == true) {
                    val jobId = uiState.job?.encryptedId
                    val responseId = uiState.job?.response?.responseId
                    Timber.e(
                        IllegalStateException("empty screening questions answers list"),
                        "encrypted id: $jobId, response id: $responseId, origin: ${args.origin}",
                    )
                }

                // Show a generic error and reload the questions
                effectsController.push(UserMessage.Error(StringWrapper.Resource(R.string.error_generic_action)))
                // Sets the description back to Loading and fetches the response again.
                refreshInterviewQuestions()
            }
        }
    }

    fun onRemindMeClick() {
        tracker.track(InterviewReminderStart())
        setUiState(uiState.copy(showRemindMeModal = true))
    }

    /**
     * A reminder is scheduled only when the job has a response id, but Finish is pushed either
     * way.
     */
    fun onRemindMeConfirmClick() {
        tracker.track(InterviewReminderEnd())

        val job = interviewRepository.job.value
        val responseId = job?.response?.responseId
        if (responseId != null) {
            reminderManager.schedule(responseId, job)
        }

        viewModelScope.launch {
            effectsController.push(StartInterviewUiEffect.Finish(fromResumeUpload = args.fromResumeUpload))
        }
    }

    /**
     * Sets the description to Loading before the fetch, then replaces it with content or the
     * error. A missing response id is passed to the repository as an empty string.
     */
    fun refreshInterviewQuestions() {
        setUiState(uiState.copy(description = Lce.Loading))

        viewModelScope.launch {
            val job = interviewRepository.job.value
            val responseId = job?.response?.responseId
            // Both branches below overwrite this value, and each copies uiState as read after the
            // fetch returns, so changes made while loading, such as the modal flag, are kept.
            var updatedState = uiState
            interviewRepository.getInterviewResponse(responseId.orEmpty()).apply {
                val error = exceptionOrNull()
                updatedState = if (error != null) {
                    uiState.copy(description = Lce.Error(error))
                } else {
                    val interviewResponse = getOrThrow()
                    val answeredCount = interviewResponse.answeredCount
                    val totalCount = interviewResponse.count
                    val remainingCount = totalCount - answeredCount

                    // Equal counts mean nothing is answered yet. The start text shows the total,
                    // and otherwise the finish text shows what remains: with 5 total and 2
                    // answered it shows 3.
                    val description = if (totalCount == remainingCount) {
                        StringWrapper.Resource(R.string.start_interview_intro, totalCount)
                    } else {
                        StringWrapper.Resource(R.string.finish_interview_intro, remainingCount)
                    }

                    uiState.copy(
                        description = Lce.Content(description),
                        progress = (answeredCount + 1f) / (totalCount + 1),
                        resuming = totalCount != remainingCount,
                    )
                }
            }

            setUiState(updatedState)
        }
    }
}
