package com.valsatix.android.features.profile.viewholder.common

import android.view.ViewGroup

import com.valsatix.android.R
import com.valsatix.android.features.profile.adapter.ProfileAdapter
import com.valsatix.android.features.profile.item.AddButtonProfileItem
import com.valsatix.android.utils.extension.onClick

/**
 * ViewHolder for items in [ProfileAdapter].
 *
 * Sets the views for [AddButtonProfileItem]
 *
 * @param adapter The adapter doing the binding
 */
@Deprecated(message = "Old view holder which will be replaced with compose ui")
internal class AddButtonViewHolder(parent: ViewGroup, adapter: ProfileAdapter) :
        BaseViewHolder(R.layout.item_profile_add_button, parent, adapter) {

    init {
        // The itemView click listener set by BaseViewHolder keeps working; this adds a second
        // listener that sends the same item when the button itself is tapped.
        addButton.onClick {
            // adapterPosition is read at click time, not at bind time, so the item matches the
            // holder's current position after the list changes.
            val position = adapterPosition
            if (position >= 0) {
                val item = adapter.getItem(position)
                adapter.itemClicks.onNext(item)
            }
        }
    }

    /**
     * Binds the [AddButtonProfileItem] at [position] to this instance.
     */
    override fun bind(position: Int) {
        // The cast fails if the adapter binds any other item type to this holder.
        val item = adapter.getItem(position) as AddButtonProfileItem

        addButton.setText(item.action)
        // set top margin for item
        val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
        // A standalone button gets an 8dp top gap; otherwise a 1dp gap joins it to the item above.
        if (item.standalone) {
            params.topMargin = adapter.context.resources.getDimensionPixelSize(R.dimen.profile_item_8dp)
        } else {
            params.topMargin = adapter.context.resources.getDimensionPixelSize(R.dimen.profile_item_1dp)
        }
    }
}
