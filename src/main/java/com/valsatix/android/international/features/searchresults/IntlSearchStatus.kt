/*
 * Holds a result page number, starting at 1, and whether more results exist.
 */
package com.valsatix.android.international.features.searchresults

data class IntlSearchStatus(val page: Int = 1, val hasMoreResults: Boolean = false)
