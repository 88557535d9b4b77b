/*
 * Analytics event recording that a feedback prompt was shown, reported as FEEDBACK_SEEN with the
 * single property origin taken from the constructor.
 */
package com.valsatix.android.tracking.events.happysad

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

data class FeedbackSeen(
    val origin: String
) : TrackingEvent() {

    override fun event(): Analytics.Event = Analytics.Event.FEEDBACK_SEEN

    override fun properties(): JSONObject? {
        return JSONObject().apply {
            putProperty("origin", origin)
        }
    }
}
