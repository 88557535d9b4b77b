/*
 * Builds the analytics event for a job search, tagged with where the search came from and a tidied
 * keyword.
 */
package com.valsatix.android.features.search.analytics

import com.valsatix.android.features.search.SearchType
import com.valsatix.android.shared.utils.trimRepeatedWhitespace
import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

/**
 * Track when the user starts a search for jobs.
 */

class SearchEvent(
    type: SearchType,
    private val keyword: String?
) : TrackingEvent() {
    /**
     * Null for filter updates and retries, the same two types that isNewSearch reports as not new;
     * every other type maps to a fixed label.
     */
    val origin: String? = when (type) {
        SearchType.FilterUpdate, SearchType.Retry -> null
        SearchType.Normal -> "normal"
        is SearchType.Saved -> "saved"
        SearchType.PopularSearch -> "popular_search"
    }

    override fun event() = Analytics.Event.SEARCH

    override fun properties(): JSONObject = JSONObject().apply {
        putProperty("origin", origin)
        // A null, empty or whitespace-only keyword is sent as the literal "blank keyword"; any
        // other keyword is passed through trimRepeatedWhitespace first.
        putProperty("keyword", if (keyword.isNullOrBlank()) {
            "blank keyword"
        } else {
            keyword.trimRepeatedWhitespace()
        })
    }
}
