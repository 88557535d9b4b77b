/*
 * Cancels the user's pending data request and records the attempt in
 * PendingState.cancellationResult through Mavericks' execute. execute moves the result to Loading,
 * then to Success or to Fail with the thrown error. The contact id is read on each call. With
 * nobody signed in, cancel throws NoLoggedInUserException before the repository is called, and the
 * fragment treats that as a reason to leave.
 */
package com.valsatix.android.features.ccpa.datarequest.pending

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.valsatix.android.app.core.mavericks.AssistedViewModelFactory
import com.valsatix.android.app.core.mavericks.HiltMavericksViewModelFactory
import com.valsatix.android.app.managers.UserManager
import com.valsatix.android.features.ccpa.datarequest.NoLoggedInUserException
import com.valsatix.android.repository.AccountRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class PendingRequestViewModel @AssistedInject constructor(
    @Assisted initialState: PendingState,
    private val userManager: UserManager,
    private val accountRepository: AccountRepository,
) : MavericksViewModel<PendingState>(initialState) {

    fun cancelRequest() {
        suspend { cancel(userManager.loggedInContact?.contactId) }.execute {
            copy(cancellationResult = it)
        }
    }

    private suspend fun cancel(contactId: String?) {
        if (contactId == null) {
            throw NoLoggedInUserException()
        }
        accountRepository.cancelDataRequest(contactId)
    }

    /**
     * Entered in the Mavericks factory map by CcpaViewModelsModule, keyed by this class.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<PendingRequestViewModel, PendingState> {
        override fun create(state: PendingState): PendingRequestViewModel
    }

    companion object : MavericksViewModelFactory<PendingRequestViewModel, PendingState> by HiltMavericksViewModelFactory(
        PendingRequestViewModel::class.java
    )
}
