/*
 * Tracking event for a run of the employment type filter.
 */
package com.valsatix.android.features.search.analytics

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

class EmploymentFilterEvent(private val type: String?) : TrackingEvent() {
    override fun event() = Analytics.Event.FILTER_EMPLOYMENT_TYPE_RUN

    override fun properties(): JSONObject = JSONObject().apply {
        // A null type, meaning no employment type was chosen, is sent as the literal "anytype".
        putProperty("type", type ?: "anytype")
    }
}
