/*
 * Binds a ParsedEducationProfileItem into a row with degree and major, school, a date range and an
 * expandable description, and always hides the new label. Clicks arrive as Rx streams from
 * validAdapterPositionClicks. Edit-icon clicks look up the item at the emitted position and push
 * it into the adapter's itemClicks. Expand clicks flip the current item's expanded flag, publish
 * it on expandClicks and refresh that position. Text joins use the parse_profile_format_dash
 * string resource instead of literals.
 */
package com.valsatix.android.features.profile.viewholder.specific

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.valsatix.android.R
import com.valsatix.android.features.profile.adapter.ProfileAdapter
import com.valsatix.android.features.profile.item.ParsedEducationProfileItem
import com.valsatix.android.features.profile.viewholder.common.BaseViewHolder
import com.valsatix.android.pojos.YearMonthModel
import com.valsatix.android.utils.recyclerview.validAdapterPositionClicks

@Deprecated("Old view holder which will be replaced with compose ui")
class ParsedEducationViewHolder(parent: ViewGroup, adapter: ProfileAdapter) :
    BaseViewHolder(R.layout.item_profile_education_parsed, parent, adapter) {

    private val editIcon: ImageView = itemView.requireViewById(R.id.editIcon)
    private val expandButton: Button = itemView.requireViewById(R.id.expandButton)
    private val dateText: TextView = itemView.requireViewById(R.id.dateText)
    private val degreeMajorText: TextView = itemView.requireViewById(R.id.degreeMajorText)
    private val descriptionText: TextView = itemView.requireViewById(R.id.descriptionText)
    private val newText: TextView = itemView.requireViewById(R.id.newText)
    private val schoolText: TextView = itemView.requireViewById(R.id.schoolText)

    init {
        // The work runs as a side effect in doAfterNext, and the argument-less subscribe() is what
        // starts the stream; without it no click would be handled.
        editIcon.validAdapterPositionClicks(this)
            .doAfterNext { position -> adapter.itemClicks.onNext(adapter.getItem(position)) }
            .subscribe()

        expandButton.validAdapterPositionClicks(this)
            .doAfterNext { position ->
                val item = currentItem() as? ParsedEducationProfileItem
                item?.let {
                    it.expanded = !it.expanded
                    adapter.expandClicks.onNext(it)
                    adapter.notifyItemChanged(position)
                }
            }
            .subscribe()
    }

    override fun bind(position: Int) {
        val profileItem = adapter.getItem(position) as ParsedEducationProfileItem
        val education = profileItem.education
        val major = education.major
        val degreeName = education.name

        if (degreeName != null) {
            // For "BSc" and "Physics", both values are passed as the two format arguments of
            // parse_profile_format_dash. With no major, only the degree name shows; with no name,
            // the major or an empty string shows.
            degreeMajorText.text = if (major != null)
                adapter.context.getString(R.string.parse_profile_format_dash, degreeName, major)
            else
                "$degreeName"
        } else {
            degreeMajorText.text = "${major ?: ""}"
        }
        schoolText.text = education.school

        val start = YearMonthModel.parse(education.startDate).clientFormat(addComma = true)
        val end = YearMonthModel.parse(education.endDate).clientFormat(current = education.current, addComma = true)

        // The same dash format joins the formatted start and end dates, so the date line and
        // degree line share one separator defined in resources.
        dateText.text = adapter.context.getString(R.string.parse_profile_format_dash, start, end)
        setText(descriptionText, education.description, profileItem.expanded, expandButton, descriptionText)

        // This is set on every bind, so a recycled view never keeps the label visible from an
        // earlier item.
        newText.visibility = View.GONE
    }
}
