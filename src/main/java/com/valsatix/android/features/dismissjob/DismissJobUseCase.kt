package com.valsatix.android.features.dismissjob

import com.valsatix.android.features.common.OneTimeEvent
import com.valsatix.android.pojos.Job
import kotlinx.coroutines.flow.Flow

/**
 * Callers collect the returned flow; nothing is tracked, hidden or enqueued until it is collected,
 * because the body runs lazily inside the flow builder.
 */
interface DismissJobUseCase {
    /**
     * Checks if the user is logged in, if so, it hides the job and tracks the event
     * @param job The job to dismiss
     * @param origin The origin of the dismiss action, used for tracking
     * @param closeOnSuccess If true, it emits a [Close] event on success
     * @return A flow of [OneTimeEvent] which can be either [SnackEvent] on success or on error, [Close] on success if closeOnSuccess, or [LoginToPerformAction] if the user is not logged in
     */
    suspend fun dismissJob(job: Job?, origin: String, closeOnSuccess: Boolean = false): Flow<OneTimeEvent>
}
