/*
 * Search-wide defaults are held in one object; its only value is an entry taken from
 * DistanceSearchFilter.
 */
package com.valsatix.android.features.search

import com.valsatix.android.features.search.filter.DistanceSearchFilter

object SearchConstants {
    /** The radius of a search that names none (as a link without one opens). */
    val DEFAULT_DISTANCE_FILTER = DistanceSearchFilter.MILES_25
}
