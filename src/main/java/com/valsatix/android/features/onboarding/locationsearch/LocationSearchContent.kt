/*
 * Holds no state: every choice comes from OnboardingLocationSearchState flags, and every action
 * goes back through the callbacks, so the caller owns the permission flow and the search.
 */
package com.valsatix.android.features.onboarding.locationsearch

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.ui.SecondaryButton
import com.valsatix.android.features.onboarding.OnboardingSearchResult

/**
 * Between the search field and the results: the current-location row (with the way to Settings
 * once location access was refused) and, when a search finds nothing, the clear button.
 */
@Composable
fun LocationSearchContent(
    state: OnboardingLocationSearchState,
    onCurrentLocationClick: () -> Unit,
    onLocationSettingsButtonClick: () -> Unit,
    clearSearchButton: @Composable () -> Unit,
) {
    OnboardingSearchResult(
        onClick = onCurrentLocationClick,
        result = state.currentLocation,
        resultColor = state.currentLocationColor,
        description = if (state.showLocationSettingsButton) {
            StringWrapper.Resource(R.string.onboarding_location_search_permissions_description)
        } else null,
        drawableResId = state.locationArrowResId,
    )
    if (state.showLocationSettingsButton) {
        SecondaryButton(
            text = stringResource(R.string.onboarding_location_search_permissions_settings),
            onClick = onLocationSettingsButtonClick,
        )
    }
    if (state.showEmptyState) {
        // The caller passes the clear button in as a slot, so this composable does not need to
        // know how clearing works.
        clearSearchButton()
    }
}
