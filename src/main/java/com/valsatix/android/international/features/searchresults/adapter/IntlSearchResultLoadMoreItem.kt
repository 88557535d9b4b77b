/*
 * Single stateless list item of view type LOAD_MORE for the international search results.
 */
package com.valsatix.android.international.features.searchresults.adapter

object IntlSearchResultLoadMoreItem : IntlSearchResultItem(ViewType.LOAD_MORE)
