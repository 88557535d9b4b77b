/*
 * Holds the recent partner searches for a RecyclerView and exposes row taps as a stream. The list
 * is owned here and is only changed as a whole through replaceItems. View holders read rows back
 * through getItem and emit clicks into itemClicks.
 */
package com.valsatix.android.international.features.recentsearches

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valsatix.model.partnersearch.PartnerSearchParams

import io.reactivex.subjects.PublishSubject

class IntlRecentSearchesAdapter(
    val context: Context
) : RecyclerView.Adapter<IntlRecentSearchViewHolder>() {

    private val items = mutableListOf<PartnerSearchParams>()

    private val itemClicksSubject = PublishSubject.create<PartnerSearchParams>()
    /**
     * A PublishSubject gives a tap only to observers that subscribed before it happened.
     */
    val itemClicks: PublishSubject<PartnerSearchParams> = itemClicksSubject

    fun getItem(i: Int) = items[i]

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: IntlRecentSearchViewHolder, i: Int) {
        holder.bind(i)
    }

    fun replaceItems(newItems: List<PartnerSearchParams>) {
        this.items.apply {
            clear()
            addAll(newItems)
        }
        // No diff is computed, so every visible row is rebound after each replacement.
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): IntlRecentSearchViewHolder {
        return IntlRecentSearchViewHolder(parent, this)
    }

}
