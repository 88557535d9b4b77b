/*
 * Reports the reason a user picked when reporting a job as a REPORT_REASON_TAP event.
 */
package com.valsatix.android.tracking.events.report

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import org.json.JSONObject

/**
 * Track user reporting a reason for a job.
 */
data class ReportReasonTapEvent(val reason: String) : TrackingEvent() {
    override fun event(): Analytics.Event = Analytics.Event.REPORT_REASON_TAP

    /**
     * The reason string goes under the "reply" key, in a new JSONObject built on every call.
     */
    override fun properties(): JSONObject? {
        return JSONObject().put("reply", reason)
    }
}
