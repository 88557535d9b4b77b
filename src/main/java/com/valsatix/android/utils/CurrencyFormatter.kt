package com.valsatix.android.utils

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/**
 * Formats an amount given as a number string in US dollars, with cents only when there are any:
 * "45000" gives "$45,000", "45.0" gives "$45", "12.5" gives "$12.50".
 */
object CurrencyFormatter {

  fun format(amount: String): String {
    val value = BigDecimal(amount.trim())
    val format = NumberFormat.getCurrencyInstance(Locale.US)
    format.minimumFractionDigits = if (value.stripTrailingZeros().scale() > 0) 2 else 0
    return format.format(value)
  }
}
