/*
 * Holds the query as field state and turns its changes into suggestions. Every edit updates the
 * state and pushes the raw text into a flow. That flow is debounced and collected with
 * collectLatest, so only text the user pauses on is loaded, and a load still running is cancelled
 * by a newer one. The type and initial text come from the saved state handle, which Hilt fills
 * with the fragment's arguments.
 */
package com.valsatix.android.features.autocomplete

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.features.profile.feature.education.repository.DegreeRepository
import com.valsatix.android.repository.AutoCompleteRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * What the user types, and the suggestions for it: job titles and places come from the server,
 * degrees from the app's list of degree types; licenses have no suggestion list, so the typed text
 * is the answer.
 */
@HiltViewModel
class AutoCompleteViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val autoCompleteRepository: AutoCompleteRepository,
    private val degreeRepository: DegreeRepository,
) : ViewModel() {
    /**
     * A missing type throws as soon as the view model is created.
     */
    private val type: AutoCompleteType = checkNotNull(savedStateHandle["type"])

    var query: PlainTextFieldState by mutableStateOf(PlainTextFieldState.Valid(savedStateHandle["initialText"] ?: ""))
        private set

    var suggestions: List<AutoCompleteData> by mutableStateOf(emptyList())
        private set

    /**
     * Seeded with the initial text, so its suggestions load after the debounce even if the user
     * types nothing.
     */
    private val queries = MutableStateFlow(query.text)

    init {
        viewModelScope.launch {
            // Text must rest for 300 ms before it loads, and typing within that window restarts
            // the wait; editing back to the same text emits nothing new, since the state flow
            // skips equal values.
            queries.debounce(300).collectLatest { suggestions = load(it.trim()) }
        }
    }

    fun onQueryChange(text: String) {
        // Every edit replaces the state with a Valid one, so this screen's field never shows an
        // error.
        query = PlainTextFieldState.Valid(text)
        queries.value = text
    }

    private suspend fun load(text: String): List<AutoCompleteData> {
        // Degrees are searched for text of any length, empty included, ahead of the minimum-length
        // rule below.
        if (type == AutoCompleteType.DEGREE) return degreeRepository.searchDegrees(text).map { AutoCompleteData.Text(it) }
        // The other types need at least two characters after trimming: "a" gives no suggestions,
        // while "ab" asks the server for job titles or places.
        if (text.length < 2) return emptyList()
        return when (type) {
            // A failed request yields an empty list, so the user sees no suggestions rather than
            // an error.
            AutoCompleteType.JOB_TITLE -> autoCompleteRepository.getJobTitles(text).getOrDefault(emptyList()).map { AutoCompleteData.Text(it) }
            AutoCompleteType.LOCATION -> autoCompleteRepository.getLocations(text).getOrDefault(emptyList()).map { AutoCompleteData.Location(it) }
            // DEGREE never reaches this branch because of the early return above, but the when
            // must still cover it.
            AutoCompleteType.LICENSES, AutoCompleteType.DEGREE -> emptyList()
        }
    }

    /** The typed text as the answer, or null while it is blank. */
    fun typedAnswer(): AutoCompleteData? = query.text.trim().takeIf { it.isNotEmpty() }?.let { AutoCompleteData.Text(it) }
}
