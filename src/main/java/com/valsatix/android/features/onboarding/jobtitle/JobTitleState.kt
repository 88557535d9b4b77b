/*
 * Holds the job-title screen state; the body properties are computed once at construction from the
 * constructor values, so each copy() recomputes them.
 */
package com.valsatix.android.features.onboarding.jobtitle

import com.valsatix.android.R
import com.valsatix.android.design.EvergreenIcon
import com.valsatix.android.design.ui.textfield.PlainTextFieldState

data class JobTitleState(
    val jobTitle: PlainTextFieldState = PlainTextFieldState.Valid(),
    val startIcon: EvergreenIcon? = null,
    val endIcon: EvergreenIcon? = null,
    val progress: Float = 0f,
    val inProgress: Boolean = false,
    val showNextButtonProgress: Boolean = false,
    val fromPreferences: Boolean = false,
    val textFieldSelected: Boolean = false,
) {

    /**
     * When opened from preferences, the button reads as an update, and progress and back are
     * hidden.
     */
    val nextResId: Int = if (fromPreferences) R.string.action_update else R.string.action_next

    /**
     * False for empty or whitespace-only text such as "  ".
     */
    val nextEnabled: Boolean = jobTitle.text.isNotBlank()

    val showProgress: Boolean = !fromPreferences

    val backVisible: Boolean = !fromPreferences
}
