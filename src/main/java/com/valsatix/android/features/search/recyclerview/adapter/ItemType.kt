/*
 * Maps each location row kind to its layout and view holder, and its value serves as the
 * RecyclerView view type.
 */
package com.valsatix.android.features.search.recyclerview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.valsatix.android.R
import com.valsatix.android.features.search.recyclerview.viewholder.CurrentLocationViewHolder
import com.valsatix.android.features.search.recyclerview.viewholder.LocationSuggestionViewHolder

enum class ItemType(val value: Int) {
    SUGGESTION(0) {
        override fun viewHolder(parent: ViewGroup, adapter: LocationSuggestionsAdapter): LocationViewHolder =
            LocationSuggestionViewHolder(inflate(R.layout.new_search_item_location_suggestion, parent), adapter)
    },
    CURRENT_LOCATION(1) {
        override fun viewHolder(parent: ViewGroup, adapter: LocationSuggestionsAdapter): LocationViewHolder =
            CurrentLocationViewHolder(inflate(R.layout.new_search_item_current_location_suggestion, parent), adapter)
    };

    /**
     * attachToRoot is false because the RecyclerView attaches the row view itself.
     */
    fun inflate(@LayoutRes layout: Int, parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(layout, parent, false)

    abstract fun viewHolder(parent: ViewGroup, adapter: LocationSuggestionsAdapter): LocationViewHolder

    companion object {
        /**
         * Looks up by position in values(), not by value, so it works only while each value equals
         * its declaration order (0, 1); any other number throws ArrayIndexOutOfBoundsException.
         */
        internal infix fun of(ordinal: Int): ItemType = values()[ordinal]
    }
}
