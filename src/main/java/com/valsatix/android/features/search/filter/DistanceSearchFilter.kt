/*
 * Options of the search's distance filter. The filter sheet lists them in declaration order and
 * maps a chosen index back by ordinal, so reordering changes what each index picks.
 */
package com.valsatix.android.features.search.filter

import androidx.annotation.StringRes
import com.valsatix.android.R

/**
 * How far from the searched location the jobs may be; [queryParam] is the radius in the
 * search's query (and in search links), ANY_DISTANCE filters nothing.
 */
enum class DistanceSearchFilter(@StringRes val description: Int, val queryParam: Int) {
    ANY_DISTANCE(R.string.distance_search_filter_any, 0),
    MILES_10(R.string.distance_search_filter_10, 10),
    MILES_25(R.string.distance_search_filter_25, 25),
    MILES_50(R.string.distance_search_filter_50, 50),
}
