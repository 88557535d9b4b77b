/*
 * Drives a location search screen: text edits and current-location picks feed a query flow that
 * waits out a 300 ms pause before asking the repository for autocomplete matches, and the results
 * plus an empty-state flag go into a Compose-observed state object. Navigation and dialogs are
 * pushed as one-off effects through the injected controller, which also serves as this class's
 * listener via castOrThrow. A zip code arrives through onLocationReceived and is stored as
 * currentLocation, and onCurrentLocationClick either reuses it or asks for location permissions.
 */
package com.valsatix.android.features.onboarding.locationsearch

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.castOrThrow
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.pojos.LocationAutoComplete
import com.valsatix.android.repository.AutoCompleteRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

@OptIn(FlowPreview::class)
@HiltViewModel
class OnboardingLocationSearchViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: AutoCompleteRepository,
    private val effectsController: UiEffectsController<OnboardingLocationSearchUiEffect>,
) : ViewModel(), UiEffectsListener<OnboardingLocationSearchUiEffect> by effectsController.castOrThrow() {
    private val fragmentArgs: OnboardingLocationSearchFragmentArgs =
        OnboardingLocationSearchFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Backed by Compose mutableStateOf, so composables reading uiState recompose whenever a new
     * copy is assigned.
     */
    private val uiStateHolder = mutableStateOf(OnboardingLocationSearchState())
    var uiState: OnboardingLocationSearchState
        get() = uiStateHolder.value
        private set(value) {
            uiStateHolder.value = value
        }

    private val searchQuery = MutableStateFlow("")

    init {
        // The icon depends on the entry point: coming from preferences gives a back icon at the
        // start, otherwise a close icon at the end, and both call onCloseClick.
        uiState = OnboardingLocationSearchState(
            location = PlainTextFieldState.Valid(fragmentArgs.initialLocation),
            startIcon = if (fragmentArgs.fromPreferences) DrawableIcon.back(this::onCloseClick) else null,
            endIcon = if (!fragmentArgs.fromPreferences) DrawableIcon.close(this::onCloseClick) else null,
            fromPreferences = fragmentArgs.fromPreferences,
        )

        // Query the autocomplete repository only once typing pauses for 300 ms
        viewModelScope.launch {
            // A StateFlow skips a value equal to its current one, so the same text twice in a row
            // starts no second search, and the initial empty string is dropped by the blank check
            // in searchLocations.
            searchQuery
                .debounce(300L)
                .collect(this@OnboardingLocationSearchViewModel::searchLocations)
        }
    }

    /**
     * A blank text clears results and hides the empty state at once, because searchLocations
     * ignores blank queries and would never clear them, and any manual edit turns
     * useCurrentLocation off.
     */
    fun onLocationChange(text: String = "") {
        viewModelScope.launch {
            searchQuery.emit(text)
            uiState = uiState.copy(
                location = PlainTextFieldState.Valid(text),
                results = if (text.isBlank()) emptyList() else uiState.results,
                useCurrentLocation = false,
                showEmptyState = if (text.isBlank()) false else uiState.showEmptyState,
            )
        }
    }

    /**
     * State changes only on success, so a failed lookup keeps the previous results; a successful
     * empty list sets results to empty and showEmptyState to true.
     */
    private suspend fun searchLocations(query: String) {
        if (query.isNotBlank()) {
            repository.getLocations(query).onSuccess {
                uiState = uiState.copy(results = it, showEmptyState = it.isEmpty())
            }
        }
    }

    fun onAutoCompleteLocationClick(location: LocationAutoComplete) {
        viewModelScope.launch {
            // useCurrentLocation is passed along so the receiver can tell whether the pick
            // followed the device location.
            effectsController.push(
                OnboardingLocationSearchUiEffect.FinishWithResult(
                    location = location,
                    useCurrentLocation = uiState.useCurrentLocation
                )
            )
        }
    }

    fun onCloseClick() {
        viewModelScope.launch { effectsController.push(OnboardingLocationSearchUiEffect.Finish) }
    }

    fun onCurrentLocationClick() {
        val currentLocation = uiState.currentLocation

        viewModelScope.launch {
            // Only a Plain value, as set by onLocationReceived, is reused; any other value shows
            // the permissions dialog instead.
            if (currentLocation is StringWrapper.Plain) {
                uiState = uiState.copy(
                    location = PlainTextFieldState.Valid(currentLocation.message),
                    useCurrentLocation = true
                )
                searchQuery.emit(currentLocation.message)
            } else {
                effectsController.push(OnboardingLocationSearchUiEffect.ShowLocationPermissionsDialog)
            }
        }
    }

    fun onLocationError() {
        uiState = uiState.copy(
            showLocationSettingsButton = true
        )
    }

    fun onLocationReceived(zipCode: String?, initialLaunch: Boolean) {
        if (zipCode != null) {
            uiState = uiState.copy(
                currentLocation = StringWrapper.Plain(zipCode)
            )

            // On the initial launch the zip code is only stored and the field keeps its initial
            // text; later it fills the field, and setting the flow value starts a debounced
            // search.
            if (!initialLaunch) {
                uiState = uiState.copy(
                    location = PlainTextFieldState.Valid(zipCode)
                )
                searchQuery.value = zipCode
            }
        }

        // Set even when zipCode is null, so a failed lookup still marks the device location as in
        // use.
        uiState = uiState.copy(useCurrentLocation = true)
    }

    fun onLocationSettingsButtonClick() {
        viewModelScope.launch {
            effectsController.push(
                OnboardingLocationSearchUiEffect.ShowLocationPermissionsBottomSheet
            )
        }
    }

    fun onPermissionsGranted() {
        viewModelScope.launch {
            effectsController.push(OnboardingLocationSearchUiEffect.OpenSettings)
        }
    }
}
