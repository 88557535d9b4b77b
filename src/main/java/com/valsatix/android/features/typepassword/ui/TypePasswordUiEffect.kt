/*
 * The two one-off actions TypePasswordFragment.handle acts on: returning the signed-in contact, or
 * opening the reset confirmation for an email.
 */
package com.valsatix.android.features.typepassword.ui

import com.valsatix.android.core.UiEffect
import com.valsatix.android.features.login.repository.ContactResponse

sealed class TypePasswordUiEffect : UiEffect() {
    data class EmailAuthorizationFinished(val contact: ContactResponse) : TypePasswordUiEffect()
    data class OpenForgotPasswordConfirmation(val email: String) : TypePasswordUiEffect()
}
