/*
 * Holds the states of the name and variant text fields, and both start as valid through default
 * arguments.
 */
package com.valsatix.android.features.experimentation.debugserversidebucketing

import com.valsatix.android.design.ui.textfield.PlainTextFieldState

data class DebugServerSideBucketingUiState(
    val nameTextFieldState: PlainTextFieldState = PlainTextFieldState.Valid(),
    val variantTextFieldState: PlainTextFieldState = PlainTextFieldState.Valid()
)
