/*
 * Holds the Mavericks state of a new data request: the async result of the request, which stays
 * Uninitialized until the view model runs it.
 */
package com.valsatix.android.features.ccpa.datarequest.newrequest

import androidx.compose.runtime.internal.StabilityInferred
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

@StabilityInferred(parameters = 0)
data class NewRequestState(
    val requestResult: Async<Unit> = Uninitialized,
) : MavericksState
