/*
 * Holds one immutable snapshot of a contact form: three plain text field states, one
 * string-wrapper field state, an optional autocomplete value and several boolean display flags.
 */
package com.valsatix.android.features.contactinfo

import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.design.ui.textfield.StringWrapperTextFieldState
import com.valsatix.android.pojos.LocationAutoComplete

/**
 * A default instance starts with every field Valid, no autocomplete, showLoading true and every
 * other flag false; copy() yields changed snapshots.
 */
data class ContactInfoState(
    val name: PlainTextFieldState = PlainTextFieldState.Valid(),
    val email: PlainTextFieldState = PlainTextFieldState.Valid(),
    val phoneNumber: PlainTextFieldState = PlainTextFieldState.Valid(),
    val location: StringWrapperTextFieldState = StringWrapperTextFieldState.Valid(),
    val locationAutoComplete: LocationAutoComplete? = null,
    val oneTapApply: Boolean = false,
    val showLocation: Boolean = false,
    val showLoading: Boolean = true,
    val showSaving: Boolean = false,
    val showError: Boolean = false
)
