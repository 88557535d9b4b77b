/*
 * Formats salary figures for the pay screen's state.
 */
package com.valsatix.android.features.onboarding.pay

import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.utils.CurrencyFormatter

import kotlin.math.roundToInt

/**
 * Rounds first, so 25.4f gives 25. A non-null resId makes the text that resource's argument.
 */
internal fun formatSalary(salary: Float, resId: Int? = null): StringWrapper {
    val formatted = CurrencyFormatter.format(salary.roundToInt().toString())
    return resId
        ?.let { StringWrapper.Resource(it, formatted) }
        ?: StringWrapper.Plain(formatted)
}
