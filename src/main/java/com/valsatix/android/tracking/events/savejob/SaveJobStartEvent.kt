/*
 * Reports the SAVE_JOB_START event, recording whether the job is a ZR job or an external one.
 */
package com.valsatix.android.tracking.events.savejob

import com.valsatix.android.tracking.Analytics.Event
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

class SaveJobStartEvent(val isZrJob: Boolean) : TrackingEvent() {
    override fun event() = Event.SAVE_JOB_START
    override fun properties(): JSONObject? = JSONObject().also {
        // True maps to "ZR" and false to "external".
        it.putProperty("job_type", if (isZrJob) "ZR" else "external")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveJobStartEvent) return false
        if (!super.equals(other)) return false
        if (isZrJob != other.isZrJob) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds isZrJob in as 1 or 0, e.g. base hash 7 with true gives 7*31+1 = 218.
        return super.hashCode() * 31 + (if (isZrJob) 1 else 0)
    }
}
