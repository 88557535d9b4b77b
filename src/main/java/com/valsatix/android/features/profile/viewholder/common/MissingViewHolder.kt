package com.valsatix.android.features.profile.viewholder.common

import android.view.ViewGroup
import android.widget.TextView

import com.valsatix.android.R
import com.valsatix.android.features.profile.adapter.ProfileAdapter
import com.valsatix.android.features.profile.item.MissingProfileItem
import com.valsatix.android.utils.recyclerview.validAdapterPositionClicks

/**
 * ViewHolder for items in [ProfileAdapter].
 *
 * Sets the views for [MissingProfileItem]
 *
 * @param adapter The adapter doing the binding
 */
@Deprecated(message = "Old view holder which will be replaced with compose ui")
internal class MissingViewHolder(parent: ViewGroup, adapter: ProfileAdapter) :
        BaseViewHolder(R.layout.item_profile_missing, parent, adapter) {

    init {
        // Clicks are only passed on while the holder has a valid adapter position. They go to
        // addButtonClicks, not itemClicks, so the add action is kept apart from the row tap.
        addButton.validAdapterPositionClicks(this)
                .doAfterNext {
                    // doAfterNext runs after the click has already been emitted downstream.
                    adapter.addButtonClicks.onNext(adapter.getItem(it))
                }
                .subscribe()
    }

    /**
     * Binds the [MissingProfileItem] at [position] to this instance.
     */
    override fun bind(position: Int) {
        // The cast throws unless the adapter binds only MissingProfileItem here.
        val item = adapter.getItem(position) as MissingProfileItem
        itemView.requireViewById<TextView>(R.id.contentText).setText(item.content)
        addButton.setText(item.action)
    }
}
