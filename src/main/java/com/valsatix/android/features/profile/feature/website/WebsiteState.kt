/*
 * Holds four profile link fields and three display flags together as one immutable value.
 */
package com.valsatix.android.features.profile.feature.website

import com.valsatix.android.design.ui.textfield.PlainTextFieldState

/**
 * Defaults are Valid() fields and false flags, so a no-argument instance needs no input; changes
 * go through copy().
 */
data class WebsiteState(
    val website: PlainTextFieldState = PlainTextFieldState.Valid(),
    val twitter: PlainTextFieldState = PlainTextFieldState.Valid(),
    val linkedin: PlainTextFieldState = PlainTextFieldState.Valid(),
    val facebook: PlainTextFieldState = PlainTextFieldState.Valid(),
    val showError: Boolean = false,
    val showSaving: Boolean = false,
    val showDiscardModal: Boolean = false,
)
