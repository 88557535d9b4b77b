/*
 * Shows one skill row: the holder inflates its own layout, fills in the name from the adapter's
 * item at a given position, and sends delete-icon taps into the adapter's shared click subject.
 */
package com.valsatix.android.features.profile.feature.skills.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valsatix.android.R
import com.valsatix.android.utils.extension.show
import com.valsatix.android.utils.recyclerview.validAdapterPositionClicks

/**
 * Inflates with the adapter's context rather than the parent's. The three views are looked up once
 * here, and the non-null assertions throw during construction if the layout lacks one of the ids.
 */
class SkillViewHolder(parent: ViewGroup, val adapter: SkillsAdapter)
	: RecyclerView.ViewHolder(LayoutInflater.from(adapter.context).inflate(R.layout.view_skill, parent, false)) {

	private val nameText: TextView = itemView.findViewById<TextView>(R.id.skillNameText)!!
	private val deleteIcon: ImageView = itemView.findViewById<ImageView>(R.id.skillDeleteIcon)!!
	private val container: LinearLayout = itemView.findViewById<LinearLayout>(R.id.skillContainer)!!

	init {
		// Subscribed once per holder at creation, not in bind, so a recycled holder never adds a
		// second subscription to the subject.
		this.deleteIcon.validAdapterPositionClicks(this).subscribe(adapter.deleteIconClicks)
	}

	fun bind(position: Int) {
		val item = adapter.getItem(position)

		nameText.text = item.name
		deleteIcon.show(adapter.showDeleteIcons)

		// showDeleteIcons is fixed for the adapter's lifetime, so the cleared right padding never
		// has to be restored for a recycled holder.
		if(adapter.showDeleteIcons) {
			container.setPadding(container.paddingLeft, container.paddingTop, 0, container.paddingBottom)
		}
	}
}
