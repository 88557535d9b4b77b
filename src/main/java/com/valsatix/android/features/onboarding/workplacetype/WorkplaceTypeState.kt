/*
 * Holds the screen state for picking workplace types; the derived properties at the bottom are
 * computed from the constructor values when each instance is made, so a copy with new values
 * recomputes them.
 */
package com.valsatix.android.features.onboarding.workplacetype

import com.valsatix.android.R
import com.valsatix.android.design.EvergreenIcon

data class WorkplaceTypeState(
    val workplaceTypes: List<WorkplaceType> = emptyList(),
    val progress: Float = 0.0f,
    val startIcon: EvergreenIcon? = null,
    val endIcon: EvergreenIcon? = null,
    val inProgress: Boolean = false,
    val showNextButtonProgress: Boolean = false,
    val fromPreferences: Boolean = false,
) {
    val nextResId = if (fromPreferences) R.string.action_update else R.string.action_next
    /**
     * Stays false for an empty list and turns true once any one entry is selected.
     */
    val nextEnabled = workplaceTypes.any { it.selected }
    /**
     * When fromPreferences is true, both the progress indicator and the back control are hidden.
     */
    val showProgress = !fromPreferences
    val backVisible = !fromPreferences
}
