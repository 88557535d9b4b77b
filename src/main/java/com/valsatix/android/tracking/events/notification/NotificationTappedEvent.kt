/*
 * Sends the NOTIFICATION_TAPPED event, with the given notification type written under the "type"
 * key by the putProperty helper.
 */
package com.valsatix.android.tracking.events.notification

import com.valsatix.android.tracking.Analytics.Event
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

/**
 * As a data class, two instances with the same type compare equal, and toString shows that type.
 */
data class NotificationTappedEvent(private val notificationType: String) : TrackingEvent() {
    override fun event(): Event = Event.NOTIFICATION_TAPPED

    override fun properties(): JSONObject {
        return JSONObject().apply {
            putProperty("type", notificationType)
        }
    }
}
