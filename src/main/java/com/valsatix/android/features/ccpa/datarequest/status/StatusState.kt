/*
 * Holds the status screen's state: the async result of looking up the data request and the user's
 * email, which stays empty until it is set.
 */
package com.valsatix.android.features.ccpa.datarequest.status

import androidx.compose.runtime.internal.StabilityInferred
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.valsatix.android.features.ccpa.datarequest.NoLoggedInUserException
import com.valsatix.android.pojos.DataRequestResult

@StabilityInferred(parameters = 0)
data class StatusState(
    val requestResult: Async<DataRequestResult> = Uninitialized,
    val userEmail: String = ""
) : MavericksState {
    /**
     * This is true only for a Fail caused by NoLoggedInUserException; other errors, Loading,
     * Success and Uninitialized all give false.
     */
    val noUserError =
        requestResult is Fail && requestResult.error is NoLoggedInUserException
}
