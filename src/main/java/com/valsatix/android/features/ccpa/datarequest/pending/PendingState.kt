package com.valsatix.android.features.ccpa.datarequest.pending

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.valsatix.android.features.ccpa.datarequest.NoLoggedInUserException

/**
 * A data request being prepared; the user may cancel it.
 */
data class PendingState(val cancellationResult: Async<Unit> = Uninitialized) : MavericksState {
    /** True only after a cancellation failed because nobody is signed in. */
    val noUserError = cancellationResult is Fail && cancellationResult.error is NoLoggedInUserException
}
