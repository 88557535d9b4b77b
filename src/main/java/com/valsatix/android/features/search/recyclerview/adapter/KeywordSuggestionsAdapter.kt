/*
 * Holds keyword suggestions for a list and hands each tap to a single replaceable callback.
 * replaceItems swaps the whole list and redraws every row. View holders get their position and
 * this adapter. onItemClick is either set directly or pointed at an Rx subject by itemClicks.
 */
package com.valsatix.android.features.search.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.valsatix.android.features.search.recyclerview.viewholder.KeywordSuggestion
import com.valsatix.android.features.search.recyclerview.viewholder.KeywordSuggestionViewHolder
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Basic adapter for keyword suggestions
 */
@StabilityInferred(parameters = 0)
class KeywordSuggestionsAdapter(val context: Context) : RecyclerView.Adapter<KeywordSuggestionViewHolder>() {

    private val items: MutableList<KeywordSuggestion> = mutableListOf()
    /**
     * Reading this before setOnItemClickCallback or itemClicks assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onItemClick: (KeywordSuggestion) -> Unit

    fun replaceItems(newItems: List<KeywordSuggestion>) {
        items.clear()
        items.addAll(newItems)

        notifyDataSetChanged()
    }

    /** The taps as a stream, for a screen that listens with Rx; taking it sets [onItemClick]. */
    val itemClicks: Observable<KeywordSuggestion> by lazy { PublishSubject.create<KeywordSuggestion>().also { onItemClick = it::onNext } }

    /**
     * Calling this after itemClicks has been taken replaces the subject's onNext, so the stream
     * stops receiving taps.
     */
    fun setOnItemClickCallback(callback: (KeywordSuggestion) -> Unit) {
        onItemClick = callback
    }

    override fun onBindViewHolder(holder: KeywordSuggestionViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        KeywordSuggestionViewHolder(parent, this)

    fun getItem(position: Int): KeywordSuggestion = items[position]
    override fun getItemCount(): Int = items.size
}
