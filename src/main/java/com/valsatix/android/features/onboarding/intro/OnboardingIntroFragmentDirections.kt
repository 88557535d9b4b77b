/*
 * Defines the navigation direction from the intro screen. The private constructor leaves only the
 * companion factory.
 */
package com.valsatix.android.features.onboarding.intro

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsatix.android.R

class OnboardingIntroFragmentDirections private constructor() {
  companion object {
    /**
     * Returns an action with no arguments that leads to the urgency screen.
     */
    public fun actionOnboardingIntroFragmentToUrgencyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingIntroFragment_to_urgencyFragment)
  }
}
