/*
 * Creates the navigation action from the onboarding location screen to the location search screen.
 * The private constructor and the private data class leave the companion factory as the only entry
 * point. The action packs its two arguments into a Bundle whose keys
 * OnboardingLocationSearchFragmentArgs.fromBundle reads back.
 */
package com.valsatix.android.features.onboarding.location

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valsatix.android.R

class OnboardingLocationFragmentDirections private constructor() {
  private data class ActionOnboardingLocationFragmentToOnboardingLocationSearchFragment(
    public val initialLocation: String = "",
    public val fromPreferences: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_onboardingLocationFragment_to_onboardingLocationSearchFragment

    /**
     * A new Bundle is built on every read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("initialLocation", this.initialLocation)
        result.putBoolean("fromPreferences", this.fromPreferences)
        return result
      }
  }

  public companion object {
    public fun actionOnboardingLocationFragmentToOnboardingLocationSearchFragment(
      initialLocation: String = "",
      fromPreferences: Boolean = false,
    ): NavDirections = ActionOnboardingLocationFragmentToOnboardingLocationSearchFragment(initialLocation, fromPreferences)
  }
}
