/*
 * Inflates a recent-search row, builds its title from the saved keyword and location, and on tap
 * hands the adapter the item at the row's current position. Missing parts are replaced by
 * placeholder strings, so both slots of the title are always filled.
 */
package com.valsatix.android.features.search.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valsatix.android.R
import com.valsatix.android.features.search.recyclerview.adapter.RecentSearchesAdapter
import com.valsatix.android.utils.extension.onClick
import com.valsatix.android.utils.extension.setContentDescriptor

class RecentSearchViewHolder(parent: ViewGroup, val adapter: RecentSearchesAdapter) : RecyclerView.ViewHolder(LayoutInflater.from(
	adapter.context).inflate(R.layout.item_recent_search, parent, false)) {
	private val searchText: TextView = itemView.requireViewById(R.id.recentSearchText)

	init {
		itemView.onClick {
			if (adapterPosition != RecyclerView.NO_POSITION) {
				val data = adapter.getItem(adapterPosition)
				adapter.onItemClick(data)
			}
		}
	}

	fun bind(position: Int) {
		val data = adapter.getItem(position)
		// isNullOrBlank treats null, "" and "   " the same way, so keyword null with location
		// "Paris" shows the no-keyword text and "Paris".
		val keyword = if (data.keyword.isNullOrBlank()) adapter.context.getString(R.string.search_results_no_keyword) else data.keyword
		val location = if (data.location.isNullOrBlank()) adapter.context.getString(R.string.search_any_location) else data.location
		searchText.text = adapter.context.getString(R.string.search_recent_search_title, keyword, location)
		// Reads searchText.text back, so this step must run after the title is set on the line
		// above.
		itemView.setContentDescriptor(adapter.context.getString(R.string.content_description_button, searchText.text))
	}
}
