/*
 * Builds the NavDirections for the three navigation actions that leave the create-account screen.
 * The private constructor leaves the companion factory functions as the only entry point. The
 * welcome and push opt-in actions pack their boolean parameters into a Bundle under fixed keys,
 * which the destination must read under the same names. The onboarding-intro action carries no
 * arguments and uses ActionOnlyNavDirections.
 */
package com.valsatix.android.features.createaccount

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsatix.android.R

@StabilityInferred(parameters = 0)
public class CreateAccountFragmentDirections private constructor() {
  private data class ActionCreateAccountFragmentToWelcomeFragment(
    public val newUser: Boolean,
    public val initialOnboarding: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_createAccountFragment_to_welcomeFragment

    /**
     * Each access builds a new Bundle; for example, newUser=true and initialOnboarding=false give
     * a Bundle with exactly those two entries.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("newUser", this.newUser)
        result.putBoolean("initialOnboarding", this.initialOnboarding)
        return result
      }
  }

  /**
   * The parameter order differs from the welcome action, with initialOnboarding first; callers
   * passing positional booleans must follow this order.
   */
  private data class ActionCreateAccountFragmentToPushOptInFragment(
    public val initialOnboarding: Boolean,
    public val newUser: Boolean,
    public val onboardingSkipped: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_createAccountFragment_to_pushOptInFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("initialOnboarding", this.initialOnboarding)
        result.putBoolean("newUser", this.newUser)
        result.putBoolean("onboardingSkipped", this.onboardingSkipped)
        return result
      }
  }

  public companion object {
    public
        fun actionCreateAccountFragmentToWelcomeFragment(newUser: Boolean,
        initialOnboarding: Boolean): NavDirections =
        ActionCreateAccountFragmentToWelcomeFragment(newUser, initialOnboarding)

    public fun actionCreateAccountFragmentToOnboardingIntroFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createAccountFragment_to_onboardingIntroFragment)

    public
        fun actionCreateAccountFragmentToPushOptInFragment(initialOnboarding: Boolean, newUser: Boolean,
        onboardingSkipped: Boolean): NavDirections =
        ActionCreateAccountFragmentToPushOptInFragment(initialOnboarding, newUser, onboardingSkipped)
  }
}
