/*
 * Lists the answer choices of one question and keeps track of the selection, using radio buttons
 * when singleChoice is true and checkboxes otherwise. The adapter stores the selection in
 * selectedId or selectedIds, and its view holders change these fields directly when a button is
 * tapped. After each tap a holder pushes the new checkCount into checkCountSubject, so subscribers
 * can react to how many choices are checked. Binding reads the stored selection back, so recycled
 * rows show the right state. The radio path also rebinds the whole list so that only one button
 * stays checked.
 */
package com.valsatix.android.features.interviewquestion.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valsatix.android.R
import com.valsatix.android.features.common.adapter.RecyclerViewAdapter
import com.valsatix.android.pojos.QuestionChoice
import com.valsatix.android.utils.extension.find
import com.valsatix.android.utils.extension.inflate
import com.valsatix.android.utils.extension.onCheckedChange
import com.valsatix.android.utils.extension.onClick
import io.reactivex.subjects.BehaviorSubject

internal const val TYPE_RADIO = 0
internal const val TYPE_CHECKBOX = 1

internal class ChoicesAdapter(context: Context, private val singleChoice: Boolean) : RecyclerViewAdapter<QuestionChoice>(context) {
    /**
     * A BehaviorSubject replays its latest count to each new subscriber, but it holds nothing
     * until the first tap, because it is created without a starting value.
     */
    val checkCountSubject: BehaviorSubject<Int> = BehaviorSubject.create<Int>()
    /**
     * For radios this is 0 or 1. For checkboxes it goes up or down by one for each tap, so two
     * taps that check boxes and one that clears a box give 1.
     */
    var checkCount = 0
    var selectedId: String? = null
    var selectedIds = mutableSetOf<String>()

    /**
     * Every row gets the same view type, so one list never mixes radios and checkboxes.
     */
    override fun getItemViewType(position: Int): Int {
        return if (singleChoice) TYPE_RADIO else TYPE_CHECKBOX
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> RadioViewHolder(context.inflate(R.layout.item_answer_single, parent, false), this)
            else -> CheckBoxViewHolder(context.inflate(R.layout.item_answer_multiple, parent, false), this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(position)
    }

    abstract class BaseViewHolder(view: View, val adapter: ChoicesAdapter) : RecyclerView.ViewHolder(view) {
        abstract fun bind(position: Int)
    }

    internal class RadioViewHolder(view: View, adapter: ChoicesAdapter) : BaseViewHolder(view, adapter) {

        private val radioButton: RadioButton = view.find(R.id.radioButton)
        private val choiceText = view.find<TextView>(R.id.choice)

        init {
            radioButton.onClick {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // Overwriting the single id is how radio mode stays exclusive: the previous
                    // choice is dropped and is not cleared one by one.
                    adapter.selectedId = adapter.getItem(position).id
                    adapter.checkCount = if (adapter.selectedId != null && radioButton.isChecked) 1 else 0
                    adapter.checkCountSubject.onNext(adapter.checkCount)
                    // post defers the full rebind until after this click handler returns, and the
                    // rebind unchecks every other radio because bind compares each item with
                    // selectedId.
                    radioButton.post { adapter.notifyDataSetChanged() }
                }
            }
        }

        override fun bind(position: Int) {
            val item = adapter.getItem(position)
            choiceText.text = item.text
            // A recycled holder gets its checked state from selectedId, never from what it showed
            // before.
            radioButton.isChecked = item.id == adapter.selectedId
        }
    }

    internal class CheckBoxViewHolder(view: View, adapter: ChoicesAdapter) : BaseViewHolder(view, adapter) {

        private val checkBox: CheckBox = view.find(R.id.checkBox)
        private val choiceText = view.find<TextView>(R.id.choice)
        private var binding = false

        init {
            // Fires on user taps and also on programmatic checking in bind, including recycled
            // holders rebinding to another item; flips made while binding are ignored, so the
            // count moves only on taps.
            checkBox.onCheckedChange { _, checked ->
                val position = adapterPosition
                if (!binding && position != RecyclerView.NO_POSITION) {
                    val item = adapter.getItem(position)
                    if (checked) {
                        // Both the counter and the id set are updated here, and bind reads only
                        // the set.
                        adapter.checkCount++
                        adapter.selectedIds.add(item.id)
                    } else {
                        adapter.checkCount--
                        adapter.selectedIds.remove(item.id)
                    }
                    adapter.checkCountSubject.onNext(adapter.checkCount)
                }
            }
        }

        override fun bind(position: Int) {
            val item = adapter.getItem(position)
            choiceText.text = item.text
            binding = true
            // The flag wraps the assignment so that the change listener sees binding as true and
            // skips the count update.
            checkBox.isChecked = item.id in adapter.selectedIds
            binding = false
        }
    }
}
