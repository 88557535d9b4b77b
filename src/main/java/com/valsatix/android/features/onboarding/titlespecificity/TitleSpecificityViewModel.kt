/*
 * Runs a yes/no onboarding question screen by mirroring the repository's onboarding state and
 * progress into Compose state and keeping the user's local choice. On Next, it copies the
 * onboarding state with the answer and hands it to the resolver. Back and Next run inside the
 * repository's runIfResolverAvailable guard. Navigation and exit happen by pushing effects to the
 * shared controller, which the view model also exposes as its listener.
 */
package com.valsatix.android.features.onboarding.titlespecificity

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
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
import com.valsatix.android.tracking.ZrTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class TitleSpecificityViewModel @Inject constructor(
  private val repository: OnboardingRepository,
  private val resolver: OnboardingResolver,
  private val tracker: ZrTracker,
  private val effectsController: UiEffectsController<OnboardingUiEffect>,
) : ViewModel(), UiEffectsListener<OnboardingUiEffect> by effectsController.castOrThrow() {

  var uiState by mutableStateOf(TitleSpecificityState())
    private set

  init {
    // Update UI when state or progress changes
    viewModelScope.launch {
      // Each emission from either flow rebuilds uiState from scratch, so an unsaved Yes/No tap is
      // replaced by the stored answer and the progress flags return to their constructor defaults.
      combine(repository.stateFlow, repository.progressFlow).collect { (currentState, currentProgress) ->
        if (currentState == null) {
          // Safety check, if state was cleared for some reason - exit onboarding
          effectsController.push(OnboardingUiEffect.ExitOnboarding(false))
        } else {
          uiState = TitleSpecificityState(
            progress = currentProgress,
            yes = currentState.titleSpecificity == true,
            no = currentState.titleSpecificity == false,
          )
        }
      }
    }
  }

  /**
   * Back arrow clicked.
   */
  fun onBackClick() {
    viewModelScope.launch {
      repository.runIfResolverAvailable {
        // inProgress brackets the suspending resolveBack call, so the flag stays true while back
        // navigation is being resolved.
        uiState = uiState.copy(inProgress = true)
        resolver.resolveBack(effectsController)
        uiState = uiState.copy(inProgress = false)
      }
    }
  }

  /**
   * Next button was clicked.
   */
  fun onNextClick() {
    viewModelScope.launch {
      repository.runIfResolverAvailable {
        // Build changed onboarding state
        val onboardingState =
          repository.stateFlow.value?.copy(
            titleSpecificity = uiState.yes,
          )
        // Switch UI into progress
        uiState = uiState.copy(showNextButtonProgress = true)
        // Log analytics event
        tracker.track(OnboardingEventsUtil.titleSpecificityAnswer(uiState.yes))
        resolver.resolve(onboardingState, effectsController = effectsController)
        // Stop progress indicator on the button
        uiState = uiState.copy(showNextButtonProgress = false)
      }
    }
  }

  /**
   * Close button in the top bar was clicked.
   */
  fun onCloseClick() {
    viewModelScope.launch {
      // Uses ExitOnboarding's default argument, unlike the explicit false pushed when the state
      // was cleared.
      effectsController.push(OnboardingUiEffect.ExitOnboarding())
    }
  }

  /**
   * No button was clicked.
   */
  fun onNoClick() {
    // Setting both flags together keeps yes and no mutually exclusive.
    uiState = uiState.copy(yes = false, no = true)
  }

  /**
   * Yes button was clicked.
   */
  fun onYesClick() {
    uiState = uiState.copy(yes = true, no = false)
  }
}
