/*
 * Drives a location search screen: typed text goes into Compose state at once and is also emitted
 * to a shared flow. A coroutine started at construction debounces that flow and asks the
 * repository for autocomplete matches. A successful fetch replaces both the suggestion labels and
 * the matching location objects, while a failed one pushes an error message through the effects
 * controller. Picking a suggestion pushes a finish effect carrying the chosen location.
 */
package com.valsatix.android.features.locationsearch

import android.content.Context

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valsatix.android.R
import com.valsatix.android.core.UiEffect
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.UserMessage
import com.valsatix.android.core.castOrThrow
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.pojos.LocationAutoComplete
import com.valsatix.android.repository.AutoCompleteRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

@OptIn(FlowPreview::class)
@HiltViewModel
class LocationSearchViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val autoCompleteRepository: AutoCompleteRepository,
    private val effectsController: UiEffectsController<UiEffect>
) : ViewModel(),
    UiEffectsListener<LocationSearchUiEffect> by effectsController.castOrThrow() {

    private val args = LocationSearchFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * The field is prefilled from the navigation args, and the remove button shows only when that
     * initial text is not blank.
     */
    private val mutableUiState = mutableStateOf(
        LocationSearchState(
            locationState = PlainTextFieldState.Valid(args.initialLocation),
            showRemoveButton = !args.initialLocation.isBlank()
        )
    )

    /**
     * With no replay or buffer, emit waits for an active collector, so it is called from inside a
     * coroutine.
     */
    private val searchQueries = MutableSharedFlow<String>()

    init {
        // Query changes are debounced before fetching location suggestions
        viewModelScope.launch {
            // Only a query followed by 300 ms without a newer one is fetched; for example, typing
            // "Ro" then "Rom" within 300 ms fetches just "Rom".
            searchQueries.debounce(300).collect { query ->
                autoCompleteRepository.getLocations(query)
                    .onSuccess { locations ->
                        setUiState(
                            uiState.copy(
                                suggestions = locations.mapLocationsToFullNames(),
                                locations = locations
                            )
                        )
                    }.onFailure {
                        effectsController.push(UserMessage.Error(StringWrapper.Resource(R.string.error_location_search_results)))
                    }
            }
        }
    }

    /**
     * Clears only the text; the suggestions and locations stay as they were.
     */
    fun onClearClick() = setUiState(uiState.copy(locationState = PlainTextFieldState.Valid()))

    fun onLocationQueryChange(query: String = "") {
        viewModelScope.launch {
            // A blank query empties the suggestions at once; otherwise the earlier results stay
            // visible until the debounced fetch replaces them.
            val locations = if (query.isBlank()) emptyList() else uiState.locations
            searchQueries.emit(query)
            setUiState(
                uiState.copy(
                    suggestions = locations.mapLocationsToFullNames(),
                    locationState = PlainTextFieldState.Valid(query),
                    locations = locations
                )
            )
        }
    }

    /**
     * Index -1 yields an empty LocationAutoComplete. Other indices read uiState.locations, which
     * matches the suggestions position for position because both come from the same list.
     */
    fun onLocationSelected(index: Int = -1) {
        viewModelScope.launch {
            val searchLocation = if (index == -1)
                LocationAutoComplete() else uiState.locations[index]
            effectsController.push(LocationSearchUiEffect.FinishWithResult(searchLocation))
        }
    }

    /**
     * Each suggestion is a StringWrapper, so it needs a Context to be turned into text.
     */
    fun suggestionsMapped(context: Context): List<String> =
        uiState.suggestions.map { suggestion -> suggestion.get(context) }

    private fun List<LocationAutoComplete>.mapLocationsToFullNames() =
        map { locationAutoComplete -> locationAutoComplete.fullLocation }

    private fun setUiState(state: LocationSearchState) {
        mutableUiState.value = state
    }

    val uiState: LocationSearchState
        get() = mutableUiState.value
}
