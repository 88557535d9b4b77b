/*
 * Snackbar events for location search; the only variant carries a wrapped error message.
 */
package com.valsatix.android.features.locationsearch.ui

import com.valsatix.android.core.wrapper.StringWrapper

internal sealed class LocationSearchSnackbarEvent {
    data class ErrorSnackbarEvent(val message: StringWrapper) : LocationSearchSnackbarEvent()
}
