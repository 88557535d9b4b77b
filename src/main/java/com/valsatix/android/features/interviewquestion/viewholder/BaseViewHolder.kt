/*
 * Shared base for the interview question holders: it finds the QuestionView, shows each question
 * with a one-based number, and reports to the event bus whether the pager may treat the current
 * question as answered. Subclasses supply answer extraction, answer restore and keyboard support,
 * and they call the Question.post extension as their input changes.
 */
package com.valsatix.android.features.interviewquestion.viewholder

import android.view.View
import android.widget.EditText
import com.valsatix.android.R
import com.valsatix.android.app.eventbus.EventBusProxy
import com.valsatix.android.app.eventbus.QuestionAnsweredBroadcast
import com.valsatix.android.features.interviewquestion.adapter.QuestionPagerAdapter
import com.valsatix.android.features.interviewquestion.model.AnswerViewModel
import com.valsatix.android.features.interviewquestion.widget.QuestionView
import com.valsatix.android.pojos.Answer
import com.valsatix.android.pojos.Question
import com.valsatix.android.utility.TimeProvider
import com.valsatix.android.utils.extension.find
import com.valsatix.android.utils.extension.hideKeyboard
import com.valsatix.android.utils.extension.showKeyboard

abstract class BaseViewHolder(val view: View, val adapter: QuestionPagerAdapter, val eventBus: EventBusProxy) {

    private val questionView: QuestionView = view.find(R.id.questionView)
    abstract fun getAnswer(): AnswerViewModel?

    protected val viewTime: String
    private val timeProvider: TimeProvider = TimeProvider.SYSTEM

    init {
        // Captured once at construction, so every answer built by this holder carries the same
        // start time across later binds.
        viewTime = timeProvider.currentTimestamp()
    }

    open fun bind(position: Int) {
        val question = adapter.getItem(position).question!!
        questionView.setQuestion(question, position + 1)
        // Optional questions start as answered and required ones as unanswered until a subclass
        // posts otherwise.
        eventBus.post(QuestionAnsweredBroadcast(!question.isRequired))
    }

    abstract fun bind(answer: Answer)

    protected fun hideKeyboard(editText: EditText) {
        adapter.context.hideKeyboard(editText)
    }

    internal fun Question.post(answered: Boolean) {
        // An optional question always reports answered, whatever the input.
        if (this.isRequired) {
            eventBus.post(QuestionAnsweredBroadcast(answered))
        } else {
            eventBus.post(QuestionAnsweredBroadcast(true))
        }
    }

    open fun hideKeyboard() {
        // Holders with a keyboard override this; on one whose hasKeyboard is false the call
        // throws.
        if (!hasKeyboard()) {
            throw UnsupportedOperationException("This view has no keyboard, why do you try to hide it?")
        }
    }

    protected fun showKeyboard(editText: EditText) {
        adapter.context.showKeyboard(editText)
    }

    abstract fun hasKeyboard(): Boolean
}
