/*
 * Binds a job row's title, company and location from the PartnerJob at its position. A tap on the
 * whole row is reported as that item through the adapter's jobItemClicks subject.
 */
package com.valsatix.android.international.features.searchresults.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.valsatix.android.R
import com.valsatix.android.utils.extension.onClick

internal class IntlSearchResultJobViewHolder
constructor(
    parent: ViewGroup,
    adapter: IntlSearchResultsAdapter
) : IntlBaseSearchResultViewHolder(R.layout.intl_item_job, parent, adapter) {

    val jobTitleText: TextView = itemView.findViewById<TextView>(R.id.jobTitleText)!!
    val companyText: TextView = itemView.findViewById<TextView>(R.id.companyText)!!
    val locationText: TextView = itemView.findViewById<TextView>(R.id.locationText)!!

    override fun bind(position: Int) {
        val jobItem = adapter.getItem(position) as IntlSearchResultJobItem
        val job = jobItem.job
        jobTitleText.text = job.name
        companyText.text = job.hiringCompany.name
        locationText.text = job.location
    }

    init {
        itemView.onClick {
            // The position is read at click time, so a recycled holder reports the item it holds
            // now. RecyclerView returns -1 when the holder has no position, for example during
            // removal, and the check skips that case.
            val position = adapterPosition
            if (position >= 0) {
                adapter.jobItemClicks.onNext(adapter.getItem(position) as IntlSearchResultJobItem)
            }
        }
    }
}
