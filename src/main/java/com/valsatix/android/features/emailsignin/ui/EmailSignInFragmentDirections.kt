/*
 * Builds the navigation action from email sign-in to the magic link confirmation destination.
 * openMagicLinkConfirmation wraps the email in a private NavDirections with action id
 * open_magic_link_confirmation. That object passes the email in its arguments Bundle under
 * "email".
 */
package com.valsatix.android.features.emailsignin.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valsatix.android.R

class EmailSignInFragmentDirections private constructor() {
  private data class OpenMagicLinkConfirmationAction(
    val email: String
  ) : NavDirections {
    override val actionId: Int = R.id.open_magic_link_confirmation

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }

    override fun toString(): String = "OpenMagicLinkConfirmation(email=$email)"
  }

  companion object {
    fun openMagicLinkConfirmation(email: String): NavDirections =
        OpenMagicLinkConfirmationAction(email)
  }
}
