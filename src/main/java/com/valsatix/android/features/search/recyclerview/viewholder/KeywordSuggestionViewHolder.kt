/*
 * Inflates its own keyword row, shows the suggestion with its keyword range in bold, and sends row
 * taps to the adapter with the item at the tapped position. The row's content description is built
 * from the same styled text.
 */
package com.valsatix.android.features.search.recyclerview.viewholder

import android.graphics.Typeface.BOLD
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valsatix.android.R
import com.valsatix.android.features.search.recyclerview.adapter.KeywordSuggestionsAdapter
import com.valsatix.android.utils.extension.onClick
import com.valsatix.android.utils.extension.setContentDescriptor

class KeywordSuggestionViewHolder(parent: ViewGroup, val adapter: KeywordSuggestionsAdapter) : RecyclerView.ViewHolder(LayoutInflater.from(
	adapter.context).inflate(R.layout.new_search_item_keyword_suggestion, parent, false)) {
	private val keywordText: TextView

	companion object {
		/**
		 * A single span instance kept in the companion is reused by every holder, instead of
		 * allocating one on each bind.
		 */
		val bold = StyleSpan(BOLD)
	}

	init {
		keywordText = itemView.requireViewById(R.id.keywordSuggestion)
		itemView.onClick {
			if (adapterPosition != RecyclerView.NO_POSITION) {
				val data = adapter.getItem(adapterPosition)
				adapter.onItemClick(data)
			}
		}
	}

	fun bind(position: Int) {
		val data = adapter.getItem(position)
		val finalSuggestion = SpannableStringBuilder(data.suggestion)
		// Equal start and end, e.g. (0,0), means there is nothing to highlight, so no span is set;
		// with "coffee shop", 0 and 6, only "coffee" is bold. The indices must lie within the
		// suggestion text, or setSpan throws.
		if (data.keywordStart != data.keywordEnd)
			finalSuggestion.setSpan(bold, data.keywordStart, data.keywordEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		keywordText.text = finalSuggestion
		itemView.setContentDescriptor(adapter.context.getString(R.string.content_description_button, finalSuggestion))
	}
}
