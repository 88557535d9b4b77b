/*
 * Holds the three boolean navigation arguments of the push opt-in destination. It converts them to
 * and from a Bundle or a SavedStateHandle under the keys initialOnboarding, newUser and
 * onboardingSkipped.
 */
package com.valsatix.android.features.pushoptin

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PushOptInFragmentArgs(
  val initialOnboarding: Boolean,
  val newUser: Boolean,
  val onboardingSkipped: Boolean,
) : NavArgs {
  /**
   * The keys match fromBundle, so fromBundle(args.toBundle()) equals args. For example, (true,
   * false, true) comes back unchanged.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("initialOnboarding", this.initialOnboarding)
    result.putBoolean("newUser", this.newUser)
    result.putBoolean("onboardingSkipped", this.onboardingSkipped)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("initialOnboarding", this.initialOnboarding)
    result.set("newUser", this.newUser)
    result.set("onboardingSkipped", this.onboardingSkipped)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PushOptInFragmentArgs {
      // getBoolean returns false for an absent key. A bundle missing any argument therefore still
      // yields an instance, with false in that field.
      bundle.setClassLoader(PushOptInFragmentArgs::class.java.classLoader)
      return PushOptInFragmentArgs(
        initialOnboarding = bundle.getBoolean("initialOnboarding"),
        newUser = bundle.getBoolean("newUser"),
        onboardingSkipped = bundle.getBoolean("onboardingSkipped"),
      )
    }

    /**
     * Unlike fromBundle, a missing key here makes requireNotNull throw IllegalArgumentException
     * naming that argument.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PushOptInFragmentArgs =
      PushOptInFragmentArgs(
        initialOnboarding = requireNotNull(savedStateHandle.get<Boolean>("initialOnboarding")) { "Required argument \"initialOnboarding\" is missing" },
        newUser = requireNotNull(savedStateHandle.get<Boolean>("newUser")) { "Required argument \"newUser\" is missing" },
        onboardingSkipped = requireNotNull(savedStateHandle.get<Boolean>("onboardingSkipped")) { "Required argument \"onboardingSkipped\" is missing" },
      )
  }
}
