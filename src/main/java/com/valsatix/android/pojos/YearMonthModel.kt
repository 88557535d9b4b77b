/*
 * Models a profile date as a month and a year, converts it both ways between the server and screen
 * forms, and orders dates by year, then month. parse is the single entry point for text from
 * either side. It tries the server pattern, then the slashed one, then a month name, and otherwise
 * gives unset. Month names come from the device locale in both directions, so formatting and
 * parsing agree on one device.
 */
package com.valsatix.android.pojos

import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

/**
 * A month of a year as the profile dates use it. month is 1 to 12, or 0 when only the year is
 * known; year 0 means no date at all (see unset). The server writes "2015-04" (or "2015" for a year
 * alone); the screens show "Apr 2015" (or "2015").
 */
data class YearMonthModel(
    val month: Int,
    val year: Int,
) : Comparable<YearMonthModel> {

    /**
     * Only the year decides, so a month without a year, such as (4, 0), is still unset.
     */
    fun isSet(): Boolean = year > 0

    /** The screens read both forms, isSet and isSet(). */
    val isSet: Boolean
        /**
         * The property getter would compile to isSet() and clash with the function, so it is
         * renamed hasDate on the JVM; hasMonthYear below is renamed for the same reason.
         */
        @JvmName("hasDate") get() = isSet()

    /** A date with its month known, which the month-year picker can preset. */
    fun isMonthYear(): Boolean = isSet() && month in 1..12

    val isMonthYear: Boolean
        @JvmName("hasMonthYear") get() = isMonthYear()

    /**
     * The date as the screens show it: "Apr 2015", "Apr, 2015" with addComma, "2015" with yearOnly
     * or when the month is unknown, "Present" for a current entry and "" when unset.
     */
    fun clientFormat(current: Boolean = false, yearOnly: Boolean = false, addComma: Boolean = false): String = when {
        current -> PRESENT
        !isSet() -> ""
        // The month check keeps monthName from indexing with month 0.
        yearOnly || month !in 1..12 -> year.toString()
        addComma -> "${monthName(month)}, $year"
        else -> "${monthName(month)} $year"
    }

    /**
     * The date as the server takes it, "2015-04" or "2015"; null for a current entry or an unset
     * date, so no end date is sent while the entry is current.
     */
    fun serverFormat(current: Boolean = false): String? = when {
        current || !isSet() -> null
        // The year is zero-padded to four digits: (0, 2015) gives "2015", and year 987 alone gives
        // "0987".
        month !in 1..12 -> String.format(Locale.ROOT, "%04d", year)
        else -> String.format(Locale.ROOT, "%04d-%02d", year, month)
    }

    /**
     * Compares year first, then month, so a year-only date (month 0) sorts before January of the
     * same year.
     */
    override fun compareTo(other: YearMonthModel): Int =
        compareValuesBy(this, other, YearMonthModel::year, YearMonthModel::month)

    companion object {
        private const val PRESENT = "Present"
        // Matches a year, a year-month or a full date with an optional time after T;
        // "2015-04-01T10:00" reads as April 2015, and the day and time are dropped.
        private val SERVER = Regex("""^(\d{4})(?:-(\d{1,2})(?:-\d{1,2})?)?(?:T.*)?$""")
        // Month first, with an optional day: "04/15/2015" reads as April 2015.
        private val SLASHED = Regex("""^(\d{1,2})/(?:\d{1,2}/)?(\d{4})$""")
        // A month word with an optional dot and comma, as in "Apr. 2015" or "April, 2015".
        private val NAMED = Regex("""^(\p{L}+)\.?,?\s+(\d{4})$""")

        fun from(month: Int, year: Int) = YearMonthModel(month, year)

        fun unset() = YearMonthModel(0, 0)

        fun current(): YearMonthModel {
            val now = Calendar.getInstance()
            // Calendar.MONTH counts from 0, so one is added.
            return YearMonthModel(now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR))
        }

        /**
         * Reads either form, server ("2015-04", "2015-04-01", "2015") or client ("Apr 2015",
         * "Apr, 2015", "04/2015", "2015"), and "Present" as the current month. Anything else,
         * null included, gives unset().
         */
        fun parse(text: String?): YearMonthModel {
            val value = text?.trim().orEmpty()
            if (value.isEmpty()) return unset()
            if (value.equals(PRESENT, ignoreCase = true)) return current()
            SERVER.matchEntire(value)?.let { m ->
                val month = m.groupValues[2].toIntOrNull() ?: 0
                // An absent month group is empty and becomes 0, and an out-of-range month such as
                // "2015-13" keeps the year with month 0.
                return YearMonthModel(if (month in 1..12) month else 0, m.groupValues[1].toInt())
            }
            SLASHED.matchEntire(value)?.let { m ->
                val month = m.groupValues[1].toInt()
                return YearMonthModel(if (month in 1..12) month else 0, m.groupValues[2].toInt())
            }
            NAMED.matchEntire(value)?.let { m ->
                val month = monthNumber(m.groupValues[1])
                // An unknown month word falls through to unset rather than keeping the year.
                if (month != 0) return YearMonthModel(month, m.groupValues[2].toInt())
            }
            return unset()
        }

        private fun monthName(month: Int): String = DateFormatSymbols(Locale.getDefault()).shortMonths[month - 1]

        private fun monthNumber(name: String): Int {
            val symbols = DateFormatSymbols(Locale.getDefault())
            // Tries the short names first, with any trailing dot trimmed, then the full names; the
            // isNotEmpty test skips the empty thirteenth entry.
            val index = symbols.shortMonths.indexOfFirst { it.isNotEmpty() && it.trimEnd('.').equals(name, ignoreCase = true) }
                .takeIf { it >= 0 }
                ?: symbols.months.indexOfFirst { it.isNotEmpty() && it.equals(name, ignoreCase = true) }
            // indexOfFirst gives -1 when nothing matches, which maps to 0.
            return if (index in 0..11) index + 1 else 0
        }
    }
}
