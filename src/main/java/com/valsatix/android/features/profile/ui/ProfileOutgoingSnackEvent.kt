/*
 * Closed set of snackbar events whose one case, ShowError, carries the message text.
 */
package com.valsatix.android.features.profile.ui

import com.valsatix.android.core.wrapper.StringWrapper

sealed class ProfileOutgoingSnackEvent {
    class ShowError(val text: StringWrapper) : ProfileOutgoingSnackEvent()
}
