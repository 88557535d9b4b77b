/*
 * Handles the result of the web screening questions: it tracks how the interview ended, marks the
 * application complete on success, and picks any routing that follows.
 */
package com.valsatix.android.features.jobusecases

import com.valsatix.android.features.web.MawiRequest
import com.valsatix.android.features.web.MawiResult
import com.valsatix.android.repository.JobListingsRepository
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.interview.InterviewEndEvent
import javax.inject.Inject

class PostScreeningQuestionsUseCaseImpl @Inject constructor(
    private val jobListingsRepository: JobListingsRepository,
    private val tracker: ZrTracker,
) : PostScreeningQuestionsUseCase {

    override suspend fun onResult(resultKey: String, request: MawiRequest): PostScreeningDestination {
        // Other request kinds are ignored: nothing is tracked and no routing follows.
        if (request !is MawiRequest.ScreeningQuestions) return PostScreeningDestination.NONE

        // Only the CLOSE result counts as complete; any other key is tracked as not complete and
        // leaves the listing unmarked.
        val complete = MawiResult.fromKey(resultKey) == MawiResult.CLOSE
        tracker.track(InterviewEndEvent(false, !complete))
        if (complete) {
            jobListingsRepository.markJobApplicationComplete(request.listingKey)
        }
        // Routing depends only on the request, not on completion: an abandoned screening after a
        // new resume upload still yields PARSE_PROFILE.
        return if (request.followsNewResumeUpload) PostScreeningDestination.PARSE_PROFILE
        else PostScreeningDestination.NONE
    }
}
