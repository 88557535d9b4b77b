/*
 * Tracking event for a run of the date filter.
 */
package com.valsatix.android.features.search.analytics

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

class DateFilterEvent(private val type: String) : TrackingEvent() {
    override fun event() = Analytics.Event.FILTER_DATE_RUN

    /**
     * Sends the type string exactly as the caller passed it, under the "type" key.
     */
    override fun properties(): JSONObject = JSONObject().apply {
        putProperty("type", type)
    }
}
