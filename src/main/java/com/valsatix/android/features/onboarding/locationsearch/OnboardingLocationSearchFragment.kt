/*
 * Runs an onboarding screen where the user types a place or picks their current location, then
 * hands the chosen location back to the previous destination. The fragment renders a Compose
 * screen from the view model's state and forwards every user action to the view model. It also
 * carries out the one-off effects the view model emits: navigating back, setting a fragment
 * result, opening settings and requesting permission. The location path runs from
 * requestLocationPermission through getUserLocation, which reads the last known position, turns it
 * into a zip code with a Geocoder and passes it to the view model.
 */
package com.valsatix.android.features.onboarding.locationsearch

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.gms.location.LocationServices
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.SecondaryButton
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.features.onboarding.OnboardingSearchWidget
import com.valsatix.android.pojos.LocationAutoComplete
import com.valsatix.android.utils.geocoder.extractZipCode
import com.valsatix.android.utils.navigation.ext.listenForDialogResult
import com.valsatix.android.utils.navigation.ext.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import timber.log.Timber

@AndroidEntryPoint
class OnboardingLocationSearchFragment : Hilt_OnboardingLocationSearchFragment() {
    private val viewModel: OnboardingLocationSearchViewModel by viewModels()

    /**
     * Registered as a property initializer, so it is set up before the fragment is created, as
     * registerForActivityResult requires. A grant reads the location with initialLaunch false, and
     * a denial is reported to the view model as a location error.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted ->
            if (isGranted) {
                getUserLocation()
            } else {
                viewModel.onLocationError()
            }
        }

    /**
     * Handles effects one at a time: only the head of the list is run, and it is then handed to
     * onEffectConsumed so the view model can react.
     */
    @Composable
    private fun handleUiEffects(
        effects: List<OnboardingLocationSearchUiEffect>,
        navController: NavController,
        onEffectConsumed: suspend (OnboardingLocationSearchUiEffect) -> Unit,
    ) {
        // An empty list gives null, so nothing is launched in this composition.
        val effect = effects.firstOrNull()

        effect?.let {
            // Keyed on the effect itself, so recompositions with an equal head do not run it
            // again, while a different head cancels and restarts the coroutine.
            LaunchedEffect(it) {
                when (it) {
                    OnboardingLocationSearchUiEffect.Finish -> navController.popBackStack()
                    is OnboardingLocationSearchUiEffect.FinishWithResult ->
                        navController.run {
                            // Inside run the receiver is the NavController, so this call resolves
                            // to the Fragment extension. The result is set before popping so the
                            // destination listening on LOCATION_SEARCH_REQUEST_KEY gets both the
                            // location and the current-location flag.
                            setFragmentResult(
                                LOCATION_SEARCH_REQUEST_KEY,
                                bundleOf(
                                    LOCATION_KEY to it.location,
                                    CURRENT_LOCATION_KEY to it.useCurrentLocation,
                                ),
                            )
                            popBackStack()
                        }

                    OnboardingLocationSearchUiEffect.OpenSettings ->
                        try {
                            // Points the app-details settings screen at this app through a
                            // "package:" URI. Failures such as having no activity that can handle
                            // the intent are only logged.
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            ).also { intent ->
                                intent.data =
                                    Uri.fromParts(
                                        PACKAGE,
                                        requireActivity().packageName,
                                        null,
                                    )
                                startActivity(intent)
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    // Shows the explanatory bottom sheet. Its confirmation comes back through the
                    // OK_RESULT listener set up in onViewCreated.
                    OnboardingLocationSearchUiEffect.ShowLocationPermissionsBottomSheet ->
                        navController.safeNavigate(
                            OnboardingLocationSearchFragmentDirections
                                .actionOnboardingLocationSearchFragmentToLocationPermissionsDialog(),
                        )
                    // Uses the default initialLaunch of false, so the system prompt may appear if
                    // permission is missing.
                    OnboardingLocationSearchUiEffect.ShowLocationPermissionsDialog -> requestLocationPermission()
                }
                onEffectConsumed(it)
            }
        }
    }

    // On the initial launch an already granted permission is used, but no prompt is shown.
    fun requestLocationPermission(initialLaunch: Boolean = false) {
        // Only coarse location is checked and requested, which is enough for the zip-code lookup
        // below.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // The initialLaunch flag travels all the way to onLocationReceived, so the view model
            // can tell the silent startup read apart from a request the user started.
            getUserLocation(initialLaunch)
        } else if (!initialLaunch) {
            // The outcome arrives asynchronously in permissionLauncher's callback, not here.
            permissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }

    /**
     * Both callers reach this method only after permission is known: requestLocationPermission
     * checks it first, and the launcher callback runs it only on grant.
     */
    @Suppress("MissingPermission")
    private fun getUserLocation(initialLaunch: Boolean = false) {
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        val geoCoder =
            Geocoder(
                requireContext(),
                Locale.getDefault(),
            )
        // lastLocation returns the cached fix, which can be null when none exists. The nullable
        // value goes straight to extractZipCode, together with the flag for the view model.
        fusedLocationProviderClient
            .lastLocation
            .addOnSuccessListener { location: Location? ->
                viewModel.onLocationReceived(geoCoder.extractZipCode(location), initialLaunch)
            }
    }

    /**
     * One ComposeView hosts both the screen and the effect handler, so both recompose from the
     * same view model.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                LocationSearchScreen(
                    state = viewModel.uiState,
                    onLocationChange = viewModel::onLocationChange,
                    onCurrentLocationClick = viewModel::onCurrentLocationClick,
                    onAutoCompleteLocationClick = viewModel::onAutoCompleteLocationClick,
                    onLocationSettingsButtonClick = viewModel::onLocationSettingsButtonClick,
                )

                // collectAsState turns the effect flow into state, so each new list recomposes
                // this call and exposes its current head.
                handleUiEffects(
                    effects = viewModel.uiEffectsFlow.collectAsState().value,
                    navController = findNavController(),
                    onEffectConsumed = viewModel::onUiEffectConsumed,
                )
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Passing true reuses a permission that is already granted but never prompts when the
        // screen opens.
        requestLocationPermission(true)
        // Bound to the view lifecycle and to this destination. A dialog result with key OK_RESULT
        // is treated as the user agreeing to grant permissions.
        findNavController().listenForDialogResult(
            destinationId = R.id.onboardingLocationSearchFragment,
            viewLifecycleOwner = viewLifecycleOwner,
            requestKey = "OK_RESULT",
        ) {
            viewModel.onPermissionsGranted()
        }
    }

    /**
     * Keys and the URI scheme shared with whoever reads this screen's fragment result and with the
     * settings intent above.
     */
    companion object {
        const val LOCATION_SEARCH_REQUEST_KEY = "LOCATION_SEARCH_REQUEST_KEY"
        const val LOCATION_KEY = "LOCATION_KEY"
        const val CURRENT_LOCATION_KEY = "CURRENT_LOCATION_KEY"
        const val PACKAGE = "package"
    }
}

/**
 * Stateless screen: every change comes in as state and every action leaves through a callback. The
 * top bar and the column share one scroll state, so the bar can react to scrolling.
 */
@Composable
fun LocationSearchScreen(
    state: OnboardingLocationSearchState,
    onLocationChange: (String) -> Unit,
    onCurrentLocationClick: () -> Unit,
    onAutoCompleteLocationClick: (LocationAutoComplete) -> Unit,
    onLocationSettingsButtonClick: () -> Unit,
) {
    val scrollState = rememberScrollState()
    Scaffold(
        topBar = {
            EvergreenTopBar(
                title = stringResource(R.string.onboarding_location_search_title),
                startIcon = state.startIcon,
                scrollState = scrollState,
                endIcon = state.endIcon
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

            // The widget shows matching results and the extra content, with their labels taken
            // from fullLocations. Both picking a result and typing go through the callbacks
            // unchanged. The clear button sends an empty string through onLocationChange, so
            // clearing follows the same path as typing.
            OnboardingSearchWidget(
                state = state.location,
                results = state.results,
                resultStringWrappers = state.fullLocations,
                onValueChange = onLocationChange,
                onClick = onAutoCompleteLocationClick,
                placeholder = stringResource(R.string.onboarding_location_search_placeholder),
                content = {
                    LocationSearchContent(
                        state,
                        onCurrentLocationClick = onCurrentLocationClick,
                        onLocationSettingsButtonClick = onLocationSettingsButtonClick,
                        clearSearchButton = {
                            // Clear search results button
                            SecondaryButton(
                                text = stringResource(R.string.action_clear_search),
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
 * Default state with no query and no results.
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
 * Shows the empty-state variant when showEmptyState is set.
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

/**
 * A partial query "Ne" with four results, which shows the populated list.
 */
@Preview
@Composable
private fun PreviewLocationSearchScreenWithResults() {
    val results = listOf(
        LocationAutoComplete(name = "New York City", state = "NY", zipCode = "10001"),
        LocationAutoComplete(name = "Nepal", state = "NY", zipCode = "10002"),
        LocationAutoComplete(name = "New Nepal", state = "NY", zipCode = "10003"),
        LocationAutoComplete(name = "New New York City", state = "NY", zipCode = "10004"),
    )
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
