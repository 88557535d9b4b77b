/*
 * Holds the deletion request's Async outcome, which starts as Uninitialized.
 */
package com.valsatix.android.features.ccpa.delete.confirmation

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.valsatix.android.features.ccpa.delete.NoLoggedInUserException

data class DeletionConfirmationState(
  val requestResult: Async<Unit> = Uninitialized
) : MavericksState {
  /**
   * Recomputed in each copy; true only when the request failed with NoLoggedInUserException.
   */
  val noUserError = requestResult is Fail && requestResult.error is NoLoggedInUserException
}
