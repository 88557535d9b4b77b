/*
 * Runs the onboarding step where the user sets a job title, keeping a Compose-observed screen
 * state in step with the shared onboarding repository. The init block collects the repository's
 * state and progress together. On each emission it rebuilds the screen state, or pushes an exit
 * effect when the state is null. The title text comes back from an autocomplete screen opened
 * through a pushed effect. Next, back and close hand the repository state to the resolver along
 * with the effects controller, which this class also exposes as its listener.
 */
package com.valsatix.android.features.onboarding.jobtitle

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.castOrThrow
import com.valsatix.android.core.ext.coroutine.combine
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.features.autocomplete.AutoCompleteData
import com.valsatix.android.features.autocomplete.AutoCompleteTopBarType
import com.valsatix.android.features.autocomplete.AutoCompleteType
import com.valsatix.android.features.onboarding.OnboardingEventsUtil
import com.valsatix.android.features.onboarding.OnboardingResolver
import com.valsatix.android.features.onboarding.OnboardingUiEffect
import com.valsatix.android.features.onboarding.repository.OnboardingRepository
import com.valsatix.android.tracking.ZrTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class JobTitleViewModel
    @Inject
    constructor(
        private val onboardingRepository: OnboardingRepository,
        private val onboardingResolver: OnboardingResolver,
        private val tracker: ZrTracker,
        private val effectsController: UiEffectsController<OnboardingUiEffect>,
    ) : ViewModel(), UiEffectsListener<OnboardingUiEffect> by effectsController.castOrThrow() {
        // Held in Compose mutable state, so composition that reads uiState recomposes after each
        // setUiState.
        private val _uiState = mutableStateOf(JobTitleState())

        init {
            viewModelScope.launch {
                combine(
                    onboardingRepository.stateFlow,
                    onboardingRepository.progressFlow,
                ).collect { (state, progress) ->
                    if (state == null) {
                        // With no onboarding state there is nothing to show, so the screen asks to
                        // leave onboarding instead of building a state.
                        effectsController.push(OnboardingUiEffect.ExitOnboarding(false))
                    } else {
                        // A return screen means the user came here from preferences
                        val fromPreferences = state.returnToScreen != null
                        // Each emission replaces the whole state, so inProgress and
                        // showNextButtonProgress are not carried over and take JobTitleState's
                        // defaults. A null job title becomes empty text. Coming from preferences
                        // shows only a back icon, otherwise only a close icon, and both call
                        // onCloseClick.
                        setUiState(
                            JobTitleState(
                                jobTitle = PlainTextFieldState.Valid(state.jobTitle ?: ""),
                                startIcon = if (fromPreferences) DrawableIcon.back { onCloseClick() } else null,
                                endIcon = if (!fromPreferences) DrawableIcon.close { onCloseClick() } else null,
                                progress = progress.toFloat(),
                                fromPreferences = fromPreferences,
                            ),
                        )
                    }
                }
            }
        }

        private fun setUiState(state: JobTitleState) {
            _uiState.value = state
        }

        val uiState: JobTitleState
            get() = _uiState.value

        // From preferences, back resolves with the repository state as it stands, so the title
        // typed here is not copied into it.
        fun onBackClick() {
            if (uiState.fromPreferences) {
                onNextClick(true)
            } else {
                viewModelScope.launch {
                    onboardingRepository.runIfResolverAvailable {
                        // uiState is read again after resolveBack suspends, so the copy keeps any
                        // newer collector update and only clears the flag.
                        setUiState(uiState.copy(inProgress = true))
                        onboardingResolver.resolveBack(effectsController)
                        setUiState(uiState.copy(inProgress = false))
                    }
                }
            }
        }

        fun onCloseClick() {
            if (uiState.fromPreferences) {
                onNextClick(true)
            } else {
                viewModelScope.launch {
                    effectsController.push(OnboardingUiEffect.ExitOnboarding())
                }
            }
        }

        fun onJobTitleClick() {
            viewModelScope.launch {
                // The autocomplete starts from the current text, with a close top bar when coming
                // from preferences and a back bar otherwise.
                effectsController.push(
                    OnboardingUiEffect.OpenAutoComplete(
                        type = AutoCompleteType.JOB_TITLE,
                        initialText = uiState.jobTitle.text,
                        topBarType = if (uiState.fromPreferences) AutoCompleteTopBarType.CLOSE else AutoCompleteTopBarType.BACK,
                    ),
                )
            }
        }

        // A null result leaves the screen unchanged, and any returned text is always stored as
        // Valid.
        fun onJobTitleReceived(jobTitle: AutoCompleteData?) {
            jobTitle?.run {
                setUiState(
                    uiState.copy(jobTitle = PlainTextFieldState.Valid(this.get())),
                )
            }
        }

        // With useCurrentState true the repository state is resolved unchanged under the
        // inProgress flag. With false the typed title is copied into it and the next-button
        // spinner shows instead.
        fun onNextClick(useCurrentState: Boolean = false) {
            viewModelScope.launch {
                onboardingRepository.runIfResolverAvailable {
                    // If the repository state is null, the copy also yields null and resolve
                    // receives null.
                    var state = onboardingRepository.stateFlow.value
                    if (!useCurrentState) {
                        state = state?.copy(jobTitle = uiState.jobTitle.text)
                    }
                    if (useCurrentState) {
                        setUiState(uiState.copy(inProgress = true))
                    } else {
                        setUiState(uiState.copy(showNextButtonProgress = true))
                    }
                    // The tracked answer is the screen's text even when useCurrentState leaves it
                    // out of the resolved state.
                    tracker.track(OnboardingEventsUtil.jobTitleAnswer(uiState.jobTitle.text))
                    onboardingResolver.resolve(state, effectsController = effectsController)
                    if (useCurrentState) {
                        setUiState(uiState.copy(inProgress = false))
                    } else {
                        setUiState(uiState.copy(showNextButtonProgress = false))
                    }
                }
            }
        }
    }
