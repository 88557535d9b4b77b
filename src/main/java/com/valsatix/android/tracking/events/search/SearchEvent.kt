package com.valsatix.android.tracking.events.search

import com.valsatix.android.tracking.Analytics.Event
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

/**
 * Triggered when new search is performed.
 *
 * @param count number of search results on the first page
 */
class SearchEvent(private val count: Int) : TrackingEvent() {

    override fun event() = Event.SEARCH

    override fun properties() = JSONObject().also {
        // The count is sent as a string, so 25 results is reported as "25".
        it.putProperty("first_page_result_count", count.toString())
    }
}
