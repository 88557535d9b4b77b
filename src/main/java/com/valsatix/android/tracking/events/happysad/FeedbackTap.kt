/*
 * Analytics event for a tap on a feedback prompt, reported as FEEDBACK_TAP with two properties,
 * origin and reply, copied as given from the constructor.
 */
package com.valsatix.android.tracking.events.happysad

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

data class FeedbackTap(
    val origin: String,
    val reply: String
) : TrackingEvent() {

    override fun event(): Analytics.Event = Analytics.Event.FEEDBACK_TAP

    override fun properties(): JSONObject? {
        return JSONObject().apply {
            putProperty("origin", origin)
            putProperty("reply", reply)
        }
    }
}
