/*
 * Wraps any value, nullable ones included, in a Mavericks Success result.
 */
package com.valsatix.android.app.core.mavericks

import com.airbnb.mvrx.Success

public fun <T> T.asAsyncSuccess(): Success<T> =
    Success(this)
