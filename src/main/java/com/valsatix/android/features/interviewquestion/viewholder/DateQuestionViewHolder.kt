/*
 * Lets the user pick a date for a question through a material date picker dialog, shows it as long
 * localized text and returns it as an answer in month/day/year form. The displayed text and the
 * selectedDate field together form the state: the picker sets both, bind(answer) restores both
 * from a stored value, and getAnswer needs both. A text watcher added in bind(position) turns each
 * change of the displayed text into an answered post and a new label on the pick button.
 */
package com.valsatix.android.features.interviewquestion.viewholder

import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.valsatix.android.R
import com.valsatix.android.app.eventbus.EventBusProxy
import com.valsatix.android.features.interviewquestion.adapter.QuestionPagerAdapter
import com.valsatix.android.features.interviewquestion.model.AnswerViewModel
import com.valsatix.android.pojos.Answer
import com.valsatix.android.utils.extension.find
import com.valsatix.android.utils.extension.onClick
import com.valsatix.android.utils.extension.textChangedListener
import java.util.Calendar
import java.util.Locale

class DateQuestionViewHolder(view: View, adapter: QuestionPagerAdapter, eventBus: EventBusProxy) : BaseViewHolder(view, adapter, eventBus) {

    /**
     * Months here are one-based; toString pads month and day to two digits and the year to four,
     * so month 3 and day 7 begin as 03/07/.
     */
    data class SelectedDate(val month: Int = -1, val day: Int = -1, val year: Int = -1) {
        override fun toString(): String {
            return String.format("%02d/%02d/%04d", month, day, year)
        }
    }

    private var selectedDate: SelectedDate? = null
    private val selectedDateView: TextView
    private val pickDateButton: TextView
    private var answerWatcher: TextWatcher? = null

    init {
        selectedDateView = view.find(R.id.selectedDate)
        pickDateButton = view.find(R.id.pickDateButton)
    }

    override fun bind(position: Int) {
        super.bind(position)

        val question = adapter.getItem(position).question!!

        // Answered state follows the displayed text, so restoring text through bind(answer) also
        // posts answered. Each bind replaces the previous listener, so only the latest question is
        // posted.
        answerWatcher?.let { selectedDateView.removeTextChangedListener(it) }
        answerWatcher = selectedDateView.textChangedListener {
            afterTextChanged {
                val hasText = !it.isNullOrEmpty()
                question.post(hasText)
                if (hasText) {
                    pickDateButton.setText(R.string.interview_question_change_date)
                } else {
                    pickDateButton.setText(R.string.interview_question_pick_date)
                }
            }
        }

        pickDateButton.onClick {
            // The cast throws if the adapter's context is not an AppCompatActivity, which the
            // dialog needs for its fragment manager.
            val activity = adapter.context as AppCompatActivity

            // The picker opens on today's date.
            val c = Calendar.getInstance()
            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH)
            val day = c.get(Calendar.DAY_OF_MONTH)

            val datePickerDialog = DatePickerDialog.newInstance(DatePickerDialog.OnDateSetListener { datePickerDialog, dialogYear, monthOfYear, dayOfMonth ->
                val cday = Calendar.getInstance()
                cday.set(dialogYear, monthOfYear, dayOfMonth)

                selectedDateView.text = cday.dayText()
                // The dialog gives a zero-based month, hence the plus one to match the one-based
                // SelectedDate.
                selectedDate = SelectedDate(year = dialogYear, month = monthOfYear + 1, day = dayOfMonth)
            }, year, month, day)

            // Limits are applied only when both are set; each is parsed by toCalendar from
            // month/day/year text.
            if (question.answerMaximum != null && question.answerMinimum != null) {
                datePickerDialog.setMinDate(question.answerMinimum?.toCalendar())
                datePickerDialog.setMaxDate(question.answerMaximum?.toCalendar())
            }

            datePickerDialog.show(activity.supportFragmentManager, "date")
        }
    }

    internal fun Calendar.dayText(): String {
        val year = get(Calendar.YEAR)
        val day = get(Calendar.DAY_OF_MONTH)

        // Weekday and month names follow the device locale, while the ordinal suffix from order is
        // always English.
        val dayOfWeek = getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())
        val month = getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
        val dayOfMonth = day.order()

        return String.format("%s, %s %s %d", dayOfWeek, month, dayOfMonth, year);
    }

    /**
     * The last two digits keep the teens on th, so 1 gives 1st, 11 gives 11th, 21 gives 21st and
     * 112 gives 112th.
     */
    internal fun Int.order(): String {
        val lastDigit = this.rem(10)
        val lastTwoDigits = this.rem(100)

        if (lastDigit == 1 && lastTwoDigits != 11) {
            return "${this}st"
        }

        if (lastDigit == 2 && lastTwoDigits != 12) {
            return "${this}nd"
        }

        if (lastDigit == 3 && lastTwoDigits != 13) {
            return "${this}rd"
        }

        return "${this}th"
    }

    internal fun String.toCalendar(): Calendar {
        val components = this.split("/")
        // Expects month/day/year text and turns the one-based month into Calendar's zero-based
        // one; fewer than three parts or a part that is not a number throws.
        val month = components[0].toInt() - 1
        val day = components[1].toInt()
        val year = components[2].toInt()

        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)

        return calendar
    }

    /**
     * Requires both visible text and a selected date, either picked in this session or restored
     * by bind(answer).
     */
    override fun getAnswer(): AnswerViewModel? {
        var result: AnswerViewModel? = null

        val text = selectedDateView.text
        if (text != null && text.isNotEmpty()) {
            val date = selectedDate
            if (date != null) {
                result = AnswerViewModel(answer = listOf(date.toString()), startTime = viewTime)
            }
        }

        return result
    }

    override fun hasKeyboard() = false

    override fun bind(answer: Answer) {
        val value = answer.value
        if (value != null) {
            // The stored value is shown as is, not in the long form the picker writes; if the
            // watcher is attached, this also posts answered.
            selectedDateView.setText(value)
            val components = value.split("/")
            // The stored text already has a one-based month, so no adjustment is needed here.
            selectedDate = SelectedDate(month = components[0].toInt(), day = components[1].toInt(), year = components[2].toInt())
        }
    }
}
