package com.valsatix.android.features.onboarding.locationsearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.SecondaryButton
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.features.onboarding.OnboardingSearchWidget
import com.valsatix.android.pojos.LocationAutoComplete

/**
 * Stateless screen: everything shown comes from state, and every user action is handed back
 * through the callbacks, so the caller owns all updates.
 */
@Composable
fun LocationSearchScreen(
    state: OnboardingLocationSearchState,
    onLocationChange: (String) -> Unit,
    onCurrentLocationClick: () -> Unit,
    onAutoCompleteLocationClick: (LocationAutoComplete) -> Unit,
    onLocationSettingsButtonClick: () -> Unit,
) {
    // One scroll state is shared by the top bar and the column, so the bar reacts to how far the
    // content has scrolled; giving each its own state would break that link.
    val scrollState = rememberScrollState()
    // The scaffold padding is applied first so the scrolling column starts below the top bar
    // instead of under it.
    Scaffold(
        topBar = {
            EvergreenTopBar(
                title = stringResource(R.string.onboarding_location_search_title),
                navigationIcon = state.startIcon,
                scrollState = scrollState,
                actionIcon = state.endIcon
            )
        },
        containerColor = Colors.backgroundPrimary
    ) { scaffoldPadding ->
        Column(
            modifier = Modifier
                .padding(scaffoldPadding)
                .verticalScroll(scrollState)
                .fillMaxSize()
                .background(Colors.backgroundPrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The widget takes the raw text, the suggestions and the full locations together, and
            // reports edits through onLocationChange and picks through
            // onAutoCompleteLocationClick; the screen keeps no state of its own.
            OnboardingSearchWidget(
                textInput = state.location,
                results = state.results,
                fullLocations = state.fullLocations,
                onTextChange = onLocationChange,
                onSelect = onAutoCompleteLocationClick,
                placeholder = stringResource(R.string.onboarding_location_search_placeholder),
                content = {
                    LocationSearchContent(
                        state,
                        onCurrentLocationClick = onCurrentLocationClick,
                        onLocationSettingsButtonClick = onLocationSettingsButtonClick,
                        clearSearchButton = {
                            // Clear search results button
                            SecondaryButton(
                                buttonLabel = stringResource(R.string.action_clear_search),
                                onClick = { onLocationChange("") }
                            )
                        }
                    )
                }
            )
        }
    }
}

/**
 * Default state with no query and no results, which is the screen as first opened.
 */
@Preview
@Composable
private fun PreviewLocationSearchScreenEmptyResults() {
    LocationSearchScreen(
        state = OnboardingLocationSearchState(),
        onLocationChange = {},
        onCurrentLocationClick = {},
        onAutoCompleteLocationClick = {},
        onLocationSettingsButtonClick = {},
    )
}

/**
 * Only showEmptyState is set, showing what is drawn when a search finds nothing.
 */
@Preview
@Composable
private fun PreviewLocationSearchScreenEmptyState() {
    LocationSearchScreen(
        state = OnboardingLocationSearchState(showEmptyState = true),
        onLocationChange = {},
        onCurrentLocationClick = {},
        onAutoCompleteLocationClick = {},
        onLocationSettingsButtonClick = {},
    )
}

@Preview
@Composable
private fun PreviewLocationSearchScreenWithResults() {
    // The four labels all match the two-character query "Ne", so the preview shows a filled
    // suggestion list.
    val results = listOf(
        LocationAutoComplete(label = "New York City", state = "NY", zip = "10001"),
        LocationAutoComplete(label = "Nepal", state = "NY", zip = "10002"),
        LocationAutoComplete(label = "New Nepal", state = "NY", zip = "10003"),
        LocationAutoComplete(label = "New New York City", state = "NY", zip = "10004"),
    )
    // The query is wrapped as Valid because the text field takes a field state rather than a bare
    // string.
    LocationSearchScreen(
        state = OnboardingLocationSearchState(
            location = PlainTextFieldState.Valid("Ne"),
            results = results,
        ),
        onLocationChange = {},
        onCurrentLocationClick = {},
        onAutoCompleteLocationClick = {},
        onLocationSettingsButtonClick = {},
    )
}
