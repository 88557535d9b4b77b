/*
 * Immutable state for the industry selection screen, in which fromPreferences alone decides the
 * action label and whether the progress and back controls appear.
 */
package com.valsatix.android.features.onboarding.industry

import com.valsatix.android.R
import com.valsatix.android.design.EvergreenIcon

data class IndustryState(
    val selections: List<IndustrySelection> = emptyList(),
    val startIcon: EvergreenIcon? = null,
    val endIcon: EvergreenIcon? = null,
    val progress: Float = 0f,
    val inProgress: Boolean = false,
    val showNextButtonProgress: Boolean = false,
    val fromPreferences: Boolean = false
) {
    /**
     * Body properties are left out of equals and copy parameters, but copy recomputes them from
     * fromPreferences.
     */
    val nextResId = if(fromPreferences) R.string.action_update else R.string.action_next
    val showProgress = !fromPreferences
    val backVisible = !fromPreferences
}
