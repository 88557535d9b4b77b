/*
 * Immutable snapshot of the certificate editor. It holds four field states (name, authority, year
 * and description), each starting Valid. Alongside them are flags for the error, the saving and
 * removing spinners, the remove control, and the discard and remove dialogs, all false by default.
 */
package com.valsatix.android.features.profile.feature.certificate

import com.valsatix.android.design.ui.textfield.PlainTextFieldState

data class CertificateState(
    val name: PlainTextFieldState = PlainTextFieldState.Valid(),
    val authority: PlainTextFieldState = PlainTextFieldState.Valid(),
    val year: PlainTextFieldState = PlainTextFieldState.Valid(),
    val description: PlainTextFieldState = PlainTextFieldState.Valid(),
    val showError: Boolean = false,
    val showSavingProgressIndicator: Boolean = false,
    val showRemove: Boolean = false,
    val showRemovingProgressIndicator: Boolean = false,
    val showDiscardModal: Boolean = false,
    val showRemoveModal: Boolean = false,
)
