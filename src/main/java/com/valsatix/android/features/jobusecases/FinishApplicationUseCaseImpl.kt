/*
 * Routes a finished application to its screening step: web-hosted screening questions when the job
 * has a screening URI, otherwise the in-app interview. The completion is tracked before anything
 * else.
 */
package com.valsatix.android.features.jobusecases

import com.valsatix.android.features.common.Interview
import com.valsatix.android.features.common.NavigationEvent
import com.valsatix.android.features.common.WebScreeningQuestions
import com.valsatix.android.features.web.MawiRequest
import com.valsatix.android.pojos.UiJob
import com.valsatix.android.repository.InterviewRepository
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.interview.CompleteInterviewEvent
import com.valsatix.android.tracking.events.interview.InterviewStartEvent
import javax.inject.Inject

class FinishApplicationUseCaseImpl @Inject constructor(
    private val interviewRepository: InterviewRepository,
    private val tracker: ZrTracker,
) : FinishApplicationUseCase {

    override suspend fun finishApplication(uiJob: UiJob, origin: String): NavigationEvent {
        tracker.track(CompleteInterviewEvent())

        val job = uiJob.job
        val mawiUri = job.screeningQuestionsUri
        // Throws IllegalArgumentException when the job has no response or no response id, after
        // the completion event is already tracked.
        val responseId = requireNotNull(job.response?.responseId) {
            "we should always have a response id in this scenario"
        }

        // With a URI, a start event is tracked and the request carries the listing key and
        // response id; without one, the job is stored in the interview repository before the
        // Interview event is returned.
        val event = if (mawiUri != null) {
            tracker.track(InterviewStartEvent(false))
            WebScreeningQuestions(
                mawiUri,
                false,
                0,
                MawiRequest.ScreeningQuestions(job.listingKey, responseId),
            )
        } else {
            interviewRepository.setJob(job)
            Interview(origin)
        }

        return event
    }
}
