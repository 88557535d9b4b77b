/*
 * Home-screen UI state; recentSearches starts null, which render treats like an empty list.
 */
package com.valsatix.android.international.features.home

import com.valsatix.model.partnersearch.PartnerSearchParams

data class State(
    val recentSearches: List<PartnerSearchParams>? = null,
)
