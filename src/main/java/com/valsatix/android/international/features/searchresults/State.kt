/*
 * Bundles result items, an optional error, a zip-alert flag, an email error string resource id,
 * and keyword and location into one value.
 */
package com.valsatix.android.international.features.searchresults

import androidx.annotation.StringRes
import com.valsatix.android.international.features.searchresults.adapter.IntlSearchResultItem
import com.valsatix.android.international.model.IntlError

/**
 * Every property has a default, so State() means no items, no error and no alerts.
 */
data class State(
    val items: List<IntlSearchResultItem> = emptyList(),
    val error: IntlError? = null,
    val showZipAlerts: Boolean = false,
    @StringRes val emailError: Int? = null,
    val keyword: String? = null,
    val location: String? = null,
)
