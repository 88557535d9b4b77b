/*
 * Records INTERVIEW_START with the opened flag stored under the literal key opened.
 */
package com.valsatix.android.tracking.events.interview

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

/**
 * opened is true when the user opened the interview invite, false when the flow offered it.
 */
data class InterviewStartEvent(val opened: Boolean) : TrackingEvent() {

    override fun event(): Analytics.Event = Analytics.Event.INTERVIEW_START

    override fun properties(): JSONObject = JSONObject().apply {
        // true gives YES and false gives NO; the Boolean itself is never stored.
        putProperty("opened", if (opened) Analytics.Value.YES else Analytics.Value.NO)
    }
}
