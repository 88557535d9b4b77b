/*
 * Tracking event for a run of the distance filter.
 */
package com.valsatix.android.features.search.analytics

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

class DistanceFilterEvent(private val distance: String) : TrackingEvent() {
    override fun event() = Analytics.Event.FILTER_DISTANCE_RUN

    /**
     * The distance arrives already as a String and is sent unchanged under the "distance" key.
     */
    override fun properties(): JSONObject = JSONObject().apply {
        putProperty("distance", distance)
    }
}
