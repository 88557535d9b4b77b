/*
 * Lists the one-off UI events of email sign-in: open main, authorization finished with a contact,
 * or open magic link confirmation.
 */
package com.valsatix.android.features.emailsignin.ui

import com.valsatix.android.features.login.repository.ContactResponse

sealed class EmailSignInGeneralUiEvent {
  object OpenMain: EmailSignInGeneralUiEvent()

  data class EmailAuthorizationFinished(val contact: ContactResponse) : EmailSignInGeneralUiEvent()

  data class OpenMagicLinkConfirmation(val email: String) : EmailSignInGeneralUiEvent()
}
