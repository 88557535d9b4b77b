/*
 * Parses ISO-8601 date or date-time strings and prints them as a short US date; blank or
 * unreadable input gives empty text.
 */
package com.valsatix.android.utils

import java.util.Locale
import javax.inject.Inject
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat

/**
 * Shows a server timestamp ("2020-01-05T10:20:00Z" or "2020-01-05") as a date, "Jan 5, 2020";
 * a null or unreadable timestamp gives "".
 */
class TimestampFormatter @Inject constructor() {

  /**
   * Keeps the timestamp's own offset, so the printed day is the one at that offset and not in the
   * device's zone.
   */
  private val parser = ISODateTimeFormat.dateTimeParser().withOffsetParsed()
  private val printer = DateTimeFormat.forPattern("MMM d, yyyy").withLocale(Locale.US)

  fun format(timestamp: String?): String {
    if (timestamp.isNullOrBlank()) return ""
    return try {
      printer.print(parser.parseDateTime(timestamp.trim()))
    } catch (e: IllegalArgumentException) {
      ""
    }
  }
}
