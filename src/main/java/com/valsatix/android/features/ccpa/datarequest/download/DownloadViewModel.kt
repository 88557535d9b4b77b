/*
 * Runs the download screen's two server calls and records their progress in DownloadState. Both
 * read the signed-in contact's id at call time, and both fail with NoLoggedInUserException before
 * reaching AccountRepository when that id is null. Mavericks' execute first sets Loading, then
 * Success with the returned value, or Fail with the thrown error; the fragment turns these into
 * messages.
 */
package com.valsatix.android.features.ccpa.datarequest.download

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.valsatix.android.app.core.mavericks.AssistedViewModelFactory
import com.valsatix.android.app.core.mavericks.HiltMavericksViewModelFactory
import com.valsatix.android.app.managers.UserManager
import com.valsatix.android.features.ccpa.datarequest.EmptyAccessCodeException
import com.valsatix.android.features.ccpa.datarequest.NoLoggedInUserException
import com.valsatix.android.repository.AccountRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class DownloadViewModel @AssistedInject constructor(
    @Assisted initialState: DownloadState,
    private val userManager: UserManager,
    private val accountRepository: AccountRepository,
) : MavericksViewModel<DownloadState>(initialState) {

    fun download(accessCode: String) {
        // Example: "  1234 " is sent as "1234", while "   " trims to empty and fails before any
        // request.
        suspend { downloadUrl(userManager.loggedInContact?.contactId, accessCode.trim()) }.execute {
            copy(downloadResult = it)
        }
    }

    /** Asks for the access code again; the backend sends it by e-mail. */
    fun resendCode() {
        suspend { resend(userManager.loggedInContact?.contactId) }.execute {
            copy(resendResult = it)
        }
    }

    private suspend fun downloadUrl(contactId: String?, accessCode: String): String {
        // The user check comes first, so a missing user together with an empty code fails as
        // no-user, and the screen exits.
        if (contactId == null) {
            throw NoLoggedInUserException()
        }
        if (accessCode.isEmpty()) {
            throw EmptyAccessCodeException()
        }
        return accountRepository.downloadData(contactId, accessCode)
    }

    private suspend fun resend(contactId: String?) {
        if (contactId == null) {
            throw NoLoggedInUserException()
        }
        accountRepository.requestData(contactId)
    }

    /**
     * Entered in the Mavericks factory map by CcpaViewModelsModule under this class.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<DownloadViewModel, DownloadState> {
        override fun create(state: DownloadState): DownloadViewModel
    }

    companion object : MavericksViewModelFactory<DownloadViewModel, DownloadState> by HiltMavericksViewModelFactory(
        DownloadViewModel::class.java
    )
}
