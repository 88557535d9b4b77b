package com.valsatix.android.features.profile.viewholder.common

import android.view.ViewGroup
import android.widget.TextView

import com.valsatix.android.R
import com.valsatix.android.features.profile.adapter.ProfileAdapter
import com.valsatix.android.features.profile.item.HeaderProfileItem

/**
 * ViewHolder for items in [ProfileAdapter].
 *
 * Sets the views for [HeaderProfileItem]
 *
 * @param adapter The adapter doing the binding
 */
@Deprecated(message = "Old view holder which will be replaced with compose ui")
internal class HeaderViewHolder(parent: ViewGroup, adapter: ProfileAdapter) :
        BaseViewHolder(R.layout.item_profile_header, parent, adapter) {

    /**
     * Binds the [HeaderProfileItem] at [position] to this instance.
     */
    override fun bind(position: Int) {
        // The whole item layout is expected to be a single TextView; any other root view makes
        // this cast throw.
        val item = adapter.getItem(position) as HeaderProfileItem
        (itemView as TextView).setText(item.header)
    }
}
