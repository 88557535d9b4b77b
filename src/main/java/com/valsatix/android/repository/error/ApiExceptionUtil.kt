/*
 * Chooses what a screen shows after a failed call, from the exception alone.
 */
package com.valsatix.android.repository.error

import androidx.annotation.StringRes
import com.valsatix.android.core.wrapper.StringWrapper
import kotlinx.coroutines.CancellationException

/**
 * The message to show the user for a failed call.
 */
object ApiExceptionUtil {

    /**
     * The backend's own message when it gave one, else the default; null (show nothing) when the
     * work was only cancelled.
     */
    fun userMessage(exception: Throwable, @StringRes defaultResId: Int): StringWrapper? = when {
        // Checked first, so a cancelled coroutine never shows an error.
        exception is CancellationException -> null
        // UnauthorizedException is not an ApiException, so it gets the default text.
        exception is ApiException && !exception.message.isNullOrBlank() -> StringWrapper.Plain(exception.message!!)
        else -> StringWrapper.Resource(defaultResId)
    }
}
