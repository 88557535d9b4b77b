/*
 * Data for the header row: an optional job count and the search parameters it shows.
 */
package com.valsatix.android.international.features.searchresults.adapter

import com.valsatix.model.partnersearch.PartnerSearchParams

data class IntlSearchResultHeaderItem(
    val numJobs: Int? = null,
    val searchParams: PartnerSearchParams,
) : IntlSearchResultItem(ViewType.HEADER)
