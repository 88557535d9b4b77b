/*
 * Loads the data request status for the logged-in contact and publishes it into StatusState. On
 * creation it copies the contact's email into state, then starts the first fetch. Calling
 * refreshStatus repeats the fetch. Each fetch runs through Mavericks execute, which sets
 * requestResult to Loading and then to Success or Fail.
 */
package com.valsatix.android.features.ccpa.datarequest.status

import androidx.compose.runtime.internal.StabilityInferred
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.valsatix.android.app.core.mavericks.AssistedViewModelFactory
import com.valsatix.android.app.core.mavericks.HiltMavericksViewModelFactory
import com.valsatix.android.app.managers.UserManager
import com.valsatix.android.features.ccpa.datarequest.NoLoggedInUserException
import com.valsatix.android.pojos.DataRequestResult
import com.valsatix.android.repository.AccountRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

@StabilityInferred(parameters = 0)
class StatusViewModel @AssistedInject constructor(
    @Assisted initialState: StatusState,
    private val userManager: UserManager,
    private val accountRepository: AccountRepository,
) : MavericksViewModel<StatusState>(initialState) {

    init {
        // The email is set only when both the contact and its email address are non-null;
        // otherwise userEmail keeps the value from the initial state.
        userManager.loggedInContact?.emailAddress?.let { email ->
            setState { copy(userEmail = email) }
        }
        refreshStatus()
    }

    /**
     * A null contact id is raised as NoLoggedInUserException, so execute records it as a Fail that
     * StatusState.noUserError detects.
     */
    private suspend fun fetchRequestStatus(contactId: String?): DataRequestResult {
        if (contactId == null) {
            throw NoLoggedInUserException()
        }
        return accountRepository.dataRequestStatus(contactId)
    }

    /**
     * The contact id is read from userManager on each call rather than stored, so every refresh
     * uses the contact logged in at that moment.
     */
    fun refreshStatus() {
        suspend {
            fetchRequestStatus(userManager.loggedInContact?.contactId)
        }.execute { copy(requestResult = it) }
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<StatusViewModel, StatusState> {
        override fun create(state: StatusState): StatusViewModel
    }

    /**
     * Mavericks uses this companion to create the view model, and the creation is delegated to
     * HiltMavericksViewModelFactory for this class.
     */
    companion object : MavericksViewModelFactory<StatusViewModel, StatusState>
    by HiltMavericksViewModelFactory(StatusViewModel::class.java)
}
