/*
 * Converts between "month/day/year" text, Calendar and SelectedDate, and builds a long
 * weekday-date line whose day number gets an ordinal suffix resource from order.
 */
package com.valsatix.android.features.screeningquestions.interviewquestion

import android.content.Context
import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import java.util.Calendar
import java.util.Locale

internal object InterviewQuestionUtil {
    // Parses a "month/day/year" string.
    internal fun String.toCalendar(): Calendar {
        // Needs at least three numeric parts; fewer throws IndexOutOfBoundsException, and
        // non-numeric parts throw NumberFormatException.
        val dateParts = split("/")
        // Calendar months are zero-based, so a month part of 3 becomes 2.
        val month = dateParts[0].toInt() - 1
        val day = dateParts[1].toInt()
        val year = dateParts[2].toInt()
        val calendar = Calendar.getInstance()
        // Only date fields are set; time-of-day keeps the current time from getInstance.
        calendar.set(year, month, day)
        return calendar
    }
    internal fun Calendar.dayText(context: Context) = String.format(
        "%s, %s %s %d", getDisplayName(
            Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()
        ), getDisplayName(
            Calendar.MONTH, Calendar.LONG, Locale.getDefault()
        ), get(
            Calendar.DAY_OF_MONTH
        ).order().get(context), get(
            Calendar.YEAR
        )
    )

    internal fun Int.order(): StringWrapper {
        val ones = this%10
        // 11, 12 and 13 take "th": 112 has ones 2 but teens 12, so th; 22 gives nd.
        val teens = this%100
        return when {
            ones == 1 && teens != 11 -> StringWrapper.Resource(R.string.date_picker_st, this)
            ones == 2 && teens != 12 -> StringWrapper.Resource(R.string.date_picker_nd, this)
            ones == 3 && teens != 13 -> StringWrapper.Resource(R.string.date_picker_rd, this)
            else -> StringWrapper.Resource(R.string.date_picker_th, this)
        }
    }

    internal fun Calendar.toSelectedDate() = SelectedDate(
        get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH), get(Calendar.YEAR)
    )

    data class SelectedDate(
        val month: Int = -1, val day: Int = -1, val year: Int = -1
    ) {
        // Unset defaults of -1 print as "-1/-1/-001".
        override fun toString() = String.format("%02d/%02d/%04d", month, day, year)
    }
}
