/*
 * Turns a request to dismiss a job into a cold flow of one-time UI events. Nothing runs until the
 * flow is collected. A null job produces only an error snack. A logged-out user gets a login
 * request carrying the job's listingVersionKey. Otherwise the dismissal is tracked, applied
 * through the repository and enqueued as background work, then reported with a success snack.
 */
package com.valsatix.android.features.dismissjob

import androidx.work.WorkManager
import com.valsatix.android.R
import com.valsatix.android.app.core.RequestCodes
import com.valsatix.android.app.workers.jobactions.DismissJobWorker
import com.valsatix.android.features.common.Close
import com.valsatix.android.features.common.LoginToPerformAction
import com.valsatix.android.features.common.OneTimeEvent
import com.valsatix.android.features.common.SnackEvent
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.pojos.Job
import com.valsatix.android.repository.JobListingsRepository
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.freshjob.JobDismissTapEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DismissJobUseCaseImpl @Inject constructor(
    private val jobListingsRepository: JobListingsRepository,
    private val loginRepository: LoginRepository,
    private val workManager: WorkManager,
    private val tracker: ZrTracker
) : DismissJobUseCase {
    /**
     * Because flow {} is cold, each collection of the returned flow repeats the tracking, the
     * repository dismissal and the enqueue.
     */
    override suspend fun dismissJob(job: Job?, origin: String, closeOnSuccess: Boolean): Flow<OneTimeEvent> = flow {
        if (job == null) {
            emit(SnackEvent(R.string.job_dismiss_error))
            return@flow
        }

        // When logged out, nothing is tracked, dismissed or enqueued; the only event is the login
        // request.
        if (loginRepository.isUserLoggedIn().not()) emit(LoginToPerformAction(RequestCodes.LOGIN_TO_DISMISS, job.listingVersionKey))
        else {
            tracker.track(JobDismissTapEvent(job.jobIdMd5.orEmpty(), origin))
            jobListingsRepository.dismissJob(job)
            // The enqueue does not wait for the worker, so the success snack below is emitted
            // whatever the background work later does.
            workManager.enqueue(DismissJobWorker.request(job, origin))
            emit(SnackEvent(R.string.job_dismissed))
            // Close comes after the snack, so a collector always receives the success message
            // before any close request.
            if (closeOnSuccess) emit(Close)
        }
    }
}
