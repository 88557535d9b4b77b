package com.valsatix.android.features.profile.viewholder.common

import android.view.ViewGroup
import android.widget.TextView

import com.valsatix.android.R
import com.valsatix.android.features.profile.adapter.ProfileAdapter
import com.valsatix.android.features.profile.item.AddCardProfileItem
import com.valsatix.android.utils.extension.onClick

/**
 * ViewHolder for items in [ProfileAdapter].
 *
 * Sets the views for [AddCardProfileItem]
 *
 * @param adapter The adapter doing the binding
 */

@Deprecated(message = "Old view holder which will be replaced with compose ui")
internal class AddCardViewHolder(parent: ViewGroup, adapter: ProfileAdapter) :
        BaseViewHolder(R.layout.item_profile_add_card, parent, adapter) {

    init {
        // The button sends the same item to itemClicks as a tap on the card, so either tap has the
        // same effect.
        addButton.onClick {
            val position = adapterPosition
            if (position >= 0) {
                val item = adapter.getItem(position)
                adapter.itemClicks.onNext(item)
            }
        }
    }

    /**
     * Binds the [AddCardProfileItem] at [position] to this instance.
     */
    override fun bind(position: Int) {
        // The adapter must map only AddCardProfileItem to this layout, or the cast throws.
        val item = adapter.getItem(position) as AddCardProfileItem
        // With one argument this calls the platform TextView.setText rather than the expanding
        // overload in BaseViewHolder.
        itemView.requireViewById<TextView>(R.id.titleText).setText(item.title)
        itemView.requireViewById<TextView>(R.id.contentText).setText(item.content)
        addButton.setText(item.action)
    }
}
