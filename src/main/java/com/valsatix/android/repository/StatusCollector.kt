/*
 * Turns event-bus broadcasts into repository status updates. Broadcasts that carry a status
 * publish it, sign-out and login reset it to null, and all other broadcasts are ignored.
 */
package com.valsatix.android.repository

import com.valsatix.android.app.eventbus.Broadcast
import com.valsatix.android.app.eventbus.LoggedInBroadcast
import com.valsatix.android.app.eventbus.ProfileUpdatedCanApply
import com.valsatix.android.app.eventbus.ResumeStatusBroadcast
import com.valsatix.android.app.eventbus.SignedOutBroadcast
import kotlinx.coroutines.flow.FlowCollector

internal class StatusCollector(private val repository: ResumeProfileRepositoryImpl) :
    FlowCollector<Broadcast> {
    /**
     * Runs once for each broadcast collected and writes straight into the repository's state flow.
     */
    override suspend fun emit(value: Broadcast) {
        when (value) {
            is ProfileUpdatedCanApply -> repository._status.emit(value.status)
            is ResumeStatusBroadcast -> repository._status.emit(value.status)
            is SignedOutBroadcast,
            is LoggedInBroadcast -> repository._status.emit(null)
            else -> { /* no-op */
            }
        }
    }
}
