/*
 * Shows one saved partner search as a single line of text and reports taps on it. The holder reads
 * its item from the adapter by position. When the keyword or location is null or blank, it puts a
 * placeholder string in its place. On a click it looks up the current adapter position and pushes
 * that item into the adapter's itemClicks subject.
 */
package com.valsatix.android.international.features.recentsearches

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valsatix.android.R
import com.valsatix.android.utils.extension.onClick

class IntlRecentSearchViewHolder(parent: ViewGroup, val adapter: IntlRecentSearchesAdapter)
    : RecyclerView.ViewHolder(LayoutInflater.from(adapter.context).inflate(R.layout.intl_item_recent_search, parent, false)) {

    private val titleView: TextView = itemView.findViewById(R.id.recentSearchText)!!

    init {
        itemView.onClick { onItemClicked(itemView) }
    }

    private fun onItemClicked(view: View?) {
        val position = adapterPosition
        // A holder whose row was removed, or is not yet laid out, reports NO_POSITION, and getItem
        // would throw on it.
        if (position == RecyclerView.NO_POSITION) return
        val item = adapter.getItem(position)
        adapter.itemClicks.onNext(item)
    }

    fun bind(i: Int) {
        val item = adapter.getItem(i)

        // Null, empty and whitespace-only keywords all fall back to the same placeholder, so "   "
        // shows the same text as no keyword.
        val keyword = if (item.keyword.isNullOrBlank()) {
            adapter.context.getString(R.string.intl_search_results_no_keyword)
        } else {
            item.keyword
        }

        val location = if (item.location.isNullOrBlank()) {
            adapter.context.getString(R.string.intl_search_results_no_location)
        } else {
            item.location
        }

        titleView.text = adapter.context.getString(R.string.intl_recent_search_title, keyword, location)
    }

}
