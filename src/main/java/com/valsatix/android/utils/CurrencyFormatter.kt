/*
 * Parses an amount that may have commas or surrounding spaces and prints it as whole US dollars.
 */
package com.valsatix.android.utils

import java.text.NumberFormat
import java.util.Locale

/** Money amounts as the screens show them: whole US dollars with grouping, e.g. "$52,000". */
object CurrencyFormatter {

    /** An amount that is not a number is returned as given. */
    fun format(amount: String): String {
        val value = amount.trim().replace(",", "").toDoubleOrNull() ?: return amount
        // Cents are rounded, not cut off: "1,234.56" prints as "$1,235".
        return NumberFormat.getCurrencyInstance(Locale.US).apply { maximumFractionDigits = 0 }.format(value)
    }
}
