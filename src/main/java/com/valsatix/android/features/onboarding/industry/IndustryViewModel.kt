/*
 * Runs the onboarding screen where the user picks industries. It merges the repository's state and
 * progress flows into a Compose-backed IndustryState, or pushes an exit effect when the state is
 * null. Taps toggle entries in a fixed industry list that lives only in UI state until onNextClick
 * copies the chosen names into the repository state and passes it to the resolver with NEXT or
 * SKIP. When the screen was opened from preferences, back and close resubmit the stored state
 * through the same path. Otherwise they go back or leave onboarding. A progress flag is set before
 * each resolver call and cleared after it.
 */
package com.valsatix.android.features.onboarding.industry

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.castOrThrow
import com.valsatix.android.core.ext.coroutine.combine
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.features.onboarding.OnboardingEventsUtil
import com.valsatix.android.features.onboarding.OnboardingResolver
import com.valsatix.android.features.onboarding.OnboardingUiEffect
import com.valsatix.android.features.onboarding.repository.OnboardingRepository
import com.valsatix.android.features.profile.update
import com.valsatix.android.pojos.onboarding.Resolution
import com.valsatix.android.pojos.onboarding.State
import com.valsatix.android.tracking.ZrTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class IndustryViewModel @Inject constructor(
    private val repository: OnboardingRepository,
    private val resolver: OnboardingResolver,
    private val tracker: ZrTracker,
    private val effectsController: UiEffectsController<OnboardingUiEffect>
) : ViewModel(), UiEffectsListener<OnboardingUiEffect> by effectsController.castOrThrow() {

    /**
     * This is Compose state, so each new value triggers recomposition. Every write goes through
     * updateUiState.
     */
    private val _uiState = mutableStateOf(IndustryState())

    val uiState: IndustryState
        get() = _uiState.value

    init {
        viewModelScope.launch {
            combine(
                repository.stateFlow,
                repository.progressFlow
            ).collect { (state, progress) ->
                if (state == null) {
                    // A null repository state ends the screen through an exit effect instead of
                    // building UI state.
                    effectsController.push(OnboardingUiEffect.ExitOnboarding(false))
                } else {
                    // A non-null returnToScreen means the screen was opened from preferences. In
                    // that case the bar shows a back icon and no close icon; otherwise it is the
                    // reverse.
                    val isFromPreferences = state.returnToScreen != null
                    updateUiState(
                        IndustryState(
                            selections = state.industries.toIndustrySelections(),
                            startIcon = if (isFromPreferences) DrawableIcon.back { onBackClick() } else null,
                            endIcon = if (isFromPreferences.not()) DrawableIcon.close { onCloseClick() } else null,
                            progress = progress,
                            fromPreferences = isFromPreferences
                        )
                    )
                }
            }
        }
    }

    /**
     * Maps stored names onto DEFAULT_INDUSTRIES in its fixed order by exact string match and drops
     * stored names not in that list. For example, ["Retail", "Other"] gives nine entries with only
     * Retail selected.
     */
    private fun List<String>.toIndustrySelections(): List<IndustrySelection> {
        val existingSelections = this.toSet()
        return DEFAULT_INDUSTRIES.map {
            IndustrySelection(
                it,
                existingSelections.contains(it)
            )
        }
    }

    private fun updateUiState(uiState: IndustryState) {
        _uiState.value = uiState
    }

    fun onBackClick() {
        if (uiState.fromPreferences) {
            onNextClick(useCurrentState = true)
        } else {
            viewModelScope.launch {
                repository.runIfResolverAvailable {
                    // inProgress stays true for the whole resolveBack call and is cleared only
                    // after it returns.
                    updateUiState(uiState.copy(inProgress = true))
                    resolver.resolveBack(effectsController)
                    updateUiState(uiState.copy(inProgress = false))
                }
            }
        }
    }

    fun onCloseClick() {
        if (uiState.fromPreferences) {
            onNextClick(useCurrentState = true)
        } else {
            viewModelScope.launch {
                effectsController.push(OnboardingUiEffect.ExitOnboarding())
            }
        }
    }

    /**
     * Flips the selected flag of the entry at index. An index outside the nine-entry list throws
     * at the selections lookup.
     */
    fun onIndustryClick(index: Int) {
        val isSelected = uiState.selections[index].selected
        val newSelections = uiState.selections.update(
            index, uiState.selections[index].copy(selected = !isSelected)
        )
        updateUiState(uiState.copy(selections = newSelections))
    }

    /**
     * With useCurrentState true, the stored repository state is sent unchanged; back and close use
     * this from preferences. Otherwise the on-screen selections replace its industries.
     */
    fun onNextClick(
        useCurrentState: Boolean = false,
    ) {
        viewModelScope.launch {
            repository.runIfResolverAvailable {
                var state = repository.stateFlow.value
                if (useCurrentState.not()) {
                    state = state?.copy(
                        industries = uiState.selections.filter { it.selected }.map { it.industry }
                    )
                }
                // From preferences the result is always NEXT. During onboarding an empty selection
                // gives SKIP, so selecting nothing sends industries [] with SKIP. A null state
                // gives NEXT.
                val resolution: Resolution = if (uiState.fromPreferences) {
                    Resolution.NEXT
                } else {

                    if (state?.industries?.isEmpty() == true) Resolution.SKIP else Resolution.NEXT
                }

                // Back and close show the general inProgress flag, and Next shows the button's own
                // progress flag. The same flag is cleared once resolve returns.
                if (useCurrentState) {
                    updateUiState(uiState.copy(inProgress = true))
                } else {
                    updateUiState(uiState.copy(showNextButtonProgress = true))
                }
                // Counts the selections on screen, even when useCurrentState sends the stored
                // state instead.
                tracker.track(
                    OnboardingEventsUtil.industriesAnswer(
                        uiState.selections.count { it.selected }
                    )
                )
                resolver.resolve(state, resolution, effectsController = effectsController)
                if (useCurrentState) {
                    updateUiState(uiState.copy(inProgress = false))
                } else {
                    updateUiState(uiState.copy(showNextButtonProgress = false))
                }
            }
        }
    }

    companion object {
        /**
         * This order sets both the display order and the indices that onIndustryClick receives.
         * Stored names are compared with these exact strings.
         */
        val DEFAULT_INDUSTRIES = listOf(
            "Business",
            "Transportation and Storage",
            "Retail",
            "Healthcare",
            "Finance and Insurance",
            "Manufacturing",
            "Technology",
            "Food",
            "Caregiving",
        )
    }
}
