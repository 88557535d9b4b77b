package com.valsatix.android.features.search.filter

import androidx.annotation.StringRes
import com.valsatix.android.R

/**
 * How recent the jobs of a search are; ANYTIME filters nothing.
 */
enum class DateSearchFilter(@StringRes val description: Int) {
    ANYTIME(R.string.date_search_filter_anytime),
}
