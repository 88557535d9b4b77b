/*
 * Immutable state for editing an objective: the description field's validation state plus flags
 * for error, progress indicators, the remove button and discard or remove modals.
 */
package com.valsatix.android.features.profile.feature.objective

import com.valsatix.android.design.ui.textfield.PlainTextFieldState

data class ObjectiveUiState(
    val objectiveDescription: PlainTextFieldState = PlainTextFieldState.Valid(),
    val showError: Boolean = false,
    val showSavingProgressIndicator : Boolean = false,
    val showRemovingProgressIndicator : Boolean = false,
    val showRemoveButton : Boolean = false,
    val showDiscardModal : Boolean = false,
    val showRemoveModal : Boolean= false,
)
