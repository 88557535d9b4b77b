/*
 * Analytics event for a notification center tap, sending the caller's type string unchanged under
 * the type property.
 */
package com.valsatix.android.features.notificationcenter.ui

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

class NotificationCenterTap(
    val type: String,
) : TrackingEvent() {
    override fun event() = Analytics.Event.NOTIFICATION_CENTER_TAP

    override fun properties(): JSONObject {
        return JSONObject().apply {
            putProperty("type", type)
        }
    }
}
