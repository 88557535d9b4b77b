/*
 * Base for both location row holders; each keeps the adapter it was created with so subclasses
 * binding by position can reach it.
 */
package com.valsatix.android.features.search.recyclerview.adapter

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
abstract class LocationViewHolder(itemView: View, protected val adapter: LocationSuggestionsAdapter) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(position: Int)
}
