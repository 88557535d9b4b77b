/*
 * Cancels a pending account deletion for the logged-in user and publishes the progress as state.
 * cancelRequest runs cancelAccount through Mavericks execute, which moves cancellationResult to
 * Loading and then to Success or Fail. The companion factory builds instances through Hilt using
 * the assisted Factory.
 */
package com.valsatix.android.features.ccpa.delete.pending

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.valsatix.android.app.core.mavericks.AssistedViewModelFactory
import com.valsatix.android.app.core.mavericks.HiltMavericksViewModelFactory
import com.valsatix.android.app.managers.UserManager
import com.valsatix.android.features.ccpa.delete.NoLoggedInUserException
import com.valsatix.android.repository.AccountRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class DeletionPendingViewModel @AssistedInject constructor(
    @Assisted initialState: DeletionPendingState,
    private val userManager: UserManager,
    private val accountRepository: AccountRepository,
) : MavericksViewModel<DeletionPendingState>(initialState) {

    fun cancelRequest() {
        suspend { cancelAccount(userManager.loggedInContact?.contactId) }.execute {
            copy(cancellationResult = it)
        }
    }

    private suspend fun cancelAccount(contactId: String?) {
        // With no logged-in contact, throwing skips the repository call and becomes a Fail. The
        // state's noUserError then reports that failure.
        if (contactId == null) {
            throw NoLoggedInUserException()
        }

        accountRepository.cancelAccountDeletion(contactId)
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<DeletionPendingViewModel, DeletionPendingState> {
        override fun create(state: DeletionPendingState): DeletionPendingViewModel
    }

    companion object : MavericksViewModelFactory<DeletionPendingViewModel, DeletionPendingState> by HiltMavericksViewModelFactory(
        DeletionPendingViewModel::class.java
    )

}
