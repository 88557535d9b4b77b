package com.valsatix.android.features.login.repository

/**
 * Work that needs a signed-in contact was asked for without one.
 */
class AuthorizationException(message: String?, cause: Throwable?) : Exception(message, cause)
