/*
 * Immutable snapshot of the association editing screen. It pairs the name field's state with flags
 * for the error, the saving and removing spinners, the remove button, and the discard and remove
 * dialogs. A default instance has a Valid name and every flag false.
 */
package com.valsatix.android.features.profile.feature.association

import com.valsatix.android.design.ui.textfield.PlainTextFieldState

data class AssociationState(
    val name: PlainTextFieldState = PlainTextFieldState.Valid(),
    val showError: Boolean = false,
    val showSavingProgressIndicator: Boolean = false,
    val showRemovingProgressIndicator: Boolean = false,
    val showRemoveButton: Boolean = false,
    val showDiscardModal: Boolean = false,
    val showRemoveModal: Boolean = false,
)
