/*
 * Sealed, so a when over it can be exhaustive. Only Saved carries data, the SearchParams of the
 * picked search; every other kind is a singleton compared by identity.
 */
package com.valsatix.android.features.search

import com.valsatix.android.pojos.SearchParams

/**
 * What started a search: the user's own (Normal), a recent one picked again (Saved), a filter
 * change or a retry of the current one.
 */
sealed class SearchType {
    object Normal : SearchType()
    object FilterUpdate : SearchType()
    object Retry : SearchType()
    object PopularSearch : SearchType()
    data class Saved(val params: SearchParams) : SearchType()
}
