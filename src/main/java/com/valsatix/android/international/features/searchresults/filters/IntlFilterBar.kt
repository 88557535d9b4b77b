/*
 * A horizontally scrolling bar that inflates a layout holding two filter pills, one for date and
 * one for distance, and shows generic labels until search parameters arrive. setSearchFilterParams
 * then replaces both labels with the string resources derived from the parameters' distance and
 * date.
 */
package com.valsatix.android.international.features.searchresults.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import com.valsatix.android.R
import com.valsatix.android.international.features.searchresults.displayStringResId
import com.valsatix.model.partnersearch.PartnerSearchParams

class IntlFilterBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : HorizontalScrollView(context, attrs, defStyle) {
    val dateFilter: IntlFilterPill
    val distanceFilter: IntlFilterPill

    init {
        LayoutInflater.from(context).inflate(R.layout.intl_view_filter_bar, this)
        // The non-null assertions make construction throw if the inflated layout lacks either id.
        dateFilter = findViewById(R.id.dateFilter)!!
        distanceFilter = findViewById(R.id.distanceFilter)!!
        dateFilter.setText(R.string.intl_search_filter_date)
        distanceFilter.setText(R.string.intl_search_filter_distance)
    }

    fun setSearchFilterParams(params: PartnerSearchParams) {
        distanceFilter.setText(params.distance.displayStringResId)
        dateFilter.setText(params.date.displayStringResId)
    }
}
