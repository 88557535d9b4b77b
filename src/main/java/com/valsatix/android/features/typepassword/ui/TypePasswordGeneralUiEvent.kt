/*
 * Events the type-password screen emits: a finished email authorization carrying the contact, or
 * opening the forgot-password confirmation for an email.
 */
package com.valsatix.android.features.typepassword.ui

import com.valsatix.android.features.login.repository.ContactResponse

sealed class TypePasswordGeneralUiEvent {
    data class EmailAuthorizationFinished(val contact: ContactResponse) : TypePasswordGeneralUiEvent()
    data class OpenForgotPasswordConfirmation(val email: String) : TypePasswordGeneralUiEvent()
}
