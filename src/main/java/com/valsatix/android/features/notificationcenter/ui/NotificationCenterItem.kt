/*
 * Models every row the notification center list can show as one sealed set of cases, so a `when`
 * over an item must handle spacers, loading, errors, headers and notifications.
 */
package com.valsatix.android.features.notificationcenter.ui

import androidx.compose.ui.unit.Dp
import com.valsatix.android.core.wrapper.ImageWrapper
import com.valsatix.android.core.wrapper.StringWrapper

sealed class NotificationCenterItem {
    data class Spacer(val dp: Dp) : NotificationCenterItem()

    /**
     * Loading is a singleton object, so every loading row is the same instance and compares equal.
     */
    object Loading : NotificationCenterItem()

    data class Error(val info: StringWrapper, val isInitial: Boolean) : NotificationCenterItem()

    data class Header(val text: StringWrapper) : NotificationCenterItem()

    data class Notification(
        val id: String,
        val icon: ImageWrapper,
        val title: StringWrapper,
        val body: StringWrapper,
        val isUnread: Boolean,
        val time: StringWrapper,
    ) : NotificationCenterItem()
}
