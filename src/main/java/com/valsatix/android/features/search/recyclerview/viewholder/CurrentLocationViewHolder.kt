/*
 * Shows one location-adapter row as plain text and forwards taps on the whole row to the adapter's
 * click handler, with the item at the row's current position; unlike the other rows, bind sets no
 * content description.
 */
package com.valsatix.android.features.search.recyclerview.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valsatix.android.R
import com.valsatix.android.features.search.recyclerview.adapter.LocationSuggestionsAdapter
import com.valsatix.android.features.search.recyclerview.adapter.LocationViewHolder
import com.valsatix.android.utils.extension.onClick

class CurrentLocationViewHolder(view: View, adapter: LocationSuggestionsAdapter) : LocationViewHolder(view, adapter) {
    private val currentLocationText: TextView = itemView.requireViewById(R.id.currentLocationSuggestion)

    init {
        itemView.onClick {
            // adapterPosition is NO_POSITION while the row is being removed or is not yet laid
            // out, so such taps are dropped instead of reading an invalid index.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                val data = adapter.getItem(adapterPosition)
                adapter.onItemClick(data)
            }
        }
    }

    override fun bind(position: Int) {
        val data = adapter.getItem(position)
        currentLocationText.text = data.text
    }
}
