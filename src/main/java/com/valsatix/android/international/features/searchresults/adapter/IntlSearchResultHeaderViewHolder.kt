/*
 * Binds the header row: the job count decides whether a count line or a no-results message
 * appears, and the no-results message is built from the search keyword and location. The search
 * parameters go to the filter bar. Clicks on the bar's date and distance filters are sent to the
 * adapter's subjects, and this wiring is set up once per holder in init.
 */
package com.valsatix.android.international.features.searchresults.adapter

import android.widget.TextView
import android.view.ViewGroup
import com.valsatix.android.R
import com.valsatix.android.international.features.searchresults.filters.IntlFilterBar
import com.valsatix.android.utils.extension.onClick
import com.valsatix.android.utils.extension.show

internal class IntlSearchResultHeaderViewHolder
constructor(
    parent: ViewGroup,
    adapter: IntlSearchResultsAdapter
) : IntlBaseSearchResultViewHolder(R.layout.intl_item_search_result_header, parent, adapter) {

    // Views are looked up once, at construction; the !! makes a missing id fail here rather than
    // later during bind.
    private val numResultsText: TextView = itemView.findViewById<TextView>(R.id.numResultsText)!!
    private val filterBar: IntlFilterBar = itemView.findViewById<IntlFilterBar>(R.id.filterBar)!!
    private val noResultsContainer: ViewGroup = itemView.findViewById<ViewGroup>(R.id.noResultsContainer)!!
    private val noResultsSubheader: TextView = itemView.findViewById<TextView>(R.id.noResultsSubheader)!!

    override fun bind(position: Int) {
        val item = adapter.getItem(position) as IntlSearchResultHeaderItem
        // The count text shows only for a known, non-zero count.
        numResultsText.show(item.numJobs != null && item.numJobs != 0)
        // With numJobs 0, only this block is given true; with null, neither view is.
        noResultsContainer.show(item.numJobs != null && item.numJobs == 0)
        if (item.numJobs == null || item.numJobs != 0) {
            numResultsText.text =
                adapter.context.getString(R.string.intl_search_results_num_results, item.numJobs)
        } else {
            // A null or blank keyword is replaced by a placeholder string, so the subheader never
            // has an empty slot; location below is handled the same way.
            val keyword =
                item.searchParams.keyword.takeUnless { it.isNullOrBlank() }
                    ?: adapter.context.getString(R.string.intl_search_results_no_keyword)
            val location =
                item.searchParams.location.takeUnless { it.isNullOrBlank() }
                    ?: adapter.context.getString(R.string.intl_search_results_no_location)
            noResultsSubheader.text =
                adapter.context.getString(R.string.intl_search_results_empty_subheader, keyword, location)
        }

        // Runs for every count, including zero, so the filter bar always reflects the current
        // parameters.
        filterBar.setSearchFilterParams(item.searchParams)
    }

    init {
        filterBar.dateFilter.onClick {
            adapter.dateFilterClicks.onNext(Unit)
        }
        filterBar.distanceFilter.onClick {
            adapter.distanceFilterClicks.onNext(Unit)
        }
    }
}
