package com.valsatix.android.repository.error

/**
 * A call the backend answered with an error status; [message] is the backend's error message for
 * the user, when it gave one.
 */
class ApiException(
    val code: Int,
    message: String?,
    cause: Throwable? = null,
) : Exception(message, cause)
