/*
 * Lists the kinds of content the search screen can show, including none.
 */
package com.valsatix.android.features.search

enum class ContentType {
    NONE,
    RECENT_SEARCHES,
    KEYWORD_SUGGESTIONS,
    LOCATION_SUGGESTIONS,
    SEARCH_RESULTS
}
