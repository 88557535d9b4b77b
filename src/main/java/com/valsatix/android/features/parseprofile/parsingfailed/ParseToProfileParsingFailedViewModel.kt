/*
 * Handles the two buttons on the parsing-failed screen. Each click first records a tracking event
 * naming the chosen path, then pushes the matching effect to the shared controller inside
 * viewModelScope. The listener side is delegated to castOrThrow applied to that same controller.
 */
package com.valsatix.android.features.parseprofile.parsingfailed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.core.UiEffect
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.UserMessage
import com.valsatix.android.core.castOrThrow
import com.valsatix.android.features.parseprofile.ParseToProfileTrackingEvent
import com.valsatix.android.tracking.ZrTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ParseToProfileParsingFailedViewModel @Inject constructor(
    private val uiEffectsController: UiEffectsController<UiEffect>,
    private val tracker: ZrTracker
) : ViewModel(),
    UiEffectsListener<ParseToProfileParsingFailedUiEffect> by castOrThrow(uiEffectsController) {

    fun onResumeOptionsClick() {
        tracker.track(ParseToProfileTrackingEvent.IncompleteAction("start_over"))
        // Tracking runs before the launch, so the event is recorded even if the coroutine is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            uiEffectsController.push(ParseToProfileParsingFailedUiEffect.OpenResumeOptions)
        }
    }

    fun onResumeBuilderClick() {
        // "continue_without_profile" leads to OpenProfile, while "start_over" above leads to
        // OpenResumeOptions.
        tracker.track(ParseToProfileTrackingEvent.IncompleteAction("continue_without_profile"))
        viewModelScope.launch {
            uiEffectsController.push(ParseToProfileParsingFailedUiEffect.OpenProfile)
        }
    }
}
