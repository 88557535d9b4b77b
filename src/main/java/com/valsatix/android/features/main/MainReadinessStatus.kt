/*
 * Either NotReady, with no data, or Ready, carrying feature flags and per-item badge counts;
 * sealing lets a when handle both cases exhaustively.
 */
package com.valsatix.android.features.main

sealed class MainReadinessStatus {

    object NotReady : MainReadinessStatus()

    data class Ready(
        val useComposeForProfile: Boolean,
        val isForcingUpdate: Boolean,
        val isNotificationCenterEnabled: Boolean,
        val badges: List<BadgeInfo>
    ) : MainReadinessStatus() {
        data class BadgeInfo(val itemId: Int, val count: Int)
    }
}
