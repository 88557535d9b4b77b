package com.valsatix.android.repository.error

/**
 * A call that needs a signed-in contact was made without one, or the backend refused the session
 * (HTTP 401).
 */
class UnauthorizedException(message: String? = null) : Exception(message)
