/*
 * Password field state: either the accepted text value or an error message wrapped for display.
 */
package com.valsatix.android.features.typepassword.ui

import com.valsatix.android.core.wrapper.StringWrapper

sealed class TypePasswordTextFieldState {
    data class Valid(val value: String) : TypePasswordTextFieldState()
    data class Error(val error: StringWrapper) : TypePasswordTextFieldState()
}
