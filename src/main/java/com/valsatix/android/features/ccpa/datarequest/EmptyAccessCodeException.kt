/*
 * Access-code failure with no message or data, told apart only by its type.
 */
package com.valsatix.android.features.ccpa.datarequest

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class EmptyAccessCodeException : AccessCodeException()
