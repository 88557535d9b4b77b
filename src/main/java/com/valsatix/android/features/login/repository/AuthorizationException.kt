package com.valsatix.android.features.login.repository

/**
 * A call that needs a signed-in contact was made without one, or the server refused the session.
 */
class AuthorizationException(message: String?, cause: Throwable?) : Exception(message, cause)
