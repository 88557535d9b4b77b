/*
 * Checks YearMonthModel's parsing of server and client date strings, its formatting back to both
 * forms, its ordering and its month-year check. setUp pins the default locale to US before each
 * test and tearDown puts the saved one back, so month abbreviations such as "Apr" come out the
 * same on every machine.
 */
package com.valsatix.android.pojos

import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class YearMonthModelTest {
    private lateinit var locale: Locale

    @Before
    fun setUp() {
        // Saved before it is replaced, so tearDown can restore whatever default the test run
        // started with.
        locale = Locale.getDefault()
        Locale.setDefault(Locale.US)
    }

    @After
    fun tearDown() = Locale.setDefault(locale)

    @Test
    fun readsServerAndClientForms() {
        assertEquals(YearMonthModel(4, 2015), YearMonthModel.parse("2015-04"))
        assertEquals(YearMonthModel(4, 2015), YearMonthModel.parse("2015-04-01"))
        assertEquals(YearMonthModel(4, 2015), YearMonthModel.parse("Apr 2015"))
        assertEquals(YearMonthModel(4, 2015), YearMonthModel.parse("Apr, 2015"))
        assertEquals(YearMonthModel(4, 2015), YearMonthModel.parse("04/2015"))
        // A bare year parses with month 0, meaning no known month; isMonthYear treats that case as
        // false further down.
        assertEquals(YearMonthModel(0, 2015), YearMonthModel.parse("2015"))
        assertFalse(YearMonthModel.parse(null).isSet())
        assertFalse(YearMonthModel.parse("soon").isSet())
    }

    @Test
    fun writesBothForms() {
        val date = YearMonthModel.from(4, 2015)
        assertEquals("Apr 2015", date.clientFormat())
        assertEquals("Apr, 2015", date.clientFormat(addComma = true))
        assertEquals("2015", date.clientFormat(yearOnly = true))
        assertEquals("Present", date.clientFormat(current = true))
        assertEquals("2015-04", date.serverFormat())
        assertNull(date.serverFormat(current = true))
        assertNull(YearMonthModel.unset().serverFormat())
        // Round trip: the client form "Apr 2015" parses back to an equal value.
        assertEquals(date, YearMonthModel.parse(date.clientFormat()))
    }

    @Test
    fun ordersByYearThenMonth() {
        // The year decides first: December 2014 sorts before January 2015 even though 12 > 1.
        assertTrue(YearMonthModel.from(12, 2014) < YearMonthModel.from(1, 2015))
        assertTrue(YearMonthModel.from(3, 2015) < YearMonthModel.from(4, 2015))
    }

    @Test
    fun monthYearOnlyWithAKnownMonth() {
        assertTrue(YearMonthModel(4, 2015).isMonthYear)
        assertFalse(YearMonthModel(0, 2015).isMonthYear())
        assertFalse(YearMonthModel.unset().isMonthYear)
    }
}
