/*
 * Holds the onboarding intro screen's state and turns its two button clicks into one-off UI
 * effects. The state lives in a Compose MutableState that is read through getUiState and replaced
 * whole by setUiState, so each change reaches the screen as a new value. Continue starts
 * onboarding through the repository. It then either opens the screen that the repository's screen
 * flow now holds or exits, and it pushes any error text to the same effects controller.
 */
package com.valsatix.android.features.onboarding.intro

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.R
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.UserMessage
import com.valsatix.android.core.castOrThrow
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.features.onboarding.OnboardingEventsUtil
import com.valsatix.android.features.onboarding.OnboardingUiEffect
import com.valsatix.android.features.onboarding.repository.OnboardingRepository
import com.valsatix.android.repository.error.ApiExceptionUtil
import com.valsatix.android.tracking.ZrTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class OnboardingIntroViewModel @Inject constructor(
    loginRepository: LoginRepository,
    private val onboardingRepository: OnboardingRepository,
    private val tracker: ZrTracker,
    private val effectsController: UiEffectsController<OnboardingUiEffect>,
    @Suppress("UNUSED_PARAMETER")
    private val preferencesManager: PreferencesManager,
) : ViewModel(), UiEffectsListener<OnboardingUiEffect> by effectsController.castOrThrow() {

    private val uiStateHolder: MutableState<OnboardingIntroState> = mutableStateOf(OnboardingIntroState())

    init {
        // Replaces the default state with one that carries the stored contact's name, using an
        // empty string when there is no contact.
        setUiState(OnboardingIntroState(loginRepository.getContact()?.name ?: ""))
    }

    internal fun setUiState(state: OnboardingIntroState) {
        uiStateHolder.value = state
    }

    fun getUiState(): OnboardingIntroState = uiStateHolder.value

    fun onCloseClick() {
        viewModelScope.launch {
            // Closing passes showDialog = true, whereas a started onboarding with no screen to
            // open exits with false.
            effectsController.push(OnboardingUiEffect.ExitOnboarding(showDialog = true))
        }
    }

    fun onContinueClick() {
        viewModelScope.launch {
            onboardingRepository.runIfResolverAvailable {
                // Progress shows only once the repository runs this block, and it is cleared below
                // after the success and failure branches.
                setUiState(getUiState().copy(showContinueProgress = true))
                onboardingRepository.startOnboarding().onSuccess {
                    // Read only after startOnboarding succeeds; a null value means there is no
                    // screen to open, so onboarding exits.
                    val currentScreen = onboardingRepository.screenFlow.value
                    if (currentScreen != null) {
                        // The view event is tracked only when the util maps this screen to one,
                        // but the screen opens either way.
                        OnboardingEventsUtil.generalViewEvent(currentScreen)?.let { event ->
                            tracker.track(event)
                        }
                        effectsController.push(OnboardingUiEffect.OpenScreen(currentScreen))
                    } else {
                        effectsController.push(OnboardingUiEffect.ExitOnboarding(showDialog = false))
                    }
                }.onFailure { ex ->
                    ApiExceptionUtil.userMessage(
                        ex,
                        R.string.error_default_message
                    )?.let { errorMessage ->
                        effectsController.push(UserMessage.Error(errorMessage))
                    }
                }
                // Runs after either branch, including a failure where userMessage yields no text,
                // so the progress flag does not stay set after the attempt.
                setUiState(getUiState().copy(showContinueProgress = false))
            }
        }
    }
}
