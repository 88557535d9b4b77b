/*
 * Defines the logging calls that plain Kotlin code can depend on; TimberLogger forwards each call
 * unchanged to Timber.
 */
package com.valsatix.android.utility

import timber.log.Timber
import javax.inject.Inject

/**
 * Logging behind an interface, so that classes outside Android (and their tests) can log.
 */
interface Logger {
    fun d(message: String)
    fun w(message: String)
    fun e(t: Throwable?, message: String)
}

/** Logs through Timber. */
class TimberLogger @Inject constructor() : Logger {
    override fun d(message: String) = Timber.d(message)
    override fun w(message: String) = Timber.w(message)
    /**
     * t may be null and is passed straight to Timber along with the message.
     */
    override fun e(t: Throwable?, message: String) = Timber.e(t, message)
}
