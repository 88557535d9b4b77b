/*
 * Lists the two pay intervals, each tied to a string resource for its label.
 */
package com.valsatix.android.features.onboarding

import androidx.annotation.StringRes
import com.valsatix.android.R

enum class SalaryInterval(@param:StringRes val resId: Int) {
    YEARLY(R.string.onboarding_review_preferences_pay_yearly),
    HOURLY(R.string.onboarding_review_preferences_pay_hourly),
}
