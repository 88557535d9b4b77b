package com.valsatix.android.international.features.searchresults

import androidx.annotation.StringRes
import com.valsatix.android.R
import com.valsatix.android.international.features.searchresults.adapter.IntlSearchResultHeaderItem
import com.valsatix.android.international.features.searchresults.adapter.IntlSearchResultItem
import com.valsatix.android.international.features.searchresults.adapter.IntlSearchResultJobItem
import com.valsatix.android.international.features.searchresults.adapter.IntlSearchResultLoadMoreItem
import com.valsatix.model.partnersearch.PartnerJob
import com.valsatix.model.partnersearch.PartnerSearchParams
import com.valsatix.model.partnersearch.filters.PartnerSearchDateFilter
import com.valsatix.model.partnersearch.filters.PartnerSearchDistanceFilter

/**
 * Returns a new list with one job item per job appended in the given order; an empty job list
 * returns the items unchanged.
 */
fun List<IntlSearchResultItem>.addJobs(jobs: List<PartnerJob>): List<IntlSearchResultItem> =
    this + jobs.map { IntlSearchResultJobItem(it) }

/**
 * Appends the load-more item at the end, and removeLoadingIndicatorIfPresent only looks there for
 * it, so it must stay last.
 */
fun List<IntlSearchResultItem>.addLoadingIndicator(): List<IntlSearchResultItem> =
    this + IntlSearchResultLoadMoreItem

/**
 * Only a trailing load-more item is dropped, so calling this twice or on an empty list is
 * harmless.
 */
fun List<IntlSearchResultItem>.removeLoadingIndicatorIfPresent(): List<IntlSearchResultItem> =
    if (this.lastOrNull() is IntlSearchResultLoadMoreItem) this.dropLast(1)
    else this

// Replaces the first item with a fresh header for the given result count and params
fun List<IntlSearchResultItem>.updateHeader(
    resultCount: Int,
    params: PartnerSearchParams
): List<IntlSearchResultItem> {
    val updatedItem = IntlSearchResultHeaderItem(resultCount, params)
    // Assumes index 0 already holds a header; on an empty list this yields just the header, and
    // otherwise the old first item is discarded whatever it was.
    return listOf<IntlSearchResultItem>(updatedItem) + this.drop(1)
}

/**
 * Maps a [PartnerSearchDateFilter] to its display string resource
 */
@get:StringRes
val PartnerSearchDateFilter.displayStringResId: Int get() = when (this) {
    PartnerSearchDateFilter.ANYTIME -> R.string.intl_search_filter_date_any
    PartnerSearchDateFilter.WITHIN_1 -> R.string.intl_search_filter_date_1
    PartnerSearchDateFilter.WITHIN_5 -> R.string.intl_search_filter_date_5
    PartnerSearchDateFilter.WITHIN_10 -> R.string.intl_search_filter_date_10
    PartnerSearchDateFilter.WITHIN_30 -> R.string.intl_search_filter_date_30
}

/**
 * Maps a [PartnerSearchDistanceFilter] to its display string resource
 */
@get:StringRes
val PartnerSearchDistanceFilter.displayStringResId: Int get() = when (this) {
    PartnerSearchDistanceFilter.ANYWHERE -> R.string.intl_search_filter_distance_any
    PartnerSearchDistanceFilter.WITHIN_5 -> R.string.intl_search_filter_distance_within_5
    PartnerSearchDistanceFilter.WITHIN_10 -> R.string.intl_search_filter_distance_within_10
    PartnerSearchDistanceFilter.WITHIN_25 -> R.string.intl_search_filter_distance_within_25
    PartnerSearchDistanceFilter.WITHIN_50 -> R.string.intl_search_filter_distance_within_50
    PartnerSearchDistanceFilter.WITHIN_100 -> R.string.intl_search_filter_distance_within_100
}

/**
 * The list follows the enum's declaration order, so positions here line up with values() indexes,
 * e.g. index 0 is ANYTIME.
 */
val PartnerSearchDateFilter.Companion.displayStringResList: List<Int>
    get() = PartnerSearchDateFilter.values().map(PartnerSearchDateFilter::displayStringResId)

/**
 * Same ordering rule as the date list: index 0 is ANYWHERE, index 5 is WITHIN_100.
 */
val PartnerSearchDistanceFilter.Companion.displayStringResList: List<Int>
    get() = PartnerSearchDistanceFilter.values().map(PartnerSearchDistanceFilter::displayStringResId)
