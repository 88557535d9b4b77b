/*
 * Converts the one required email argument between a typed value and a navigation Bundle or
 * SavedStateHandle, always under the key "email".
 */
package com.valsatix.android.features.forgotpasswordconfirmation.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ForgotPasswordConfirmationFragmentArgs(
  val email: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("email", this.email)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ForgotPasswordConfirmationFragmentArgs {
      // Set before reading, since a Bundle may unparcel its contents on first access.
      bundle.setClassLoader(ForgotPasswordConfirmationFragmentArgs::class.java.classLoader)
      // A missing or null email fails with IllegalArgumentException rather than producing an empty
      // address.
      val email = requireNotNull(bundle.getString("email")) { "Required argument \"email\" is missing" }
      return ForgotPasswordConfirmationFragmentArgs(email)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ForgotPasswordConfirmationFragmentArgs {
      // The same rule applies to a SavedStateHandle, e.g. one built by toSavedStateHandle.
      val email = requireNotNull(savedStateHandle.get<String>("email")) { "Required argument \"email\" is missing" }
      return ForgotPasswordConfirmationFragmentArgs(email)
    }
  }
}
