/*
 * Supplies the current time; currentTimestamp() is derived from currentMillis(), so a test that
 * overrides only that gets matching strings.
 */
package com.valsatix.android.utility

import org.joda.time.format.ISODateTimeFormat

/**
 * The clock, behind an interface so that time-dependent rules can be tested with a fixed time.
 */
interface TimeProvider {

    /** Milliseconds since the epoch. */
    fun currentMillis(): Long

    /** The current time as an ISO 8601 timestamp, e.g. 2020-01-01T12:00:00.000Z in UTC. */
    fun currentTimestamp(): String = ISODateTimeFormat.dateTime().print(currentMillis())

    companion object {
        // The real clock. Only currentMillis is overridden, so timestamps are printed in the JVM's
        // default time zone.
        val SYSTEM: TimeProvider = object : TimeProvider {
            override fun currentMillis(): Long = System.currentTimeMillis()
        }
    }
}
