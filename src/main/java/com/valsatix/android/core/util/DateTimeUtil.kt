/*
 * Converts 12-hour clock text to minutes after midnight. It also computes how long to wait so that
 * a delayed moment lands inside a daily local-time window, with both sides measured in minutes of
 * the day.
 */
package com.valsatix.android.core.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object DateTimeUtil {

    private const val MINUTES_IN_DAY = 24 * 60
    private const val MILLIS_IN_MINUTE = 60_000L

    /** "08:00 PM" to minutes after midnight (1200). Throws on text in another form. */
    fun parse12HourFormat(time: String): Int {
        // The US locale lets the AM/PM marker parse whatever the device language. UTC means the
        // millis of the parsed 1970-01-01 time carry no zone offset.
        val format = SimpleDateFormat("hh:mm a", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val date = format.parse(time.trim()) ?: throw IllegalArgumentException("not a 12-hour time: $time")
        // For example, "08:00 PM" parses to 72,000,000 ms, which divided by 60,000 gives 1200.
        return (date.time / MILLIS_IN_MINUTE).toInt()
    }

    /**
     * The delay from [nowMillis] of at least [minDelayMillis] whose end falls within the daily
     * window [windowStartMins, windowEndMins] of local time: a moment before the window moves to
     * its start that day, one after it to its start the next day.
     */
    fun getDelayWithinTimeWindow(
        windowStartMins: Int,
        windowEndMins: Int,
        nowMillis: Long,
        minDelayMillis: Long,
        timeZone: TimeZone = TimeZone.getDefault(),
    ): Long {
        val target = Calendar.getInstance(timeZone).apply { timeInMillis = nowMillis + minDelayMillis }
        val minuteOfDay = target.get(Calendar.HOUR_OF_DAY) * 60 + target.get(Calendar.MINUTE)
        // Take the window 540..1260, that is 9:00 to 21:00. A target of 8:15 becomes 9:00 that
        // day, 22:30 becomes 9:00 the next day, and 14:00 is kept, so the delay is exactly
        // minDelayMillis. Seconds are ignored, so 21:00:40 counts as inside.
        when {
            minuteOfDay < windowStartMins -> target.setMinuteOfDay(windowStartMins)
            minuteOfDay > windowEndMins -> {
                target.add(Calendar.DAY_OF_YEAR, 1)
                target.setMinuteOfDay(windowStartMins)
            }
        }
        return target.timeInMillis - nowMillis
    }

    private fun Calendar.setMinuteOfDay(minutes: Int) {
        set(Calendar.HOUR_OF_DAY, (minutes % MINUTES_IN_DAY) / 60)
        set(Calendar.MINUTE, minutes % 60)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
