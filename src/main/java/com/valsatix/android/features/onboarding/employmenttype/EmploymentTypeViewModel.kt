/*
 * A Hilt view model for an onboarding step where the user picks employment types (full time, part
 * time, other) and may type a free-text "other" value. It mirrors the repository's onboarding
 * state into a Compose-observed screen state. Clicks change only that local state. Next builds an
 * updated onboarding state, tracks the answer and hands it to the resolver with NEXT or SKIP.
 * Navigation goes through the shared effects controller, which the class also exposes as its
 * UiEffectsListener by delegation.
 */
package com.valsatix.android.features.onboarding.employmenttype

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.castOrThrow
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.features.onboarding.OnboardingEventsUtil
import com.valsatix.android.features.onboarding.OnboardingResolver
import com.valsatix.android.features.onboarding.OnboardingUiEffect
import com.valsatix.android.features.onboarding.repository.OnboardingRepository
import com.valsatix.android.pojos.onboarding.EmploymentType
import com.valsatix.android.pojos.onboarding.Resolution
import com.valsatix.android.tracking.ZrTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class EmploymentTypeViewModel @Inject constructor(
    private val repository: OnboardingRepository,
    private val resolver: OnboardingResolver,
    private val tracker: ZrTracker,
    private val effectsController: UiEffectsController<OnboardingUiEffect>
) : ViewModel(), UiEffectsListener<OnboardingUiEffect> by castOrThrow(effectsController) {

    /**
     * Compose mutable state, so composables reading uiState recompose after each setUiState.
     */
    private val mutableUiState = mutableStateOf(EmploymentTypeState())

    private fun setUiState(state: EmploymentTypeState) {
        mutableUiState.value = state
    }

    val uiState: EmploymentTypeState
        get() = mutableUiState.value

    init {
        viewModelScope.launch {
            // Each emission rebuilds the whole screen state and overwrites local toggles and text.
            // A null state pushes ExitOnboarding(false) and leaves the screen state unchanged.
            // Progress is read once per emission from progressFlow's current value, not collected.
            repository.stateFlow.collect { state ->
                if (state == null) {
                    effectsController.push(OnboardingUiEffect.ExitOnboarding(false))
                    return@collect
                }
                setUiState(
                    EmploymentTypeState(
                        progress = repository.progressFlow.value.toFloat(),
                        fullTime = state.employmentTypes.contains(EmploymentType.FULL_TIME),
                        partTime = state.employmentTypes.contains(EmploymentType.PART_TIME),
                        other = state.employmentTypes.contains(EmploymentType.OTHER),
                        otherFieldState = PlainTextFieldState.Valid(state.otherEmploymentType ?: "")
                    )
                )
            }
        }
    }

    /**
     * Toggles affect only the screen state; the repository sees them only through onNextClick.
     */
    fun onFulltimeClick() {
        setUiState(uiState.copy(fullTime = !uiState.fullTime))
    }

    fun onParttimeClick() {
        setUiState(uiState.copy(partTime = !uiState.partTime))
    }

    fun onOtherClick() {
        setUiState(uiState.copy(other = !uiState.other))
    }

    fun onOtherTextChanged(text: String) {
        setUiState(uiState.copy(otherFieldState = PlainTextFieldState.Valid(text)))
    }

    fun onFocusChange(focused: Boolean) {
        // The buttons make way for the keyboard: shown keyboard (focused) hides the CTA section.
        setUiState(uiState.copy(showCtaSection = !focused))
    }

    fun onNextClick() {
        viewModelScope.launch {
            repository.runIfResolverAvailable {
                // If the repository state is null, updatedState is null: tracking then reports an
                // empty list and "", and the resolver still receives null.
                val updatedState = repository.stateFlow.value?.copy(
                    employmentTypes = mutableListOf<EmploymentType>().apply {
                        // The list order is always FULL_TIME, PART_TIME, OTHER, whatever the click
                        // order.
                        if (uiState.fullTime) add(EmploymentType.FULL_TIME)
                        if (uiState.partTime) add(EmploymentType.PART_TIME)
                        if (uiState.other) add(EmploymentType.OTHER)
                    },
                    otherEmploymentType = uiState.otherFieldState.text.ifBlank { null }
                )

                // Nothing checked gives SKIP. Only other checked, even with empty text, gives
                // NEXT.
                val resolution = when {
                    uiState.fullTime || uiState.partTime || uiState.other -> Resolution.NEXT
                    else -> Resolution.SKIP
                }

                setUiState(uiState.copy(showNextButtonProgress = true))
                tracker.track(OnboardingEventsUtil.employmentTypeAnswer(
                    updatedState?.employmentTypes ?: emptyList(),
                    updatedState?.otherEmploymentType ?: ""
                ))
                resolver.resolve(
                    state = updatedState,
                    resolution = resolution,
                    effectsController = effectsController
                )
                setUiState(uiState.copy(showNextButtonProgress = false))
            }
        }
    }

    fun onBackClick() {
        viewModelScope.launch {
            repository.runIfResolverAvailable {
                // The back path sets inProgress, not the next-button flag, for the duration of
                // resolveBack.
                setUiState(uiState.copy(inProgress = true))
                resolver.resolveBack(effectsController)
                setUiState(uiState.copy(inProgress = false))
            }
        }
    }

    fun onCloseClick() {
        viewModelScope.launch {
            // Uses ExitOnboarding's default argument, unlike the explicit false pushed when the
            // repository state is null.
            effectsController.push(OnboardingUiEffect.ExitOnboarding())
        }
    }
}
