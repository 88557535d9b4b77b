/*
 * Drives the saved-jobs screen by turning job-card and bottom-sheet callbacks into use-case calls
 * and relaying their results to the UI. Screen data lives in uiStateFlow, which is fed by
 * collecting savedJobsUseCase.savedJobCardsData from init. Bottom-sheet visibility and content
 * live in jobActionsFlow. Most results leave as one-time events through eventChannel. Save results
 * are routed by handleSaveEvent, and snackbar-style ones go to userMessagesController instead; an
 * undo tap there calls onSaveClick again, which sends its result back through the same routing.
 */
package com.valsatix.android.features.savedjobs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.core.UserMessage
import com.valsatix.android.core.UserMessagesController
import com.valsatix.android.core.UserMessagesListener
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.features.common.OneTimeEvent
import com.valsatix.android.features.common.OpenParseProfileFlow
import com.valsatix.android.features.common.Search
import com.valsatix.android.features.common.ShowPayTransparencyModal
import com.valsatix.android.features.common.SnackAction
import com.valsatix.android.features.common.SnackEvent
import com.valsatix.android.features.dismissjob.DismissJobUseCase
import com.valsatix.android.features.jobcards.UiJobCardsListener
import com.valsatix.android.features.jobcards.views.jobactions.JobActionsState
import com.valsatix.android.features.jobcards.views.jobactions.JobActionsUtil
import com.valsatix.android.features.jobcards.views.jobactions.JobSource
import com.valsatix.android.features.jobui.UiJobPrimaryActionHandler
import com.valsatix.android.features.jobui.handlePrimaryActionClick
import com.valsatix.android.features.jobusecases.CollectInfoToApplyUseCase
import com.valsatix.android.features.jobusecases.FinishApplicationUseCase
import com.valsatix.android.features.jobusecases.OneTapApplyUseCase
import com.valsatix.android.features.jobusecases.OpenJobDetailsUseCase
import com.valsatix.android.features.jobusecases.PostScreeningDestination
import com.valsatix.android.features.jobusecases.PostScreeningQuestionsUseCase
import com.valsatix.android.features.jobusecases.SaveJobUseCase
import com.valsatix.android.features.login.LoginResult
import com.valsatix.android.features.web.MawiRequest
import com.valsatix.android.pojos.UiJob
import com.valsatix.android.pojos.checkin.Resolution
import com.valsatix.android.pojos.primaryAction
import com.valsatix.android.repository.JobListingsRepository
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.savejob.UndoUnsaveSnackTapEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SavedJobsViewModel @Inject constructor(
    private val jobListingsRepository: JobListingsRepository,
    private val collectInfoToApplyUseCase: CollectInfoToApplyUseCase,
    private val savedJobsUseCase: SavedJobsUseCase,
    private val dismissJobUseCase: DismissJobUseCase,
    private val finishApplicationUseCase: FinishApplicationUseCase,
    private val oneTapApplyUseCase: OneTapApplyUseCase,
    private val openJobDetailsUseCase: OpenJobDetailsUseCase,
    private val postScreeningQuestionsUseCase: PostScreeningQuestionsUseCase,
    private val saveJobUseCase: SaveJobUseCase,
    private val tracker: ZrTracker,
    private val userMessagesController: UserMessagesController,
    preferencesManager: PreferencesManager
) : ViewModel(), UiJobCardsListener, UiJobPrimaryActionHandler, UserMessagesListener {

    /**
     * Passed to every use case as the origin of the action.
     */
    private val sourceKey = "saved_jobs"
    /**
     * Used whenever a caller supplies a null methodOverride, and always by the post-checkin retry.
     */
    private val defaultMethodOverride = "card"

    /**
     * A Channel() built with no capacity argument is a rendezvous channel, so sendEvent suspends
     * until the screen collects. Because of receiveAsFlow, each event reaches only one collector.
     */
    private val eventChannel = Channel<OneTimeEvent>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Holds the screen state; only its data field is written in this class.
     */
    private val mutableUiState = MutableStateFlow(SavedJobsState())
    val uiStateFlow = mutableUiState.asStateFlow()

    /**
     * The card's actions bottom sheet reads this; onJobActionsClick fills it and
     * onJobActionsDismiss hides it.
     */
    private val mutableJobActionsState = MutableStateFlow(JobActionsState())
    val jobActionsFlow = mutableJobActionsState.asStateFlow()

    /**
     * Each call launches another onScreenAppears; nothing here skips repeated starts.
     */
    fun onStart() {
        viewModelScope.launch {
            savedJobsUseCase.onScreenAppears()
        }
    }

    init {
        // listen for saved job cards data
        viewModelScope.launch {
            // Runs for the life of viewModelScope; copy() replaces only data, keeping any other
            // SavedJobsState fields.
            savedJobsUseCase.savedJobCardsData
                .collect { data ->
                    mutableUiState.value = mutableUiState.value.copy(data = data)
                }
        }
    }

    /**
     * Hides the sheet first, since this is reachable from it. It then looks the job up by key and
     * forwards every event the dismiss flow emits.
     */
    override fun onDismissClick(listingVersionKey: String) {
        onJobActionsDismiss()
        viewModelScope.launch {
            val job = savedJobsUseCase.job(listingVersionKey)
            dismissJobUseCase.dismissJob(job, sourceKey).collect { event ->
                sendEvent(event)
            }
        }
    }

    override fun onFinishApplicationActionClick(uiJob: UiJob) {
        viewModelScope.launch {
            finishApplicationUseCase.finishApplication(uiJob, sourceKey).let { event ->
                sendEvent(event)
            }
        }
    }

    /**
     * Takes a one-time snapshot of reportedJobsFlow.value, so a report made while the sheet is
     * open does not change the sheet's data. This view model is passed in as the fifth argument,
     * alongside the job, the SAVED_JOBS source and the login flag.
     */
    override fun onJobActionsClick(uiJob: UiJob) {
        mutableJobActionsState.value = mutableJobActionsState.value.copy(
            showBottomSheet = true,
            jobActionBottomSheetData = JobActionsUtil.map(
                uiJob.job,
                jobListingsRepository.reportedJobsFlow.value,
                JobSource.SAVED_JOBS,
                uiJob.userLoggedIn,
                this
            )
        )
    }

    override fun onJobActionsDismiss() {
        mutableJobActionsState.value = mutableJobActionsState.value.copy(showBottomSheet = false)
    }

    /**
     * Throws on any call, so nothing on this screen may deliver a login result here.
     */
    override fun onLoginResult(result: LoginResult) {
        throw UnsupportedOperationException("does not apply to saved jobs")
    }

    /**
     * Only the PARSE_PROFILE destination produces an event; every other result is silently
     * ignored.
     */
    override fun onMawiResult(result: String, request: MawiRequest) {
        viewModelScope.launch {
            postScreeningQuestionsUseCase.onResult(result, request).let { dest ->
                when (dest) {
                    PostScreeningDestination.PARSE_PROFILE -> {
                        sendEvent(OpenParseProfileFlow)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * For example, a null override applies with "card", while a non-null one is passed through
     * unchanged.
     */
    override fun onOneTapActionClick(uiJob: UiJob, methodOverride: String?) {
        viewModelScope.launch {
            oneTapApplyUseCase.apply(
                uiJob.job, sourceKey,
                methodOverride
                    ?: defaultMethodOverride
            ).collect { event ->
                sendEvent(event)
            }
        }
    }

    override fun onPayEstimateClick() {
        viewModelScope.launch {
            sendEvent(ShowPayTransparencyModal)
        }
    }

    /**
     * Chooses the handler through the shared handlePrimaryActionClick extension, based on the
     * job's primaryAction.
     */
    override fun onPrimaryActionClick(uiJob: UiJob) {
        handlePrimaryActionClick(uiJob.primaryAction, uiJob)
    }

    /**
     * Acts only when all three hold: resolution is COMPLETE, the key is non-null and the job is
     * found in the use case. It then retries one-tap apply using defaultMethodOverride.
     */
    override fun onProfileInfoCheckinComplete(resolution: Resolution?, listingVersionKey: String?) {
        if (resolution == Resolution.COMPLETE) {
            listingVersionKey?.also {
                viewModelScope.launch {
                    savedJobsUseCase.job(it)?.also { job ->
                        oneTapApplyUseCase.apply(
                            job,
                            sourceKey,
                            defaultMethodOverride
                        ).collect { event ->
                            sendEvent(event)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same path as tapping the card itself.
     */
    override fun onViewDetailsActionClick(uiJob: UiJob) = onViewClick(uiJob)

    override fun onSearchClick() {
        viewModelScope.launch {
            sendEvent(Search)
        }
    }

    /**
     * Re-fetches from the start, with no request token.
     */
    override fun onRetryClick() = refresh()

    /**
     * Hides the sheet, then saves with the flag set to true. Unlike the other actions, the results
     * go through handleSaveEvent rather than straight to the channel.
     */
    override fun onSaveClick(listingVersionKey: String) {
        onJobActionsDismiss()
        viewModelScope.launch {
            val job = savedJobsUseCase.job(listingVersionKey)
            saveJobUseCase.onSaveClick(job, true).collect { event ->
                handleSaveEvent(event)
            }
        }
    }

    override fun onCollectInfoToApplyActionClick(uiJob: UiJob, methodOverride: String?) {
        viewModelScope.launch {
            // When only screening questions are missing, this reuses the one-tap path, which
            // launches its own coroutine. Otherwise a null result from apply sends nothing.
            if (collectInfoToApplyUseCase.isOnlyMissingScreeningQuestions(uiJob.job)) {
                onOneTapActionClick(uiJob, methodOverride)
            } else {
                collectInfoToApplyUseCase.apply(uiJob.job, sourceKey, methodOverride
                    ?: defaultMethodOverride)
                    ?.let { event -> sendEvent(event) }
            }
        }
    }

    override fun onUploadResumeClick() {
        throw UnsupportedOperationException("does not apply to saved jobs")
    }

    override fun onViewClick(uiJob: UiJob) {
        viewModelScope.launch {
            openJobDetailsUseCase.openJobDetails(uiJob.job, sourceKey).let { event ->
                sendEvent(event)
            }
        }
    }
    /**
     * Fire-and-forget: results arrive through savedJobCardsData, not through a return value.
     */
    fun refresh() {
        viewModelScope.launch { savedJobsUseCase.fetch() }
    }

    /**
     * Passes the paging token through so the use case can fetch the section's further results.
     */
    override fun verticalSectionFetchMore(requestToken: String) {
        viewModelScope.launch {
            savedJobsUseCase.fetch(requestToken)
        }
    }

    /**
     * Routing order matters: a snack with an action is checked before useCompose. An action snack
     * for ViewSavedJobs is dropped, because the user is already on that screen. An action snack
     * for SaveJob becomes an undo snackbar. A plain snack with useCompose becomes a success
     * message, and every other event goes to the channel.
     */
    private fun handleSaveEvent(event: OneTimeEvent) {
        viewModelScope.launch {
            if (event is SnackEvent && event.action != null) {
                // the view-saved-jobs action is already on this screen, nothing to show
                if (event.action is SnackAction.ViewSavedJobs) return@launch
                // any other action: show an actionable snackbar with the compose host
                pushActionableSnackbar(
                    StringWrapper.Resource(event.textResId),
                    StringWrapper.Resource(event.action.actionLabelId),
                    event.action
                )
                // no action snack = show with compose host
            } else if (event is SnackEvent && event.useCompose) {
                // Only the text resource is used here; any other fields of the event are not read.
                userMessagesController.push(UserMessage.Success(StringWrapper.Resource(event.textResId)))
            } else {
                // otherwise push this event onto the event channel
                sendEvent(event)
            }
        }
    }

    /**
     * The action lambda runs later, when the user taps the snackbar label, not when the message is
     * pushed.
     */
    private fun pushActionableSnackbar(
        message: StringWrapper,
        actionLabel: StringWrapper,
        action: SnackAction,
    ) {
        viewModelScope.launch {
            userMessagesController.push(UserMessage.Action(
                message = message,
                actionLabel = actionLabel,
                action = {
                    when (action) {
                        is SnackAction.SaveJob -> {
                            // undo: track the tap and save the job again
                            tracker.track(UndoUnsaveSnackTapEvent(origin = "my_jobs"))
                            // Re-saving through onSaveClick emits a fresh save event, which
                            // handleSaveEvent routes again.
                            onSaveClick(action.job.listingVersionKey)
                        }

                        // Nothing to do here, and handleSaveEvent never pushes this case anyway.
                        SnackAction.ViewSavedJobs -> Unit
                    }
                }
            ))
        }
    }

    /**
     * Exposes the controller's shared flow directly, so messages are not copied into this view
     * model's state.
     */
    override val userMessagesFlow: StateFlow<List<UserMessage>>
        get() = userMessagesController.userMessagesFlow

    /**
     * Forwards the shown acknowledgement so the controller can update its list.
     */
    override suspend fun userMessageShown(message: UserMessage) {
        userMessagesController.userMessageShown(message)
    }

    /**
     * Suspends the calling coroutine until the UI receives the event, which is why each caller
     * launches first.
     */
    private suspend fun sendEvent(event: OneTimeEvent) {
        eventChannel.send(event)
    }
}
