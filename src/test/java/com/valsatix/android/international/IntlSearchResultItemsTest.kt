package com.valsatix.android.international

import com.valsatix.android.international.features.searchresults.addJobs
import com.valsatix.android.international.features.searchresults.addLoadingIndicator
import com.valsatix.android.international.features.searchresults.adapter.IntlSearchResultHeaderItem
import com.valsatix.android.international.features.searchresults.adapter.IntlSearchResultItem
import com.valsatix.android.international.features.searchresults.adapter.IntlSearchResultJobItem
import com.valsatix.android.international.features.searchresults.adapter.IntlSearchResultLoadMoreItem
import com.valsatix.android.international.features.searchresults.removeLoadingIndicatorIfPresent
import com.valsatix.android.international.features.searchresults.updateHeader
import com.valsatix.model.partnersearch.PartnerJob
import com.valsatix.model.partnersearch.PartnerSearchParams
import org.junit.Assert.assertEquals
import org.junit.Test

/** How the results list grows page by page: one header, the jobs, the loading row last. */
class IntlSearchResultItemsTest {

    private val params = PartnerSearchParams(keyword = "barista", location = "London")

    @Test
    fun firstPageGetsAHeaderThenItsJobs() {
        val items = emptyList<IntlSearchResultItem>().addLoadingIndicator()
            .removeLoadingIndicatorIfPresent()
            .updateHeader(2, params)
            .addJobs(listOf(PartnerJob(name = "a"), PartnerJob(name = "b")))
        assertEquals(listOf(IntlSearchResultHeaderItem(2, params), IntlSearchResultJobItem(PartnerJob(name = "a")), IntlSearchResultJobItem(PartnerJob(name = "b"))), items)
    }

    @Test
    fun nextPageReplacesTheLoadingRowAndTheHeaderKeepsItsPlace() {
        val firstPage = listOf(IntlSearchResultHeaderItem(2, params), IntlSearchResultJobItem(PartnerJob(name = "a")))
        val items = firstPage.addLoadingIndicator()
            .removeLoadingIndicatorIfPresent()
            .updateHeader(3, params)
            .addJobs(listOf(PartnerJob(name = "c")))
        assertEquals(listOf(IntlSearchResultHeaderItem(3, params), IntlSearchResultJobItem(PartnerJob(name = "a")), IntlSearchResultJobItem(PartnerJob(name = "c"))), items)
    }

    @Test
    fun onlyATrailingLoadingRowIsRemoved() {
        val items = listOf<IntlSearchResultItem>(IntlSearchResultLoadMoreItem, IntlSearchResultJobItem(PartnerJob(name = "a")))
        assertEquals(items, items.removeLoadingIndicatorIfPresent())
    }
}
