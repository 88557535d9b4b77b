/*
 * Binds an ExperienceProfileItem into a row with job title, employer, date range and an expandable
 * description. It also wires the row's add and expand buttons to the ProfileAdapter's click
 * subjects. An expand click flips the item's expanded flag, publishes the item on expandClicks and
 * calls notifyItemChanged, so bind redraws the description in its new state.
 */
package com.valsatix.android.features.profile.viewholder.specific

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.valsatix.android.R
import com.valsatix.android.features.profile.adapter.ProfileAdapter
import com.valsatix.android.features.profile.item.ExperienceProfileItem
import com.valsatix.android.features.profile.viewholder.common.BaseViewHolder
import com.valsatix.android.pojos.YearMonthModel
import com.valsatix.android.utils.extension.onClick
import com.valsatix.android.utils.extension.show

@Deprecated("Old view holder which will be replaced with compose ui")
class ExperienceViewHolder(parent: ViewGroup, adapter: ProfileAdapter) : BaseViewHolder(R.layout.item_profile_experience, parent, adapter) {
    private val descriptionText: TextView = itemView.requireViewById(R.id.descriptionText)
    private val expandButton: Button = itemView.requireViewById(R.id.expandButton)
    private val jobTitle: TextView = itemView.requireViewById(R.id.jobTitle)
    private val companyText: TextView = itemView.requireViewById(R.id.companyText)
    private val dateText: TextView = itemView.requireViewById(R.id.dateText)

    init {
        addButton.onClick {
            val position = adapterPosition
            // RecyclerView.NO_POSITION is negative, so this check drops clicks that arrive while
            // the holder has no adapter slot.
            if (position >= 0) {
                adapter.addButtonClicks.onNext(adapter.getItem(position))
            }
        }
        addButton.setText(R.string.profile_add_experience)

        expandButton.onClick {
            val position = adapterPosition
            if (position >= 0) {
                val item = adapter.getItem(position) as ExperienceProfileItem
                item.expanded = !item.expanded
                adapter.expandClicks.onNext(item)
                // The position captured at the start of the click is reused, so the slot that is
                // refreshed is the same one whose item was toggled.
                adapter.notifyItemChanged(position)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(position: Int) {
        val profileItem = adapter.getItem(position) as ExperienceProfileItem
        val experience = profileItem.experience

        jobTitle.text = experience.position
        companyText.text = experience.employer

        val start = YearMonthModel.parse(experience.startDate).clientFormat()
        // experience.current goes in as clientFormat's first argument and no addComma is given,
        // unlike the education rows.
        val end = YearMonthModel.parse(experience.endDate).clientFormat(experience.current)

        dateText.text = "$start - $end"

        setText(descriptionText, experience.description, profileItem.expanded, expandButton, descriptionText)

        // The add button's visibility follows profileItem.last, which is passed to show.
        addButton.show(profileItem.last)
    }

}
