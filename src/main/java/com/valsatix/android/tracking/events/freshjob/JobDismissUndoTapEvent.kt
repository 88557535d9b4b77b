/*
 * Tracking event for undoing a job dismissal, sent with an optional type and a fixed origin.
 */
package com.valsatix.android.tracking.events.freshjob

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

class JobDismissUndoTapEvent(private val type: String?=null) : TrackingEvent() {
    override fun event(): Analytics.Event = Analytics.Event.JOB_DISMISS_UNDO_TAP

    override fun properties(): JSONObject? {
        return JSONObject().apply {
            putProperty("type", type)
            // Origin is hard-coded here, unlike JobDismissTapEvent, which takes it from its
            // caller.
            putProperty("origin", "suggested_jobs")
        }
    }
}
