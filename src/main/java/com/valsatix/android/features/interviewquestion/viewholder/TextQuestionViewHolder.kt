/*
 * Shows a free-text question as one edit field and reports whether it holds text. Two watchers run
 * on every change: the one from init posts a QuestionAnsweredBroadcast on the event bus and stays
 * for the holder's lifetime, while the one from bind(position) passes the same flag to the bound
 * question's post. getAnswer returns the text, or null when it is empty, and bind(answer) refills
 * the field.
 */
package com.valsatix.android.features.interviewquestion.viewholder

import android.text.TextWatcher
import android.view.View
import com.rengwuxian.materialedittext.MaterialEditText
import com.valsatix.android.R
import com.valsatix.android.app.eventbus.EventBusProxy
import com.valsatix.android.app.eventbus.QuestionAnsweredBroadcast
import com.valsatix.android.features.interviewquestion.adapter.QuestionPagerAdapter
import com.valsatix.android.features.interviewquestion.model.AnswerViewModel
import com.valsatix.android.pojos.Answer
import com.valsatix.android.utils.extension.find
import com.valsatix.android.utils.extension.textChangedListener

class TextQuestionViewHolder(view: View,
                             adapter: QuestionPagerAdapter,
                             eventBus: EventBusProxy) : BaseViewHolder(view, adapter, eventBus) {

    private val editor = view.find<MaterialEditText>(R.id.answerEditor)

    private var answerWatcher: TextWatcher? = null

    init {
        // Report whether the field currently holds an answer
        editor.textChangedListener {
            afterTextChanged {
                eventBus.post(QuestionAnsweredBroadcast(!it.isNullOrEmpty()))
            }
        }
    }

    override fun bind(position: Int) {
        super.bind(position)
        val question = adapter.getItem(position).question!!
        // Each bind replaces the previous listener, so only the latest question is posted; null
        // and empty text both count as unanswered.
        answerWatcher?.let { editor.removeTextChangedListener(it) }
        answerWatcher = editor.textChangedListener {
            afterTextChanged {
                question.post(!it.isNullOrEmpty())
            }
        }
    }

    override fun getAnswer(): AnswerViewModel? {
        val answer = editor.text.toString()
        return if (answer.isEmpty()) null
        else AnswerViewModel(answer = listOf(answer), startTime = viewTime)
    }

    override fun bind(answer: Answer) {
        // setText fires both watchers, so restoring non-empty text also reports the question as
        // answered on the bus and to the question.
        answer.value?.let { editor.setText(it) }
    }

    override fun hasKeyboard(): Boolean {
        return true
    }

    override fun hideKeyboard() {
        super.hideKeyboard(editor)
    }
}
