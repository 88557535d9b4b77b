/*
 * Whether a failed send may be retried, with the server's error.
 */
package com.valsatix.android.event.core

import com.valsatix.android.networking.ErrorResponse

data class ErrorResult(val error: ErrorResponse? = null, val recoverable: Boolean)
