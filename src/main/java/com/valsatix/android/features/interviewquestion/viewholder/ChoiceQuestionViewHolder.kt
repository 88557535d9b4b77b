/*
 * Shows a question's choices in a vertical list with spacing between items and reads the checked
 * choices back as an answer. ChoicesAdapter holds the selection, as one id in single-choice mode
 * or as a set of ids otherwise. bind(position) loads the choices and subscribes to the adapter's
 * checked count, so the answered state reaches the event bus through the base class.
 */
package com.valsatix.android.features.interviewquestion.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valsatix.android.R
import com.valsatix.android.app.eventbus.EventBusProxy
import com.valsatix.android.features.interviewquestion.adapter.ChoicesAdapter
import com.valsatix.android.features.interviewquestion.adapter.QuestionPagerAdapter
import com.valsatix.android.features.interviewquestion.model.AnswerViewModel
import com.valsatix.android.pojos.Answer
import com.valsatix.android.utils.extension.find
import com.valsatix.android.utils.recyclerview.decoration.SpacingItemDecoration
import io.reactivex.disposables.Disposable

class ChoiceQuestionViewHolder(view: View, adapter: QuestionPagerAdapter, eventBus: EventBusProxy, val singleChoice: Boolean) : BaseViewHolder(view, adapter, eventBus) {

    private val choicesRecyclerView: RecyclerView
    private val choicesAdapter: ChoicesAdapter
    private var countSubscription: Disposable? = null

    init {
        choicesAdapter = ChoicesAdapter(view.context, singleChoice)
        choicesRecyclerView = view.find(R.id.choicesRecyclerView)
        choicesRecyclerView.adapter = choicesAdapter
        choicesRecyclerView.layoutManager = LinearLayoutManager(view.context)

        // The spacing comes from a dimension resource converted to whole pixels.
        val choiceSpacingSize = adapter.context.resources.getDimensionPixelOffset(R.dimen.question_choice_spacing)
        choicesRecyclerView.addItemDecoration(SpacingItemDecoration(choiceSpacingSize))
    }

    override fun bind(position: Int) {
        super.bind(position)

        val question = adapter.getItem(position).question!!
        choicesAdapter.items = question.choices
        // Each bind replaces the previous subscription, so only the latest question is posted.
        countSubscription?.dispose()
        countSubscription = choicesAdapter.checkCountSubject.subscribe {
            // Any checked choice counts as answered; a count of 0 posts unanswered for a required
            // question.
            question.post(it > 0)
        }
    }

    override fun getAnswer(): AnswerViewModel? {
        var answer: AnswerViewModel? = null

        // No selection gives null rather than an empty answer, in both modes.
        if (singleChoice) {
            val selectedId = choicesAdapter.selectedId
            if (selectedId != null) {
                answer = AnswerViewModel(answer = listOf(selectedId), startTime = viewTime)
            }
        } else {
            val selectedIds = choicesAdapter.selectedIds
            if (selectedIds.isNotEmpty()) {
                // The set is copied into a list, so the answer does not change with later checks.
                answer = AnswerViewModel(answer = selectedIds.toList(), startTime = viewTime)
            }
        }

        return answer
    }

    override fun hasKeyboard() = false

    override fun bind(answer: Answer) {
        // A null value leaves the current selection untouched.
        if (answer.value != null) {
            if (singleChoice) {
                choicesAdapter.selectedId = answer.value!!
            } else {
                // Multiple ids are stored comma-separated, so a value of a,b,a restores the set
                // {a, b}, with the duplicate merged.
                choicesAdapter.selectedIds = answer.value!!.split(",").toMutableSet()
            }
        }
    }
}
