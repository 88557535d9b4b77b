/*
 * Immutable state for the executive-summary editor: the description field starts Valid, and every
 * flag for errors, progress, the remove button and modals starts false.
 */
package com.valsatix.android.features.profile.feature.executivesummary

import com.valsatix.android.design.ui.textfield.PlainTextFieldState

data class ExecutiveSummaryUiState(
    val executiveSummaryDescription: PlainTextFieldState = PlainTextFieldState.Valid(),
    val showError: Boolean = false,
    val showSavingProgressIndicator: Boolean = false,
    val showRemovingProgressIndicator: Boolean = false,
    val showRemoveButton: Boolean = false,
    val showDiscardModal: Boolean = false,
    val showRemoveModal: Boolean = false,
)
