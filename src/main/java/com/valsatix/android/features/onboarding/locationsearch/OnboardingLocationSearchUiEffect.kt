package com.valsatix.android.features.onboarding.locationsearch

import com.valsatix.android.core.UiEffect
import com.valsatix.android.pojos.LocationAutoComplete

/**
 * One-shot events for the screen, kept apart from state so that they act once.
 */
sealed class OnboardingLocationSearchUiEffect : UiEffect() {
    /** Close page without result. */
    object Finish : OnboardingLocationSearchUiEffect()

    /** Close page and return result to caller. */
    data class FinishWithResult(
        val location: LocationAutoComplete,
        val useCurrentLocation: Boolean?,
    ) : OnboardingLocationSearchUiEffect()

    /** Show the location permission dialog. */
    object ShowLocationPermissionsDialog : OnboardingLocationSearchUiEffect()

    /** Show the location permissions bottom sheet. */
    object ShowLocationPermissionsBottomSheet : OnboardingLocationSearchUiEffect()

    /** Open app settings. */
    object OpenSettings : OnboardingLocationSearchUiEffect()
}
