package com.valsatix.android.features.deeplink.pending

/**
 * Temporarily stores a [PendingDeeplink] until it is polled.
 */
interface PendingDeeplinkQueue {
    /**
     * Holds at most one deeplink in the shown implementation; a later add replaces an earlier one
     * that was never polled.
     */
    fun add(pendingDeeplink: PendingDeeplink)
    fun poll(): PendingDeeplink?
}
