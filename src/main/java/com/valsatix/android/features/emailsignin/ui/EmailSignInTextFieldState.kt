/*
 * Holds a text field's state: either its accepted string value, or an error message wrapped in a
 * StringWrapper.
 */
package com.valsatix.android.features.emailsignin.ui

import com.valsatix.android.core.wrapper.StringWrapper

sealed class EmailSignInTextFieldState {
  data class Valid(val value: String) : EmailSignInTextFieldState()
  data class Error(val error: StringWrapper) : EmailSignInTextFieldState()
}
