/*
 * Offers a single navigation action, to LocationPermissionsDialog. ActionOnlyNavDirections carries
 * no arguments, so its Bundle is empty.
 */
package com.valsatix.android.features.onboarding.locationsearch

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsatix.android.R

class OnboardingLocationSearchFragmentDirections private constructor() {
  public companion object {
    public fun actionOnboardingLocationSearchFragmentToLocationPermissionsDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingLocationSearchFragment_to_locationPermissionsDialog)
  }
}
