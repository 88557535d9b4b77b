/*
 * Backs a job title search screen. Initial state comes from navigation arguments held in saved
 * state. Each text change updates the field and feeds a query flow, which a debounced collector
 * started in init turns into suggestion lookups. Close and suggestion clicks push finish effects
 * through the effects controller. All state writes go through setUiState.
 */
package com.valsatix.android.features.onboarding.jobtitlesearch

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.castOrThrow
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.repository.AutoCompleteRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

@HiltViewModel
class JobTitleSearchViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val autoCompleteRepository: AutoCompleteRepository,
    private val effectsController: UiEffectsController<JobTitleSearchUiEffect>
) : ViewModel(), UiEffectsListener<JobTitleSearchUiEffect> by effectsController.castOrThrow() {
    private val fragmentArgs = JobTitleSearchFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val _uiState = mutableStateOf(JobTitleSearchState())
    /**
     * As a StateFlow, this drops an emission equal to its current value, so re-entering the same
     * text does not start another lookup.
     */
    private val searchQuery = MutableStateFlow("")

    init {
        setUiState(
            JobTitleSearchState(
                jobTitle = PlainTextFieldState.Valid(fragmentArgs.initialJobTitle),
                fromPreferences = fragmentArgs.fromPreferences
            )
        )

        // The collection runs until viewModelScope is cancelled when the view model is cleared.
        viewModelScope.launch {
            // If the user types "dev" and then "deve" within 300 ms, only "deve" is looked up.
            searchQuery
                .debounce(300)
                .collect {  //this is called once typing pauses for 300 ms
                    // Blank queries skip the lookup; onJobTitleChange has already cleared results
                    // for them.
                    if (it.isNotBlank()) {
                        // On failure the state is left unchanged, so earlier results stay visible.
                        autoCompleteRepository.getJobTitles(it).onSuccess { result ->
                            setUiState(uiState.copy(
                                results = result,
                                showEmptyState = result.isEmpty()
                            ))
                        }
                    }
                }
        }
    }

    fun onCloseClick() {
        viewModelScope.launch {
            effectsController.push(JobTitleSearchUiEffect.Finish)
        }
    }

    fun onAutoCompleteJobTitleClick(jobTitle: String) {
        viewModelScope.launch {
            effectsController.push(JobTitleSearchUiEffect.FinishWithResult(jobTitle))
        }
    }

    /**
     * Blank text clears results and the empty state at once, without waiting for the debounce.
     */
    fun onJobTitleChange(text: String = "") {
        viewModelScope.launch {
            // Emit changes to debounce search
            searchQuery.emit(text)

            // Handle visual modifications as well as resets of data to avoid stale states
            setUiState(uiState.copy(
                jobTitle = PlainTextFieldState.Valid(text),
                results = if (text.isBlank()) listOf() else uiState.results,
                showEmptyState = if (text.isBlank()) false else uiState.showEmptyState,
            ))
        }
    }

    /**
     * Setting the snapshot state value is what makes Compose readers of uiState recompose.
     */
    private fun setUiState(jobTitleSearchState: JobTitleSearchState) {
        _uiState.value = jobTitleSearchState
    }

    /**
     * Only mutate UI state through setter to control side-effects.
     */
    val uiState: JobTitleSearchState
        get() = _uiState.value
}
