/*
 * Binds a parsed work-experience profile item into a card showing job title, employer, a start–end
 * date line and a collapsible description, and sends edit and expand clicks back to the
 * ProfileAdapter. Each click stream emits an adapter position. An edit click pushes the item at
 * that position to itemClicks. An expand click flips the item's expanded flag, pushes the item to
 * expandClicks and asks the adapter to rebind that position, so bind then reads the new flag.
 */
package com.valsatix.android.features.profile.viewholder.specific

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.valsatix.android.R
import com.valsatix.android.features.profile.adapter.ProfileAdapter
import com.valsatix.android.features.profile.item.ParsedExperienceProfileItem
import com.valsatix.android.features.profile.viewholder.common.BaseViewHolder
import com.valsatix.android.pojos.YearMonthModel
import com.valsatix.android.utils.recyclerview.validAdapterPositionClicks
import io.reactivex.functions.Consumer

@Deprecated("Old view holder which will be replaced with compose ui")
class ParsedExperienceViewHolder(parent: ViewGroup, adapter: ProfileAdapter) :
    BaseViewHolder(R.layout.item_profile_experience_parsed, parent, adapter) {
    private val editIcon: ImageView = itemView.requireViewById(R.id.editIcon)
    private val expandButton: Button = itemView.requireViewById(R.id.expandButton)
    private val dateText: TextView = itemView.requireViewById(R.id.dateText)
    private val jobTitle: TextView = itemView.requireViewById(R.id.jobTitle)
    private val descriptionText: TextView = itemView.requireViewById(R.id.descriptionText)
    private val newText: TextView = itemView.requireViewById(R.id.newText)
    private val companyText: TextView = itemView.requireViewById(R.id.companyText)

    init {
        // The subscriptions are made once per holder in init, not in bind, so a recycled holder
        // keeps a single pair of listeners. The position is supplied by each click rather than
        // captured at bind time.
        editIcon.validAdapterPositionClicks(this)
            .doAfterNext(Consumer { position: Int -> emitItemClick(adapter, position) }).subscribe()
        expandButton.validAdapterPositionClicks(this)
            .doAfterNext { position: Int?-> toggleExpanded(this, adapter, position) }
            .subscribe()
    }

    override fun bind(position: Int) {
        val item = adapter.getItem(position) as ParsedExperienceProfileItem
        val experience = item.experience

        jobTitle.text = experience.position
        companyText.text = experience.employer

        // Only the end date is formatted with experience.current.
        val startDate =
            YearMonthModel.parse(experience.startDate).clientFormat()
        val endDate = YearMonthModel.parse(experience.endDate).clientFormat(
            experience.current
        )
        dateText.text = adapter.context.getString(
            R.string.parse_profile_format_dash, startDate, endDate
        )

        // item.expanded is passed in here, so the rebind that toggleExpanded requests picks up the
        // flipped flag.
        setText(
            descriptionText,
            experience.description,
            item.expanded,
            expandButton,
            descriptionText
        )

        // The new-badge text is hidden on every bind of this item type.
        newText.visibility = View.GONE
    }

    companion object {
        private fun emitItemClick(adapter: ProfileAdapter, position: Int) {
            adapter.itemClicks.onNext(adapter.getItem(position))
        }

        private fun toggleExpanded(
            holder: ParsedExperienceViewHolder, adapter: ProfileAdapter, position: Int?
        ) {
            // The holder's current item is used rather than the item at the clicked position. Any
            // item that is not a ParsedExperienceProfileItem is ignored, and no event is emitted
            // for it.
            val item = holder.currentItem()
            val parsedItem = if (item is ParsedExperienceProfileItem) item else null

            if (parsedItem != null) {
                parsedItem.expanded = !parsedItem.expanded
                adapter.expandClicks.onNext(parsedItem)
                // The !! throws if the click stream emitted a null position.
                adapter.notifyItemChanged(position!!)
            }
        }
    }
}
