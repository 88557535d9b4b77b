/*
 * Objects rather than data classes, since no state carries data; a when over them can be
 * exhaustive.
 */
package com.valsatix.android.features.startup

/**
 * Whether the app may run its foreground work: Ready once the start-up config is in and does not
 * force an update.
 */
sealed class AppReadinessStatus {
    object NotReady : AppReadinessStatus()

    object ForcingUpdate : AppReadinessStatus()

    object Ready : AppReadinessStatus()
}
