package com.valsatix.android.event.core

import org.joda.time.format.ISODateTimeFormat

interface TimestampFormatter {

    /**
     * Formats [millis] in an implementation dependent manner.
     */
    fun format(millis: Long): String

    companion object Factory {

        /**
         * A version of ISO date format supported by Joda.
         */
        val ISO = object : TimestampFormatter {

            // Prints with the default time zone and millisecond precision, e.g.
            // 2020-01-01T12:00:00.000Z in UTC.
            private val formatter = ISODateTimeFormat.dateTime()

            override fun format(millis: Long): String {
                return formatter.print(millis)
            }
        }
    }
}
