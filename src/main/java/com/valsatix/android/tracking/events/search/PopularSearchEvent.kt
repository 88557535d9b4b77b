/*
 * Builds the event for a popular search tap as an anonymous TrackingEvent created on each call.
 */
package com.valsatix.android.tracking.events.search

import com.valsatix.android.tracking.Analytics.Event
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

object PopularSearchEvent {

    /**
     * Triggered by popular search tap.
     *
     * @param keyword Popular search keyword
     */
    fun popularSearchTap(keyword: String): TrackingEvent {
        return object : TrackingEvent() {
            override fun event() = Event.SEARCH_POPULAR_TAP

            override fun properties() = JSONObject().also {
                // The keyword is stored under the "type" key, not a "keyword" key.
                it.putProperty("type", keyword)
            }
        }
    }
}
