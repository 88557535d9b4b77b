/*
 * Holds the one required email argument of the confirmation screen and converts it to and from a
 * Bundle and a SavedStateHandle under the key email. Unlike the login arguments, it has no
 * default. Both readers throw IllegalArgumentException with the same message when the key is
 * absent or holds null.
 */
package com.valsatix.android.features.magiclinkconfirmation.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MagicLinkConfirmationFragmentArgs(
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
    fun fromBundle(bundle: Bundle): MagicLinkConfirmationFragmentArgs {
      bundle.setClassLoader(MagicLinkConfirmationFragmentArgs::class.java.classLoader)
      val email = requireNotNull(bundle.getString("email")) { "Required argument \"email\" is missing" }
      return MagicLinkConfirmationFragmentArgs(email)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MagicLinkConfirmationFragmentArgs {
      val email = requireNotNull(savedStateHandle.get<String>("email")) { "Required argument \"email\" is missing" }
      return MagicLinkConfirmationFragmentArgs(email)
    }
  }
}
