/*
 * Loads the logged-in user's account deletion status into DeletionStatusState. Instances are
 * created through the companion factory, which delegates both creation and initial state to a
 * HiltMavericksViewModelFactory for this class. The init block starts the first fetch, and
 * refreshStatus can be called again to refetch, each time routing the result through Mavericks'
 * execute into the state.
 */
package com.valsatix.android.features.ccpa.delete.status

import androidx.compose.runtime.internal.StabilityInferred
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.valsatix.android.app.core.mavericks.AssistedViewModelFactory
import com.valsatix.android.app.core.mavericks.HiltMavericksViewModelFactory
import com.valsatix.android.app.managers.UserManager
import com.valsatix.android.features.ccpa.delete.NoLoggedInUserException
import com.valsatix.android.pojos.AccountDeletionStatus
import com.valsatix.android.repository.AccountRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

@StabilityInferred(parameters = 0)
class DeletionStatusViewModel @AssistedInject constructor(
    @Assisted initialState: DeletionStatusState,
    private val userManager: UserManager,
    private val accountRepository: AccountRepository,
) : MavericksViewModel<DeletionStatusState>(initialState) {

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<DeletionStatusViewModel, DeletionStatusState> {
        override fun create(state: DeletionStatusState): DeletionStatusViewModel
    }

    companion object : MavericksViewModelFactory<DeletionStatusViewModel, DeletionStatusState> {
        private val hiltFactory = HiltMavericksViewModelFactory<DeletionStatusViewModel, DeletionStatusState>(DeletionStatusViewModel::class.java)
        override fun create(viewModelContext: ViewModelContext, state: DeletionStatusState): DeletionStatusViewModel? {
            return hiltFactory.create(viewModelContext, state)
        }

        override fun initialState(viewModelContext: ViewModelContext): DeletionStatusState? {
            return hiltFactory.initialState(viewModelContext)
        }
    }

    /**
     * Fetching at construction moves the state out of Uninitialized as soon as the view model
     * exists.
     */
    init {
        refreshStatus()
    }

    private suspend fun requestDeletionStatus(contactId: String?): AccountDeletionStatus {
        // A null contact id fails the request with NoLoggedInUserException before the repository
        // is called; that failure is what noUserError detects.
        contactId ?: throw NoLoggedInUserException()
        return accountRepository.deletionStatus(contactId)
    }

    fun refreshStatus() {
        // The contact id is read inside the suspend block, so each refresh uses the contact logged
        // in at that moment. execute stores Loading first, then Success with the status or Fail
        // with the thrown error; for example, no logged-in contact yields
        // Fail(NoLoggedInUserException).
        suspend {
            requestDeletionStatus(userManager.loggedInContact?.contactId)
        }.execute { copy(deletionStatus = it) }
    }
}
