/*
 * Drives the onboarding step where the user picks how urgent their need is, and exposes one
 * UrgencyState for Compose to read. On creation it collects the repository's onboarding state and
 * progress together. It rebuilds the screen state from them, or pushes an exit effect when the
 * state is null. The three choice handlers only change local state. onNextClick writes the chosen
 * urgency into a copy of the repository state and hands it to the resolver, while onBackClick asks
 * the resolver to step back, and both run only through repository.runIfResolverAvailable.
 */
package com.valsatix.android.features.onboarding.urgency

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.castOrThrow
import com.valsatix.android.core.ext.coroutine.combine
import com.valsatix.android.features.onboarding.OnboardingEventsUtil
import com.valsatix.android.features.onboarding.OnboardingResolver
import com.valsatix.android.features.onboarding.OnboardingUiEffect
import com.valsatix.android.features.onboarding.repository.OnboardingRepository
import com.valsatix.android.pojos.onboarding.Urgency
import com.valsatix.android.tracking.ZrTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
internal class UrgencyViewModel @Inject constructor(
    private val repository: OnboardingRepository,
    private val resolver: OnboardingResolver,
    private val tracker: ZrTracker,
    private val effectsController: UiEffectsController<OnboardingUiEffect>
) : ViewModel(),
    UiEffectsListener<OnboardingUiEffect> by effectsController.castOrThrow() {

    private val _uiState = mutableStateOf(UrgencyState())
    /**
     * Reads the Compose state on each access, so composables using it recompose whenever
     * setUiState replaces the value.
     */
    val uiState get() = _uiState.value

    init {
        viewModelScope.launch {
            combine(
                repository.stateFlow,
                repository.progressFlow
            ).collect { (state, progress) ->
                if (state == null) {
                    effectsController.push(OnboardingUiEffect.ExitOnboarding(false))
                } else {
                    setUiState(
                        UrgencyState(
                            progress = progress,
                            urgent = state.urgency == Urgency.URGENT,
                            soon = state.urgency == Urgency.SOON,
                            later = state.urgency == Urgency.LATER
                        )
                    )
                }
            }
        }
    }

    private fun setUiState(newState: UrgencyState) {
        _uiState.value = newState
    }

    // region events

    fun onBackClick() {
        viewModelScope.launch {
            repository.runIfResolverAvailable {
                setUiState(uiState.copy(inProgress = true))
                resolver.resolveBack(effectsController)
                // copy reads uiState again after resolveBack returns, so changes the collector
                // made in the meantime are kept.
                setUiState(uiState.copy(inProgress = false))
            }
        }

    }

    fun onCloseClick() {
        viewModelScope.launch {
            effectsController.push(OnboardingUiEffect.ExitOnboarding())
        }
    }

    /**
     * The three choice handlers keep the flags mutually exclusive; for example, tapping Later
     * after Urgent leaves only later true.
     */
    fun onLaterClick() {
        setUiState(uiState.copy(urgent = false, soon = false, later = true))
    }

    fun onNextClick() {
        viewModelScope.launch {
            repository.runIfResolverAvailable {
                // Built before the progress flag is set and the event tracked, by merging the
                // on-screen urgency into the repository's current state. It is null when that
                // state is null.
                val newState = repository.stateFlow.value?.copy(urgency = uiState.urgency)
                setUiState(uiState.copy(showNextButtonProgress = true))
                tracker.track(OnboardingEventsUtil.urgencyAnswer(uiState.urgency))
                resolver.resolve(newState, effectsController = effectsController)
                setUiState(uiState.copy(showNextButtonProgress = false))
            }
        }
    }

    fun onSoonClick() {
        setUiState(uiState.copy(urgent = false, soon = true, later = false))
    }

    fun onUrgentClick() {
        setUiState(uiState.copy(urgent = true, soon = false, later = false))
    }

    // endregion
}
