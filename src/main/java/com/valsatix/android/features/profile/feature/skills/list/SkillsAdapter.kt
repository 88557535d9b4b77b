/*
 * Keeps an in-memory list of skills and creates a SkillViewHolder for each row, passing itself to
 * every holder so that holders can read items, the delete-icon flag and the click subject from it.
 */
package com.valsatix.android.features.profile.feature.skills.list

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valsatix.android.pojos.Skill
import io.reactivex.subjects.PublishSubject

class SkillsAdapter(val context: Context, val showDeleteIcons: Boolean) : RecyclerView.Adapter<SkillViewHolder>() {

	/**
	 * One subject is shared by every holder. As a PublishSubject it only reaches current
	 * subscribers, so taps made before anyone subscribes are dropped.
	 */
	val deleteIconClicks = PublishSubject.create<Int>()

	private val items = ArrayList<Skill>()

	fun getItem(position: Int) = this.items[position]

	override fun getItemCount() = this.items.size

	/**
	 * Replaces the whole list by copying the references, so later changes to the caller's list
	 * don't show here. It then redraws every row.
	 */
	fun set(skills: List<Skill>) {
		this.items.clear()
		this.items.addAll(skills)
		this.notifyDataSetChanged()
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkillViewHolder {
		return SkillViewHolder(parent, this)
	}

	override fun onBindViewHolder(holder: SkillViewHolder, position: Int) {
		holder.bind(position)
	}

}
