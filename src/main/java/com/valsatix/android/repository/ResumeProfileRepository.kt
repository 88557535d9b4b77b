/*
 * Declares an observable resume status, null until known, and a suspending refresh whose result
 * reaches callers only through that flow.
 */
package com.valsatix.android.repository

import com.valsatix.android.pojos.ResumeStatus

import kotlinx.coroutines.flow.StateFlow

interface ResumeProfileRepository {

    /**
     * Exposes the current status as a StateFlow, so collectors always receive the latest value
     * first.
     */
    val status: StateFlow<ResumeStatus?>

    /**
     * Suspends until the status has been refreshed.
     */
    suspend fun refreshResumeProfileStatus()
}
