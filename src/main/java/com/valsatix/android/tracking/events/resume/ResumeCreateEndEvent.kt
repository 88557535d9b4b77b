/*
 * Tracking event marking the end of resume creation; it reports RESUME_CREATE_END with the given
 * type under the "type" property.
 */
package com.valsatix.android.tracking.events.resume

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import org.json.JSONObject

class ResumeCreateEndEvent(private val type: String) : TrackingEvent() {
    override fun event(): Analytics.Event {
        return Analytics.Event.RESUME_CREATE_END
    }

    override fun properties(): JSONObject {
        return JSONObject().apply {
            put("type", type)
        }
    }
}
