package com.valsatix.android.features.onboarding.marketinsights

import androidx.annotation.DrawableRes
import com.valsatix.android.core.wrapper.StringWrapper

/** One insight row: an icon, a headline figure and what it means. */
data class MarketInsightsSection(
    @DrawableRes val imageResId: Int,
    val title: StringWrapper,
    val description: StringWrapper,
)
