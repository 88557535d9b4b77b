/*
 * Holds the outcome of the account-deletion cancellation as Mavericks state.
 */
package com.valsatix.android.features.ccpa.delete.pending

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.valsatix.android.features.ccpa.delete.NoLoggedInUserException

data class DeletionPendingState(val cancellationResult: Async<Unit> = Uninitialized): MavericksState {
    /**
     * Computed whenever a state is built, copies included. It is true only for a failure caused by
     * NoLoggedInUserException, and false while the call is loading or after it succeeds.
     */
    val noUserError = cancellationResult is Fail && cancellationResult.error is NoLoggedInUserException
}
