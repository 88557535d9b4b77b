/*
 * Drives the onboarding screen that shows market insights, holding its Compose state and turning
 * clicks into onboarding effects. One collector rebuilds the UI state each time the repository's
 * onboarding state or progress changes, and leaves onboarding when no insights exist. A second
 * collector sends a view event each time the repository's screen becomes the market insights
 * screen. Back and next clicks are passed to the resolver, with a progress flag raised while it
 * runs.
 */
package com.valsatix.android.features.onboarding.marketinsights

import androidx.compose.runtime.getValue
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
import com.valsatix.android.pojos.onboarding.Screen
import com.valsatix.android.pojos.onboarding.State
import com.valsatix.android.tracking.ZrTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class MarketInsightsViewModel @Inject constructor(
  private val repository: OnboardingRepository,
  private val resolver: OnboardingResolver,
  private val tracker: ZrTracker,
  private val effectsController: UiEffectsController<OnboardingUiEffect>
) : ViewModel(),
    UiEffectsListener<OnboardingUiEffect> by effectsController.castOrThrow() {

  private val uiStateHolder = mutableStateOf(MarketInsightsState())
  val uiState by uiStateHolder

  init {
    viewModelScope.launch {
      // Fires on a change to either flow, so a progress update alone also rebuilds the state.
      combine(repository.stateFlow, repository.progressFlow).collect { (state: State?, progress: Float) ->
        val insights = state?.marketInsights
        if (insights == null) {
          // Without market insights there is nothing to show, so leave onboarding
          viewModelScope.launch {
            // Launched in its own coroutine so the collector isn't suspended while the effect is
            // delivered.
            effectsController.push(OnboardingUiEffect.ExitOnboarding(false))
          }
        } else {
          // Builds a new state instead of copying, so any field not passed here takes the state
          // class's default.
          setUiState(MarketInsightsState(marketInsights = insights, salaryData = state.salaryData, progress = progress))
        }
      }
    }

    viewModelScope.launch {
      repository.screenFlow.collect { screen ->
        if (screen == Screen.MARKET_INSIGHTS) repository.stateFlow.value?.marketInsights?.let {
          tracker.track(
            OnboardingEventsUtil.marketInsightsView(
              uiState.showPositive,
              it.jobCount,
              it.companyCount,
              it.remoteCount,
              it.minSalary,
              it.maxSalary
            )
          )
        }
      }
    }
  }

  private fun setUiState(state: MarketInsightsState) {
    uiStateHolder.value = state
  }

  fun onBackClick() {
    viewModelScope.launch {
      repository.runIfResolverAvailable {
        // Each update copies the current uiState, so changes the collector made meanwhile are
        // kept.
        setUiState(uiState.copy(inProgress = true))
        resolver.resolveBack(effectsController)
        setUiState(uiState.copy(inProgress = false))
      }
    }
  }

  fun onCloseClick() {
    viewModelScope.launch {
      effectsController.push(OnboardingUiEffect.ExitOnboarding())
    }
  }

  fun onNextClick() {
    viewModelScope.launch {
      repository.runIfResolverAvailable {
        setUiState(uiState.copy(showNextButtonProgress = true))
        // Passes the state as it stands at the time of the click.
        val state = repository.stateFlow.value
        resolver.resolve(state, effectsController = effectsController)
        setUiState(uiState.copy(showNextButtonProgress = false))
      }
    }
  }
}
