/*
 * Sealed root of the row items; each subclass fixes its ViewType, and that type selects its
 * holder.
 */
package com.valsatix.android.international.features.searchresults.adapter

sealed class IntlSearchResultItem(val type: ViewType)
