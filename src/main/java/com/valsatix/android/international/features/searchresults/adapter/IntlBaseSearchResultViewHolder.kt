/*
 * Common base for the result row holders: it inflates a row layout with the adapter's context and
 * hands the adapter to subclasses.
 */
package com.valsatix.android.international.features.searchresults.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

internal abstract class IntlBaseSearchResultViewHolder(
    @LayoutRes layoutRes: Int,
    parent: ViewGroup,
    val adapter: IntlSearchResultsAdapter,
) : RecyclerView.ViewHolder(LayoutInflater.from(adapter.context).inflate(layoutRes, parent, false)) {

    /**
     * Receives the adapter position; each subclass looks up its own item through adapter.getItem
     * and casts it.
     */
    abstract fun bind(position: Int)
}
