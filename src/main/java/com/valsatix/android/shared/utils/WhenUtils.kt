package com.valsatix.android.shared.utils

/**
 * Makes a `when` used as a statement an expression, so the compiler insists that it covers
 * every case.
 */
val <T> T.ensureExhaustiveWhen: T
    get() = this
