/*
 * Holds five histogram statistics as wrapped display text, each with a default, so callers may
 * supply only the figures they have.
 */
package com.valsatix.android.features.onboarding.pay

import com.valsatix.android.core.wrapper.StringWrapper

data class HistogramData(
    val min: StringWrapper = StringWrapper.Plain(""),
    val median: StringWrapper = StringWrapper.Plain(""),
    val max: StringWrapper = StringWrapper.Plain(""),
    val mean: StringWrapper = StringWrapper.Plain(""),
    val nationalMean: StringWrapper = StringWrapper.Plain(""),
)
