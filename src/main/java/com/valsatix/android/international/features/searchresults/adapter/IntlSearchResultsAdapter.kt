/*
 * Backs the results list with one mutable item list and maps each item's ViewType to a holder
 * class. Holders get the adapter itself, read items through getItem and push user actions into its
 * public PublishSubjects for outside observers; bottomReachedEvents fires during binding.
 */
package com.valsatix.android.international.features.searchresults.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject

internal class IntlSearchResultsAdapter
constructor(
    val context: Context
) : RecyclerView.Adapter<IntlBaseSearchResultViewHolder>() {

    private val items = mutableListOf<IntlSearchResultItem>()

    val bottomReachedEvents: PublishSubject<Unit> = PublishSubject.create<Unit>()
    val jobItemClicks: PublishSubject<IntlSearchResultJobItem> = PublishSubject.create<IntlSearchResultJobItem>()
    val dateFilterClicks: PublishSubject<Unit> = PublishSubject.create<Unit>()
    val distanceFilterClicks: PublishSubject<Unit> = PublishSubject.create<Unit>()

    fun getItem(position: Int) = items[position]

    override fun getItemCount() = items.size

    // The enum ordinal is the view type, and onCreateViewHolder turns it back into the enum with
    // values(), so both sides must keep using ordinals.
    override fun getItemViewType(position: Int) = items[position].type.ordinal

    fun setItems(newItems: List<IntlSearchResultItem>) {
        items.clear()
        items.addAll(newItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntlBaseSearchResultViewHolder =
        when(ViewType.values()[viewType]) {
            ViewType.HEADER -> IntlSearchResultHeaderViewHolder(parent, this)

            ViewType.JOB -> IntlSearchResultJobViewHolder(parent, this)

            ViewType.LOAD_MORE -> IntlSearchResultLoadMoreViewHolder(parent, this)
        }

    override fun onBindViewHolder(holder: IntlBaseSearchResultViewHolder, position: Int) {
        // Fires when the last row binds, unless that row is the load-more row. With [HEADER, JOB,
        // JOB], binding position 2 emits; with [HEADER, JOB, LOAD_MORE], it does not.
        if (position == items.size - 1 && getItemViewType(position) != ViewType.LOAD_MORE.ordinal) {
            bottomReachedEvents.onNext(Unit)
        }

        holder.bind(position)
    }
}
