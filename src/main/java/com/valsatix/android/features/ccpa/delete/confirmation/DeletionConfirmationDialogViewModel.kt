/*
 * Runs an account deletion request for the logged-in contact and publishes its progress in
 * DeletionConfirmationState. requestDeletion reads the contact id, deletes through the account
 * repository inside execute, and stores each Async step in requestResult. Hilt builds instances
 * through the assisted Factory, and the companion object delegates to that factory.
 */
package com.valsatix.android.features.ccpa.delete.confirmation

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.valsatix.android.app.core.mavericks.AssistedViewModelFactory
import com.valsatix.android.app.core.mavericks.HiltMavericksViewModelFactory
import com.valsatix.android.app.managers.UserManager
import com.valsatix.android.features.ccpa.delete.NoLoggedInUserException
import com.valsatix.android.repository.AccountRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class DeletionConfirmationDialogViewModel @AssistedInject constructor(
  @Assisted initialState: DeletionConfirmationState,
  private val userManager: UserManager,
  private val accountRepository: AccountRepository
) : MavericksViewModel<DeletionConfirmationState>(initialState) {

  private suspend fun deleteAccountForContact(contactId: String?) {
    // A missing contact id throws NoLoggedInUserException here. execute records it as a Fail, so
    // the state's noUserError becomes true.
    contactId ?: throw NoLoggedInUserException()
    accountRepository.deleteAccount(contactId)
  }

  fun requestDeletion() {
    // execute sets requestResult to Loading first, then to Success on return or to Fail with the
    // thrown error. Each call launches a new request.
    suspend {
      deleteAccountForContact(userManager.loggedInContact?.contactId)
    }.execute { copy(requestResult = it) }
  }

  @AssistedFactory
  interface Factory : AssistedViewModelFactory<DeletionConfirmationDialogViewModel, DeletionConfirmationState> {
    override fun create(state: DeletionConfirmationState): DeletionConfirmationDialogViewModel
  }

  companion object : MavericksViewModelFactory<DeletionConfirmationDialogViewModel, DeletionConfirmationState>
  by HiltMavericksViewModelFactory(DeletionConfirmationDialogViewModel::class.java)
}
