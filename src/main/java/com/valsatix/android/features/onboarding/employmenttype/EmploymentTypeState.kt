/*
 * Immutable data class whose defaults give all three options unselected, progress indicators off,
 * the other field valid and the call-to-action section shown.
 */
package com.valsatix.android.features.onboarding.employmenttype

import com.valsatix.android.design.ui.textfield.PlainTextFieldState

data class EmploymentTypeState(
    val progress: Float = 0.0f,
    val inProgress: Boolean = false,
    val showNextButtonProgress: Boolean = false,
    val fullTime: Boolean = false,
    val partTime: Boolean = false,
    val other: Boolean = false,
    val otherFieldState: PlainTextFieldState = PlainTextFieldState.Valid(),
    val showCtaSection: Boolean = true,
)
