/*
 * Holds the ready screen's rating choice and turns button clicks into tracking events and one-shot
 * effects. A rating click only updates Compose-observed state. The two navigation clicks first
 * report the chosen rating and start clearing saved progress. They then track their action and
 * push an effect.
 */
package com.valsatix.android.features.parseprofile.ready

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.core.UiEffect
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.castOrThrow
import com.valsatix.android.features.parseprofile.ParseToProfileTrackingEvent
import com.valsatix.android.features.parseprofile.repository.ProfileInProgressRepository
import com.valsatix.android.tracking.ZrTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ParseToProfileReadyViewModel @Inject constructor(
  private val uiEffectsController: UiEffectsController<UiEffect>,
  private val tracker: ZrTracker,
  private val progressRepository: ProfileInProgressRepository,
) : ViewModel(),
  UiEffectsListener<ParseToProfileReadyUiEffect> by uiEffectsController.castOrThrow() {
  /**
   * Replaced as a whole through copy so Compose observers see the change; only this class can set
   * it.
   */
  var uiState by mutableStateOf(ParseToProfileReadyState())
    private set

  fun onRatingClick(isPositive: Boolean) {
    // Once a side is chosen there is no path back to null; a later click can only switch sides.
    uiState = uiState.copy(rating = isPositive)
  }

  fun onSeeJobsClick() {
    // Clearing runs in its own coroutine, so the navigation effect pushed below does not wait for
    // it to finish.
    trackRatingAndClear()
    tracker.track(ParseToProfileTrackingEvent.ReadyAction("see_job_matches"))
    viewModelScope.launch {
      uiEffectsController.push(ParseToProfileReadyUiEffect.SeeJobs)
    }
  }

  fun onSeeProfileClick() {
    trackRatingAndClear()
    tracker.track(ParseToProfileTrackingEvent.ReadyAction("see_profile"))
    viewModelScope.launch {
      uiEffectsController.push(ParseToProfileReadyUiEffect.SeeProfile)
    }
  }

  /**
   * Unlike the other two actions, closing neither reports the rating nor clears saved progress.
   */
  fun onCloseClick() {
    viewModelScope.launch {
      uiEffectsController.push(ParseToProfileReadyUiEffect.ExitFlow)
    }
  }

  /** Tracks the selected rating, if any, and clears the saved profile progress. */
  private fun trackRatingAndClear() {
    uiState.rating?.let {
      // Runs only when a rating was chosen: true is sent as thumbs_up and false as thumbs_down.
      tracker.track(ParseToProfileTrackingEvent.ReadyFeedback(if (it) "thumbs_up" else "thumbs_down"))
    }

    viewModelScope.launch {
      progressRepository.clear()
    }
  }

  companion object
}
