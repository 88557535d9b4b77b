/*
 * Analytics event for a tap on the notifications navigation entry, reporting whether the badge was
 * cleared.
 */
package com.valsatix.android.features.notificationcenter.ui

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

class NotificationCenterNavTap(
    val isBadgeCleared: Boolean
) : TrackingEvent() {
    override fun event() = Analytics.Event.NOTIFICATIONS_NAV_TAP

    override fun properties(): JSONObject {
        return JSONObject().apply {
            // The boolean is sent as the string yes or no, not as true or false.
            putProperty("badge_cleared", if (isBadgeCleared) "yes" else "no")
        }
    }
}
