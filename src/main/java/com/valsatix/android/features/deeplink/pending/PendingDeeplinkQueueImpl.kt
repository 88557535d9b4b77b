/*
 * Holds at most one pending deeplink in a MutableStateFlow. add overwrites any deeplink that has
 * not been polled yet, and poll returns the current value and resets it to null, so a second poll
 * returns null.
 */
package com.valsatix.android.features.deeplink.pending

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@StabilityInferred(parameters = 0)
class PendingDeeplinkQueueImpl @Inject constructor() : PendingDeeplinkQueue {

    private val pendingDeeplinkState = MutableStateFlow<PendingDeeplink?>(null)

    override fun add(pendingDeeplink: PendingDeeplink) {
        pendingDeeplinkState.value = pendingDeeplink
    }

    override fun poll(): PendingDeeplink? {
        val pendingDeeplink = pendingDeeplinkState.value
        pendingDeeplinkState.value = null
        return pendingDeeplink
    }
}
