/*
 * Tracking event for tapping dismiss on a job; it sends the job id, an optional type and the
 * origin supplied by the caller.
 */
package com.valsatix.android.tracking.events.freshjob

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

class JobDismissTapEvent(
    private val jobIdMd5: String,
    private val origin: String,
    private val type: String? = null
) : TrackingEvent() {
    override fun event(): Analytics.Event = Analytics.Event.JOB_DISMISS_TAP

    override fun properties(): JSONObject? {
        return JSONObject().apply {
            putProperty("job_id", jobIdMd5)
            // Type defaults to null when no value is given to the constructor.
            putProperty("type", type)
            putProperty("origin", origin)
        }
    }
}
