/*
 * Carries the welcome screen's two boolean navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle under the keys newUser and initialOnboarding. All four conversions
 * must use the same key strings.
 */
package com.valsatix.android.features.welcome

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WelcomeFragmentArgs(
  val newUser: Boolean,
  val initialOnboarding: Boolean,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("newUser", this.newUser)
    result.putBoolean("initialOnboarding", this.initialOnboarding)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("newUser", this.newUser)
    result.set("initialOnboarding", this.initialOnboarding)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WelcomeFragmentArgs {
      bundle.setClassLoader(WelcomeFragmentArgs::class.java.classLoader)
      // A missing key reads as false here, unlike fromSavedStateHandle, which fails.
      return WelcomeFragmentArgs(
        newUser = bundle.getBoolean("newUser"),
        initialOnboarding = bundle.getBoolean("initialOnboarding"),
      )
    }

    /**
     * A missing or null value throws IllegalArgumentException naming the key in its message.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WelcomeFragmentArgs =
      WelcomeFragmentArgs(
        newUser = requireNotNull(savedStateHandle.get<Boolean>("newUser")) { "Required argument \"newUser\" is missing" },
        initialOnboarding = requireNotNull(savedStateHandle.get<Boolean>("initialOnboarding")) { "Required argument \"initialOnboarding\" is missing" },
      )
  }
}
