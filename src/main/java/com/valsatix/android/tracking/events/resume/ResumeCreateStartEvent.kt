/*
 * Tracking event marking the start of resume creation; it reports RESUME_CREATE_START with the
 * given type under the "type" property.
 */
package com.valsatix.android.tracking.events.resume

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import org.json.JSONObject

/**
 * As a data class, it derives equals and hashCode from type alone.
 */
data class ResumeCreateStartEvent(private val type: String) : TrackingEvent() {
    override fun event(): Analytics.Event {
        return Analytics.Event.RESUME_CREATE_START
    }

    override fun properties(): JSONObject {
        return JSONObject().apply {
            put("type", type)
        }
    }
}
