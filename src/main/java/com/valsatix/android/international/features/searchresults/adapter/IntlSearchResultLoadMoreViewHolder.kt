/*
 * Holder for the load-more row; its layout is static, so binding needs no item data and does
 * nothing.
 */
package com.valsatix.android.international.features.searchresults.adapter

import android.view.ViewGroup
import com.valsatix.android.R

internal class IntlSearchResultLoadMoreViewHolder
constructor(
    parent: ViewGroup,
    adapter: IntlSearchResultsAdapter
) : IntlBaseSearchResultViewHolder(R.layout.intl_item_load_more, parent, adapter) {

    override fun bind(position: Int) { }
}
