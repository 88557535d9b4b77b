/*
 * Shows a numeric question as one edit field and checks typed values against the question's
 * optional minimum and maximum. The allowDecimal flag decides both the keyboard input type and
 * whether validateInput parses text as a double or a long. bind(position) attaches a text watcher
 * that, 300 ms after each change, hands validateInput's result for that question to question.post,
 * and shows a range hint when both bounds exist. getAnswer returns the raw text whatever its
 * validity, and bind(answer) refills the field from a saved answer.
 */
package com.valsatix.android.features.interviewquestion.viewholder

import android.text.InputType
import android.text.TextWatcher
import android.view.View
import com.rengwuxian.materialedittext.MaterialEditText
import com.valsatix.android.R
import com.valsatix.android.app.eventbus.EventBusProxy
import com.valsatix.android.features.interviewquestion.adapter.QuestionPagerAdapter
import com.valsatix.android.features.interviewquestion.model.AnswerViewModel
import com.valsatix.android.pojos.Answer
import com.valsatix.android.pojos.Question
import com.valsatix.android.utils.extension.find
import com.valsatix.android.utils.extension.textChangedListener

class NumberQuestionViewHolder(
    view: View,
    adapter: QuestionPagerAdapter,
    eventBus: EventBusProxy,
    val allowDecimal: Boolean) : BaseViewHolder(view, adapter, eventBus) {
    val editor = view.find<MaterialEditText>(R.id.numberEditor)
    private var answerWatcher: TextWatcher? = null

    init {
        // The decimal flag lets the soft keyboard offer a decimal point; without it the input type
        // accepts digits only.
        if (allowDecimal) {
            editor.inputType = InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else {
            editor.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    override fun bind(position: Int) {
        super.bind(position)
        val question = adapter.getItem(position).question!!
        // Each bind replaces the previous listener, so the delayed validation runs once the text
        // settles, for the question of the latest bind only.
        answerWatcher?.let { editor.removeTextChangedListener(it) }
        answerWatcher = editor.textChangedListener {
            afterTextChanged {
                // Validate shortly after the text changes
                editor.postDelayed({ question.post(validateInput(it.toString(), question)) }, 300L)
            }
        }
        question.apply {
            // The hint is set only when both bounds exist; with one or none the field keeps
            // whatever label it already had.
            if (answerMinimum != null && answerMaximum != null) {
                val hint = adapter.context.getString(R.string.interview_question_number_hint, answerMinimum.toString(), answerMaximum.toString())
                editor.setFloatingLabelText(hint)
                editor.hint = hint
            }
        }
    }

    override fun getAnswer(): AnswerViewModel? {
        val answer = editor.text.toString()
        // Empty text means no answer; non-empty text is returned as typed, without running
        // validateInput.
        return if (answer.isEmpty()) null
            else AnswerViewModel(answer = listOf(answer), startTime = viewTime)
    }

    fun validateInput(input: String, question: Question): Boolean {
        // Empty input falls to the final return false and leaves any earlier error shown.
        if (input.isNotEmpty()) {
            // With no bounds at all, any non-empty text passes without parsing, and the error text
            // is not touched.
            if (question.answerMinimum == null && question.answerMaximum == null) {
                return true
            }
            else {
                if (allowDecimal) {
                    val value = try {
                        input.toDouble()
                    }
                    catch (exception: NumberFormatException) {
                        editor.error = adapter.context.getString(R.string.interview_question_not_number_error)
                        return false
                    }
                    // A missing bound becomes the widest double, so only the given side limits;
                    // e.g. minimum 1 and maximum 10 reject 10.5 with the range error and return
                    // false.
                    val maxValue = question.answerMaximum?.toDouble() ?: Double.MAX_VALUE
                    val minValue = question.answerMinimum?.toDouble() ?: -Double.MAX_VALUE
                    if ((value < minValue) || (value > maxValue)) {
                        editor.error = adapter.context.getString(R.string.interview_question_range_error)
                    }
                    else {
                        editor.error = null
                        return true
                    }
                }
                else {
                    val value = try {
                        input.toLong()
                    }
                    catch (exception: NumberFormatException) {
                        // Text that is not a whole number, such as 3.5 or a value beyond Long's
                        // range, gets the range error here rather than the not-a-number one.
                        editor.error = adapter.context.getString(R.string.interview_question_range_error)
                        return false
                    }
                    val maxValue = question.answerMaximum?.toLong() ?: Long.MAX_VALUE
                    val minValue = question.answerMinimum?.toLong() ?: Long.MIN_VALUE
                    if ((value < minValue) || (value > maxValue)) {
                        editor.error = adapter.context.getString(R.string.interview_question_range_error)
                    }
                    else {
                        editor.error = null
                        return true
                    }
                }

            }
        }
        return false
    }

    override fun bind(answer: Answer) {
        // A null value leaves the field as it is; setText notifies any watcher from an earlier
        // bind(position), which then schedules validation.
        answer.value?.let { editor.setText(it) }
    }

    override fun hasKeyboard(): Boolean {
        return true
    }

    override fun hideKeyboard() {
        super.hideKeyboard(editor)
    }
}
