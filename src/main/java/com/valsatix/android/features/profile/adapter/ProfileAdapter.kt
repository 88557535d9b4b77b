/*
 * Provides a RecyclerView adapter for profile list items. It maps each item's ViewType to a view
 * holder class through the enum ordinal, and delegates binding to the holder. Four PublishSubjects
 * carry click events out to whoever subscribes. Each holder is given the adapter, so holders can
 * reach these subjects.
 */
package com.valsatix.android.features.profile.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valsatix.android.features.common.adapter.RecyclerViewAdapter
import com.valsatix.android.features.profile.item.ProfileItem
import com.valsatix.android.features.profile.item.ViewType
import com.valsatix.android.features.profile.viewholder.common.AddButtonViewHolder
import com.valsatix.android.features.profile.viewholder.common.AddCardViewHolder
import com.valsatix.android.features.profile.viewholder.common.BaseViewHolder
import com.valsatix.android.features.profile.viewholder.common.HeaderViewHolder
import com.valsatix.android.features.profile.viewholder.common.MissingViewHolder
import com.valsatix.android.features.profile.viewholder.specific.EducationViewHolder
import com.valsatix.android.features.profile.viewholder.specific.ExperienceViewHolder
import com.valsatix.android.features.profile.viewholder.specific.ParsedEducationViewHolder
import com.valsatix.android.features.profile.viewholder.specific.ParsedExperienceViewHolder
import io.reactivex.subjects.PublishSubject

@Deprecated("Old adapter which will be replaced with compose ui")
class ProfileAdapter(context: Context) : RecyclerViewAdapter<ProfileItem>(context) {

    /**
     * Hot subjects: events emitted before a subscriber attaches are not replayed to it.
     */
    val addButtonClicks = PublishSubject.create<ProfileItem>()
    val itemClicks = PublishSubject.create<ProfileItem>()
    val itemDeleteClicks = PublishSubject.create<ProfileItem>()
    val expandClicks = PublishSubject.create<ProfileItem>()

    /**
     * Uses the enum ordinal as the view type id, so onCreateViewHolder can turn it back into the
     * enum with values()[viewType].
     */
    override fun getItemViewType(position: Int) = getItem(position).type.ordinal

    /**
     * The cast needs every holder built by onCreateViewHolder to be a BaseViewHolder, or it throws
     * ClassCastException; only the position is passed to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reverses getItemViewType; for example an item of type EDUCATION yields its ordinal,
        // which maps back here to EDUCATION and an EducationViewHolder.
        val type = ViewType.values()[viewType]

        // The when is used as an expression over the enum, so adding a ViewType constant will not
        // compile until a branch is added here.
        return when (type) {
            ViewType.HEADER -> HeaderViewHolder(parent, this)
            ViewType.ADD_BUTTON -> AddButtonViewHolder(parent, this)
            ViewType.ADD_CARD -> AddCardViewHolder(parent, this)
            ViewType.EXPERIENCE -> ExperienceViewHolder(parent, this)
            ViewType.PARSED_EXPERIENCE -> ParsedExperienceViewHolder(parent, this)
            ViewType.EDUCATION -> EducationViewHolder(parent, this)
            ViewType.PARSED_EDUCATION -> ParsedEducationViewHolder(parent, this)
            ViewType.MISSING -> MissingViewHolder(parent, this)
        }
    }
}
