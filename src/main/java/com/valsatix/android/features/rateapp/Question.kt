/*
 * Holds the string resource ids for one rating prompt and its two button labels.
 */
package com.valsatix.android.features.rateapp

import androidx.annotation.StringRes

data class Question(
    @StringRes val question: Int,
    @StringRes val positive: Int,
    @StringRes val negative: Int
)
