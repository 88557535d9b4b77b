/*
 * Immutable state for the urgency step; the chosen urgency and whether Next is enabled are
 * computed from the flags whenever an instance is built, including by copy().
 */
package com.valsatix.android.features.onboarding.urgency

import com.valsatix.android.pojos.onboarding.Urgency

data class UrgencyState(
    val progress: Float = 0F,
    val inProgress: Boolean = false,
    val showNextButtonProgress: Boolean = false,

    // selection
    val urgent: Boolean = false,
    val soon: Boolean = false,
    val later: Boolean = false,
) {
    /**
     * Urgent is checked first, then soon, then later. For example, soon and later both true gives
     * SOON.
     */
    val urgency: Urgency = when {
        urgent -> Urgency.URGENT
        soon -> Urgency.SOON
        later -> Urgency.LATER
        else -> Urgency.URGENCY_UNSPECIFIED
    }

    val nextEnabled: Boolean = urgency != Urgency.URGENCY_UNSPECIFIED
}
