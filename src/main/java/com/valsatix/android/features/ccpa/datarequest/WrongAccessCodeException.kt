/*
 * Access-code failure with no fields, distinguished from the empty-code case only by type.
 */
package com.valsatix.android.features.ccpa.datarequest

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class WrongAccessCodeException : AccessCodeException()
