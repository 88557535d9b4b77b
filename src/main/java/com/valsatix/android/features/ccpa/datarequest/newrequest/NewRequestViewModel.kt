/*
 * Submits a data request for the logged-in contact. requestData takes the contactId from
 * UserManager and passes it to AccountRepository.requestData. Mavericks' execute writes the
 * progress and outcome of that call into NewRequestState.requestResult. Hilt creates instances
 * through the assisted Factory, supplying both dependencies, while Mavericks passes in the initial
 * state.
 */
package com.valsatix.android.features.ccpa.datarequest.newrequest

import androidx.compose.runtime.internal.StabilityInferred
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.valsatix.android.app.core.mavericks.AssistedViewModelFactory
import com.valsatix.android.app.core.mavericks.HiltMavericksViewModelFactory
import com.valsatix.android.app.managers.UserManager
import com.valsatix.android.repository.AccountRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

@StabilityInferred(parameters = 0)
class NewRequestViewModel @AssistedInject constructor(
    @Assisted initialState: NewRequestState,
    private val userManager: UserManager,
    private val accountRepository: AccountRepository
) : MavericksViewModel<NewRequestState>(initialState) {

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<NewRequestViewModel, NewRequestState> {
        override fun create(state: NewRequestState): NewRequestViewModel
    }

    /**
     * Lets Mavericks obtain this view model through the Hilt-backed factory rather than by
     * reflection on a constructor.
     */
    companion object : MavericksViewModelFactory<NewRequestViewModel, NewRequestState> by HiltMavericksViewModelFactory(NewRequestViewModel::class.java)

    /**
     * If no contact is logged in, or its contactId is null, nothing runs and requestResult keeps
     * its current value. Otherwise execute sets requestResult to Loading, then to Success or Fail.
     */
    fun requestData() {
        val contactId = userManager.loggedInContact?.contactId

        contactId?.let { id ->
            suspend { accountRepository.requestData(id) }.execute { copy(requestResult = it) }
        }
    }
}
