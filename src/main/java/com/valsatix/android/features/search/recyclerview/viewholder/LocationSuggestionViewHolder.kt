/*
 * Shows one location suggestion in a view passed in by the caller. bind copies the item's text
 * into the label and, through the button description string, into the row's content description. A
 * tap hands the item at the row's current position to the adapter.
 */
package com.valsatix.android.features.search.recyclerview.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valsatix.android.R
import com.valsatix.android.features.search.recyclerview.adapter.LocationSuggestionsAdapter
import com.valsatix.android.features.search.recyclerview.adapter.LocationViewHolder
import com.valsatix.android.utils.extension.onClick
import com.valsatix.android.utils.extension.setContentDescriptor

class LocationSuggestionViewHolder(view: View, adapter: LocationSuggestionsAdapter) : LocationViewHolder(view, adapter) {
    private val locationText: TextView

    init {
        locationText = itemView.requireViewById(R.id.locationSuggestion)
        itemView.onClick {
            // Taps that arrive while the row is being removed or before layout report NO_POSITION
            // and are ignored.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                val data = adapter.getItem(adapterPosition)
                adapter.onItemClick(data)
            }
        }
    }

    override fun bind(position: Int) {
        val data = adapter.getItem(position)
        locationText.text = data.text
        itemView.setContentDescriptor(adapter.context.getString(R.string.content_description_button, data.text))
    }
}
