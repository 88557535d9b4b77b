/*
 * Immutable screen state for onboarding location search, holding the text field, autocomplete
 * results, current-location label, icons and display flags; the arrow icon and label colour are
 * fixed at construction from showLocationSettingsButton, so changing that flag means making a new
 * instance.
 */
package com.valsatix.android.features.onboarding.locationsearch

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.EvergreenIcon
import com.valsatix.android.design.ui.textfield.BaseTextFieldState
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.pojos.LocationAutoComplete

data class OnboardingLocationSearchState(
    val location: BaseTextFieldState = PlainTextFieldState.Valid(),
    val results: List<LocationAutoComplete> = emptyList(),
    val currentLocation: StringWrapper = StringWrapper.Resource(R.string.onboarding_location_search_enable_access),
    val startIcon: EvergreenIcon? = null,
    val endIcon: EvergreenIcon? = null,
    val useCurrentLocation: Boolean? = null,
    val fromPreferences: Boolean = false,
    val showEmptyState: Boolean = false,
    val showLocationSettingsButton: Boolean = false,
) {
    /**
     * Set once in the constructor, not a getter, so copy(showLocationSettingsButton = true) gives
     * the light arrow.
     */
    val locationArrowResId = if (showLocationSettingsButton) {
        R.drawable.ic_location_arrow_light
    } else {
        R.drawable.ic_location_arrow
    }
    /**
     * The same flag dims the current-location label to secondary text while the settings button
     * shows.
     */
    val currentLocationColor = if (showLocationSettingsButton) {
        Colors.textSecondary
    } else {
        Colors.textPrimary
    }

    /**
     * Mapped again on every read, one entry per result in order; empty results give an empty list.
     */
    val fullLocations: List<StringWrapper>
        get() = results.map { it.fullLocation }
}
