/*
 * Signals that no user is logged in; as an IllegalStateException it stays outside the sealed
 * access-code family.
 */
package com.valsatix.android.features.ccpa.datarequest

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class NoLoggedInUserException : IllegalStateException()
