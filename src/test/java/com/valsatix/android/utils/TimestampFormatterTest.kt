/*
 * Checks that TimestampFormatter renders ISO timestamps and bare dates as a short date, and gives
 * an empty string for null, blank or unreadable input.
 */
package com.valsatix.android.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class TimestampFormatterTest {
    private val formatter = TimestampFormatter()

    @Test
    fun showsTheDateOfServerTimestamps() {
        assertEquals("Jan 5, 2020", formatter.format("2020-01-05T10:20:00Z"))
        // 23:30 at -05:00 is Jan 6 in UTC, yet Jan 5 is expected.
        assertEquals("Jan 5, 2020", formatter.format("2020-01-05T23:30:00-05:00"))
        assertEquals("Dec 31, 2019", formatter.format("2019-12-31"))
    }

    @Test
    fun missingOrUnreadableTimestampsShowNothing() {
        assertEquals("", formatter.format(null))
        assertEquals("", formatter.format(" "))
        assertEquals("", formatter.format("yesterday"))
    }
}
