/*
 * Holds location suggestions of mixed row kinds and reports taps to one replaceable callback or,
 * through suggestionItemClicks, to an Rx stream. Each item's ItemType value becomes its view type,
 * and onCreateViewHolder turns that number back into the ItemType that builds the matching holder.
 */
package com.valsatix.android.features.search.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Adapter for location suggestions
 */
@StabilityInferred(parameters = 0)
class LocationSuggestionsAdapter(val context: Context) : RecyclerView.Adapter<LocationViewHolder>() {

    private val items: MutableList<LocationSuggestionItem> = mutableListOf()

    lateinit var onItemClick: (LocationSuggestionItem) -> Unit

    fun replaceItems(newItems: List<LocationSuggestionItem>) {
        items.clear()
        items.addAll(newItems)

        notifyDataSetChanged()
    }

    /** The taps as a stream, for a screen that listens with Rx; taking it sets [onItemClick]. */
    val suggestionItemClicks: Observable<LocationSuggestionItem> by lazy { PublishSubject.create<LocationSuggestionItem>().also { onItemClick = it::onNext } }

    /**
     * Assigning a callback after suggestionItemClicks was taken cuts the stream off from further
     * taps.
     */
    fun setOnItemClickCallback(callback: (LocationSuggestionItem) -> Unit) {
        onItemClick = callback
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder =
        ItemType.of(viewType).viewHolder(parent, this)

    fun getItem(position: Int): LocationSuggestionItem = items[position]
    override fun getItemCount(): Int = items.size
    /**
     * Returns the value that ItemType.of later reads as an ordinal; for example, CURRENT_LOCATION
     * gives 1, which of maps back to CURRENT_LOCATION.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.value
}
