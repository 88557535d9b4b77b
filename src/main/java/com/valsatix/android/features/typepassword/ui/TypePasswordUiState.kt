/*
 * Drives TypePasswordScreen: the field with any error, plus one loading flag per button, both
 * false by default.
 */
package com.valsatix.android.features.typepassword.ui

import com.valsatix.android.design.ui.textfield.PlainTextFieldState

data class TypePasswordUiState(
    val passwordFieldState: PlainTextFieldState = PlainTextFieldState.Valid(),
    val isSignInLoading: Boolean = false,
    val isForgotPasswordLoading: Boolean = false,
)
