/*
 * Holds the asynchronous result of fetching the account's deletion status for the status screen,
 * starting as Uninitialized.
 */
package com.valsatix.android.features.ccpa.delete.status

import androidx.compose.runtime.internal.StabilityInferred
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.valsatix.android.features.ccpa.delete.NoLoggedInUserException
import com.valsatix.android.pojos.AccountDeletionStatus

@StabilityInferred(parameters = 0)
data class DeletionStatusState(val deletionStatus: Async<AccountDeletionStatus> = Uninitialized) : MavericksState {
  /**
   * True only when the fetch failed with NoLoggedInUserException; loading, success or any other
   * failure gives false.
   */
  val noUserError: Boolean
    get() = deletionStatus is Fail && deletionStatus.error is NoLoggedInUserException
}
