/*
 * Produces a cold flow of the one-time events a one-tap apply leads to; nothing runs until it is
 * collected, and each path ends after emitting at most one event. The start is tracked, an
 * intent-to-apply trigger is stored and a check-in is requested, then the repository applies and
 * the returned job picks the next screen. zalviRiaStudyState is kept across calls: a complete
 * application sets it, and only resetZalviRiaStudyFlow clears it.
 */
package com.valsatix.android.features.jobusecases

import com.valsatix.android.R
import com.valsatix.android.features.checkin.repository.CheckInRepository
import com.valsatix.android.features.checkin.repository.LocalTriggersRepository
import com.valsatix.android.features.common.Interview
import com.valsatix.android.features.common.OneTimeEvent
import com.valsatix.android.features.common.OpenContactInfo
import com.valsatix.android.features.common.SnackEvent
import com.valsatix.android.features.common.WebScreeningQuestions
import com.valsatix.android.features.web.MawiRequest
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.checkin.Action
import com.valsatix.android.pojos.checkin.Trigger
import com.valsatix.android.repository.InterviewRepository
import com.valsatix.android.repository.JobListingsRepository
import com.valsatix.android.tracking.ApplyTracker
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.interview.InterviewStartEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.await

/**
 * Applies with the profile as it is, in one tap. A recruiter check-in that needs the user's
 * profile info first opens the contact info step instead; an application with screening
 * questions goes on to them (the web page, or the in-app interview).
 */
class OneTapApplyUseCaseImpl @Inject constructor(
    private val applyTracker: ApplyTracker,
    private val jobListingsRepository: JobListingsRepository,
    private val localTriggersRepository: LocalTriggersRepository,
    private val checkInRepository: CheckInRepository,
    private val interviewRepository: InterviewRepository,
    private val tracker: ZrTracker,
) : OneTapApplyUseCase {

    /**
     * Starts false, so no study prompt is signalled before an application succeeds.
     */
    private val zalviRiaStudyState = MutableStateFlow(false)

    /** True once an application went through, until reset: the study prompt may show. */
    override val zalviRiaStudyFlow: StateFlow<Boolean> = zalviRiaStudyState.asStateFlow()

    override fun resetZalviRiaStudyFlow() {
        zalviRiaStudyState.value = false
    }

    override suspend fun apply(job: Job, origin: String, method: String): Flow<OneTimeEvent> = flow {
        // The flow waits for the start to be tracked; if that fails, the error is thrown out of
        // the flow before any apply.
        applyTracker.start(job, true, origin, method).await()

        val trigger = Trigger.IntentToApply(job)
        localTriggersRepository.addTrigger(trigger)
        // A failed check-in request gives null, which is treated as no check-in, so the apply goes
        // ahead.
        val checkIn = checkInRepository.askForCheckIn(trigger, listOf(Action.NEED_APPLY_PROFILE_INFO)).getOrNull()
        // Only a check-in that asks for profile info stops the apply; the contact info step then
        // takes over with the same origin and method.
        if (checkIn?.action == Action.NEED_APPLY_PROFILE_INFO) {
            emit(OpenContactInfo(job, origin, method, checkIn.profileInfo, checkIn.resolveToken.orEmpty()))
            return@flow
        }

        val response = jobListingsRepository.apply(job, origin, method)
        // With no response, the error snackbar is shown and the end of tracking is skipped.
        if (response == null) {
            emit(SnackEvent(R.string.job_apply_error))
            return@flow
        }
        // Tracking is ended only after a response arrives, and it carries the job's placementId.
        applyTracker.end(response, true, origin, method, job.placementId)

        val applied = response.job
        val screeningQuestionsUri = applied.screeningQuestionsUri
        // The returned job decides the next step. Incomplete with a screening-questions uri opens
        // the web questions; incomplete without one starts the in-app interview; complete shows
        // the applied snackbar.
        when {
            applied.incomplete() && screeningQuestionsUri != null -> {
                // A null responseId makes requireNotNull throw IllegalArgumentException, which
                // ends the flow for its collector.
                val responseId = requireNotNull(response.responseId) { "we should always have a response id in this scenario" }
                tracker.track(InterviewStartEvent(false))
                emit(
                    WebScreeningQuestions(
                        screeningQuestionsUri,
                        request = MawiRequest.ScreeningQuestions(applied.listingKey, responseId),
                    )
                )
            }
            applied.incomplete() -> {
                // The interview reads the job from the repository.
                interviewRepository.setJob(applied)
                emit(Interview(origin))
            }
            else -> {
                // Set before the snackbar is emitted, so anything watching zalviRiaStudyFlow sees
                // true by the time the applied snackbar is sent.
                zalviRiaStudyState.value = true
                emit(SnackEvent(R.string.job_applied))
            }
        }
    }
}
