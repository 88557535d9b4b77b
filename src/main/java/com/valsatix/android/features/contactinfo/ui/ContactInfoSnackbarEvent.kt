/*
 * Snackbar events for the contact info screen, holding only an error with a wrapped message.
 */
package com.valsatix.android.features.contactinfo.ui

import com.valsatix.android.core.wrapper.StringWrapper

sealed class ContactInfoSnackbarEvent {
    data class ErrorSnackbarEvent(
        val message: StringWrapper,
    ) : ContactInfoSnackbarEvent()
}
