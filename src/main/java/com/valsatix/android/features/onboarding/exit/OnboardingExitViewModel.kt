package com.valsatix.android.features.onboarding.exit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.castOrThrow
import com.valsatix.android.features.onboarding.OnboardingCompletionWorker
import com.valsatix.android.features.onboarding.OnboardingUiEffect
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class OnboardingExitViewModel @Inject constructor(
    private val workManager: WorkManager,
    private val effectsController: UiEffectsController<OnboardingUiEffect>
): ViewModel(), UiEffectsListener<OnboardingUiEffect> by effectsController.castOrThrow() {

    // Schedules onboarding completion in the background, then asks the UI to leave onboarding.
    fun onExit() {
        viewModelScope.launch {
            // The completion work is enqueued before the exit effect, so it is scheduled even if
            // the screen goes away on exit.
            workManager.enqueue(OnboardingCompletionWorker.request())
            // Pushed with showDialog false: the exit is already confirmed here, so the flow is
            // left without asking again.
            effectsController.push(OnboardingUiEffect.ExitOnboarding(showDialog = false))
        }
    }
}
