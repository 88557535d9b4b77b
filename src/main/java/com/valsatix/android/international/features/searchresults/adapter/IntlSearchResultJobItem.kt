/*
 * Row item that wraps one PartnerJob and is always typed as a JOB row.
 */
package com.valsatix.android.international.features.searchresults.adapter

import com.valsatix.model.partnersearch.PartnerJob

data class IntlSearchResultJobItem(
    val job: PartnerJob
) : IntlSearchResultItem(ViewType.JOB)
