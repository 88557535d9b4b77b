/*
 * Closed set of outgoing UI events; only OpenJobScreen carries data, an origin string, while the
 * other four are parameterless singletons.
 */
package com.valsatix.android.features.notificationcenter.ui

sealed class NotificationCenterOutgoingUiEvent {
    object OpenJobs : NotificationCenterOutgoingUiEvent()
    object OpenSettings : NotificationCenterOutgoingUiEvent()
    data class OpenJobScreen(val origin: String) : NotificationCenterOutgoingUiEvent()
    object OpenSystemSettings : NotificationCenterOutgoingUiEvent()
    object OpenSignIn : NotificationCenterOutgoingUiEvent()
}
