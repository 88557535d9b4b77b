/*
 * Immutable screen state holding recent searches, the resolved address text, and a location-error
 * string resource.
 */
package com.valsatix.android.international.features.search

import androidx.annotation.StringRes

import com.valsatix.model.partnersearch.PartnerSearchParams

data class State(
    val recentSearches: List<PartnerSearchParams>? = null,
    val location: String? = null,
    @StringRes val locationError: Int? = null,
)
