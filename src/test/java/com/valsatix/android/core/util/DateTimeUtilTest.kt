package com.valsatix.android.core.util

import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

class DateTimeUtilTest {

    private val utc = TimeZone.getTimeZone("UTC")
    private val start = DateTimeUtil.parse12HourFormat("08:00 AM")
    private val end = DateTimeUtil.parse12HourFormat("08:00 PM")
    private val hour = 3_600_000L

    private fun at(hourOfDay: Int): Long = Calendar.getInstance(utc).apply {
        clear()
        set(2024, Calendar.MARCH, 4, hourOfDay, 0)
    }.timeInMillis

    @Test
    fun parsesTwelveHourTimes() {
        assertEquals(480, start)
        assertEquals(1200, end)
        assertEquals(0, DateTimeUtil.parse12HourFormat("12:00 AM"))
    }

    @Test
    fun keepsDelayEndingInsideWindow() {
        assertEquals(2 * hour, DateTimeUtil.getDelayWithinTimeWindow(start, end, at(10), 2 * hour, utc))
    }

    @Test
    fun movesEarlyMorningToWindowStart() {
        assertEquals(6 * hour, DateTimeUtil.getDelayWithinTimeWindow(start, end, at(1), hour, utc))
    }

    @Test
    fun movesLateEveningToNextMorning() {
        assertEquals(11 * hour, DateTimeUtil.getDelayWithinTimeWindow(start, end, at(19), 2 * hour, utc))
    }
}
