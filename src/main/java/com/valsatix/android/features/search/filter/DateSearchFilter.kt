/*
 * Options of the search's date filter. The filter sheet lists them in this order and maps a chosen
 * index back by ordinal, so the order matters.
 */
package com.valsatix.android.features.search.filter

import androidx.annotation.StringRes
import com.valsatix.android.R

/**
 * How recent the jobs of a search are; ANYTIME filters nothing;
 * [daysAgo] is the search's days_ago.
 */
enum class DateSearchFilter(@StringRes val description: Int, val daysAgo: Int) {
    ANYTIME(R.string.date_search_filter_anytime, 0),
    PAST_DAY(R.string.date_search_filter_past_day, 1),
    PAST_WEEK(R.string.date_search_filter_past_week, 7),
    PAST_MONTH(R.string.date_search_filter_past_month, 30),
}
