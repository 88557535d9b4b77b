/*
 * Binds an EducationProfileItem from the ProfileAdapter into a row that shows degree and major,
 * school, a date range and an expandable description. Clicks go back through the adapter. The add
 * button pushes the row's item into addButtonClicks. The expand button flips the item's expanded
 * flag, publishes the item on expandClicks and asks the adapter to rebind the row, so bind picks
 * up the new flag.
 */
package com.valsatix.android.features.profile.viewholder.specific

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valsatix.android.R
import com.valsatix.android.features.profile.adapter.ProfileAdapter
import com.valsatix.android.features.profile.item.EducationProfileItem
import com.valsatix.android.features.profile.viewholder.common.BaseViewHolder
import com.valsatix.android.pojos.YearMonthModel
import com.valsatix.android.utils.extension.onClick
import com.valsatix.android.utils.extension.show

@Deprecated("Old view holder which will be replaced with compose ui")
class EducationViewHolder(parent: ViewGroup, adapter: ProfileAdapter) : BaseViewHolder(R.layout.item_profile_education, parent, adapter) {
    private val descriptionText: TextView = itemView.requireViewById(R.id.descriptionText)
    private val expandButton: Button = itemView.requireViewById(R.id.expandButton)
    private val degreeMajorText: TextView = itemView.requireViewById(R.id.degreeMajorText)
    private val schoolText: TextView = itemView.requireViewById(R.id.schoolText)
    private val dateText: TextView = itemView.requireViewById(R.id.dateText)

    init {
        // adapterPosition is NO_POSITION while the holder has no list slot, so the click is
        // dropped rather than passed to getItem.
        addButton.onClick { if (adapterPosition != RecyclerView.NO_POSITION) adapter.addButtonClicks.onNext(adapter.getItem(adapterPosition)) }
        addButton.setText(R.string.profile_add_education)

        expandButton.onClick {
            if (adapterPosition == RecyclerView.NO_POSITION) return@onClick
            val item = adapter.getItem(adapterPosition) as EducationProfileItem
            // The expanded state is kept on the item, not on the holder, so it survives recycling.
            // notifyItemChanged reruns bind with the flipped flag.
            item.expanded = !item.expanded
            adapter.expandClicks.onNext(item)
            adapter.notifyItemChanged(adapterPosition)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(position: Int) {
        val profileItem = adapter.getItem(position) as EducationProfileItem
        val education = profileItem.education

        val major = education.major
        val degreeName = education.name

        // For name "BSc" and major "Physics" this gives "BSc - Physics". Name alone gives "BSc",
        // major alone gives "Physics", and neither gives an empty string.
        if (degreeName != null) {
            degreeMajorText.text = degreeName + if (major != null) " - $major" else ""
        } else {
            degreeMajorText.text = "${major ?: ""}"
        }

        schoolText.text = education.school

        val start = YearMonthModel.parse(education.startDate).clientFormat(addComma = true)
        val end = YearMonthModel.parse(education.endDate).clientFormat(current = education.current, addComma = true)

        dateText.text = "$start - $end"
        setText(descriptionText, education.description, profileItem.expanded, expandButton, descriptionText)

        addButton.show(profileItem.last)
    }

}
