/*
 * One-off snackbar requests; the only kind carries a wrapped error message to display.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui

import com.valsatix.android.core.wrapper.StringWrapper

sealed class PersonalInfoSnackbarEvent {

    data class ErrorSnackbarEvent(val message: StringWrapper) : PersonalInfoSnackbarEvent()
}
