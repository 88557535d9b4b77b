/*
 * Exposes two notification settings as state flows, with suspend calls that switch each setting on
 * or off.
 */
package com.valsatix.android.app.managers

import kotlinx.coroutines.flow.StateFlow

interface BackendResource {

    val areApplicationViewedNotificationsEnabledFlow: StateFlow<Boolean>
    val areBreakingJobsNotificationsEnabledFlow: StateFlow<Boolean>

    suspend fun turnOnApplicationViewedNotifications()
    suspend fun turnOnBreakingJobsNotifications()
    suspend fun turnOffApplicationViewedNotifications()
    suspend fun turnOffBreakingJobsNotifications()
}
