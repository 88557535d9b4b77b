/*
 * Sealed parent of the access-code failures, so a when expression can match its subclasses
 * exhaustively.
 */
package com.valsatix.android.features.ccpa.datarequest

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class AccessCodeException : Exception()
