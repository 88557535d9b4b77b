/*
 * Returns true for normal, saved and popular searches, and false for filter updates and retries.
 */
package com.valsatix.android.features.search

@Suppress("NOTHING_TO_INLINE")
internal inline fun SearchType.isNewSearch() = when (this) {
    SearchType.FilterUpdate,
    SearchType.Retry
        -> false

    SearchType.Normal,
    is SearchType.Saved,
    SearchType.PopularSearch
        -> true
}
