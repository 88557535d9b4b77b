/*
 * Reports the VIEW_SAVED_JOBS_SNACK_TAP event, passing the caller's origin string through as the
 * "origin" property.
 */
package com.valsatix.android.tracking.events.savejob

import com.valsatix.android.tracking.Analytics.Event
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

class ViewSavedJobsSnackTapEvent(val origin: String) : TrackingEvent() {
    override fun event() = Event.VIEW_SAVED_JOBS_SNACK_TAP

    /**
     * origin is handed to putProperty as given, without checks.
     */
    override fun properties(): JSONObject? = JSONObject().also {
        it.putProperty("origin", origin)
    }
}
