/*
 * Lists previous searches as SearchParams rows of one view type, with the same tap wiring as the
 * other suggestion adapters: a lateinit onItemClick set by setOnItemClickCallback or by taking
 * itemClicks. replaceItems replaces every stored search and redraws the full list.
 */
package com.valsatix.android.features.search.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.valsatix.android.features.search.recyclerview.viewholder.RecentSearchViewHolder
import com.valsatix.android.pojos.SearchParams
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Basic adapter for recent searches
 */
@StabilityInferred(parameters = 0)
class RecentSearchesAdapter(val context: Context) : RecyclerView.Adapter<RecentSearchViewHolder>() {

    private val items: MutableList<SearchParams> = mutableListOf()
    /**
     * Must be assigned before any tap is delivered, because an unassigned lateinit throws when
     * read.
     */
    lateinit var onItemClick: (SearchParams) -> Unit

    fun replaceItems(newItems: List<SearchParams>) {
        items.clear()
        items.addAll(newItems)

        notifyDataSetChanged()
    }

    /** The taps as a stream, for a screen that listens with Rx; taking it sets [onItemClick]. */
    val itemClicks: Observable<SearchParams> by lazy { PublishSubject.create<SearchParams>().also { onItemClick = it::onNext } }

    /**
     * Whichever of this and itemClicks runs last decides where taps go.
     */
    fun setOnItemClickCallback(callback: (SearchParams) -> Unit) {
        onItemClick = callback
    }

    override fun onBindViewHolder(holder: RecentSearchViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecentSearchViewHolder(parent, this)

    fun getItem(position: Int): SearchParams = items[position]
    override fun getItemCount(): Int = items.size
}
