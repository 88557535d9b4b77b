/*
 * Retries a Result-returning suspend block on IOException failures, doubling the wait each time.
 */
package com.valsatix.android.core.util

import java.io.IOException
import kotlinx.coroutines.delay

/**
 * Runs [block] and runs it again while it fails with an [IOException], up to [times] runs in all,
 * waiting [initialDelayMillis] before the first retry and twice as long before each next one.
 * Other failures are returned at once.
 */
suspend fun <T> retryIOResult(
    times: Int = 3,
    initialDelayMillis: Long = 1_000L,
    block: suspend () -> Result<T>,
): Result<T> {
    var waitMillis = initialDelayMillis
    var result = block()
    repeat(times - 1) {
        // Success or a non-IO failure returns here. With times of zero or less, repeat runs
        // nothing and the first result is returned.
        if (result.exceptionOrNull() !is IOException) return result
        delay(waitMillis)
        waitMillis *= 2
        result = block()
    }
    return result
}
