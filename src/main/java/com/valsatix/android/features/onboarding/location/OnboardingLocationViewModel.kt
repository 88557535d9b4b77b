/*
 * Backs the onboarding location question: it merges four repository flows into one
 * Compose-observable OnboardingLocationState and rebuilds that state from scratch on every
 * combined emission. Click handlers then edit the state locally through copy. onNextClick turns
 * the state into an updated onboarding State, tracks an answer event, saves the location and
 * remote flag, and hands the result to the resolver. Navigation such as exiting or opening
 * autocomplete goes out as effects through effectsController, whose listener side this class
 * exposes by delegation.
 */
package com.valsatix.android.features.onboarding.location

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
import com.valsatix.android.features.autocomplete.AutoCompleteTopBarType.BACK
import com.valsatix.android.features.autocomplete.AutoCompleteTopBarType.CLOSE
import com.valsatix.android.features.autocomplete.AutoCompleteType
import com.valsatix.android.features.onboarding.OnboardingAnswerEvent
import com.valsatix.android.features.onboarding.OnboardingEventsUtil.locationMixAnswer
import com.valsatix.android.features.onboarding.OnboardingEventsUtil.locationRemoteAnswer
import com.valsatix.android.features.onboarding.OnboardingResolver
import com.valsatix.android.features.onboarding.OnboardingUiEffect
import com.valsatix.android.features.onboarding.OnboardingUiEffect.ExitOnboarding
import com.valsatix.android.features.onboarding.OnboardingUiEffect.OpenAutoComplete
import com.valsatix.android.features.onboarding.repository.OnboardingRepository
import com.valsatix.android.features.profile.Tuple4
import com.valsatix.android.pojos.LocationAutoComplete
import com.valsatix.android.pojos.onboarding.LocationType
import com.valsatix.android.pojos.onboarding.Screen
import com.valsatix.android.pojos.onboarding.State
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.utility.replace
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class OnboardingLocationViewModel
    @Inject
    constructor(
        private val repository: OnboardingRepository,
        private val resolver: OnboardingResolver,
        private val tracker: ZrTracker,
        private val effectsController: UiEffectsController<OnboardingUiEffect>,
    ) : ViewModel(), UiEffectsListener<OnboardingUiEffect> by effectsController.castOrThrow() {
        // Snapshot state, so composables that read uiState recompose when setUiState replaces the
        // value.
        private val mutableUiState = mutableStateOf(OnboardingLocationState())
        val uiState: OnboardingLocationState get() = mutableUiState.value

        // The answer type depends on the repository's current screen, not on uiState.screen. A
        // null useCurrentLocation or remote is reported as false, and any screen other than the
        // two location questions throws IllegalStateException.
        private fun buildLocationAnswer(location: String): OnboardingAnswerEvent =
            when (val screen = repository.screenFlow.value) {
                Screen.LOCATION_QUESTION_REMOTE -> {
                    locationRemoteAnswer(
                        useCurrentLocation = uiState.useCurrentLocation ?: false,
                        location = location,
                    )
                }

                // The mix variant always reports the checkbox as shown and uses the remote flag as
                // its clicked value.
                Screen.LOCATION_QUESTION_MIX -> {
                    locationMixAnswer(
                        useCurrentLocation = uiState.useCurrentLocation ?: false,
                        location = location,
                        checkboxShown = true,
                        checkboxClicked = uiState.remote ?: false,
                    )
                }

                else -> {
                    error("Invalid screen: $screen")
                }
            }

        private fun setUiState(state: OnboardingLocationState) {
            mutableUiState.value = state
        }

        // Runs for the ViewModel's lifetime. Each combined emission replaces the whole state in
        // collectState, so local edits such as any, specific or useCurrentLocation are discarded
        // whenever a source flow emits.
        init {
            viewModelScope.launch {
                combine(
                    repository.stateFlow,
                    repository.screenFlow,
                    repository.remoteNationwideFlow,
                    repository.progressFlow,
                ).collect {
                    collectState(it)
                }
            }
        }

        private suspend fun collectState(tuple: Tuple4<State?, Screen?, Boolean, Float>) {
            val (state, screen, remote, progress) = tuple

            // With no onboarding state there is nothing to show, so the screen exits and the
            // current uiState is left unchanged.
            if (state == null) {
                with(effectsController) { push(ExitOnboarding(false)) }
                return
            }

            // Coming back from preferences swaps the icons: a back icon at the start instead of a
            // close icon at the end. Both call onCloseClick.
            val cameFromPreferences = state.returnToScreen != null
            val location = state.location
            val value =
                OnboardingLocationState(
                    location = location?.takeUnless { it.isBlank() }?.let { LocationAutoComplete(name = state.location) },
                    locationState = PlainTextFieldState.Valid(state.location ?: ""),
                    screen = screen ?: Screen.LOCATION_QUESTION_MIX,
                    workplaceTypes = state.locationTypes,
                    startIcon = if (cameFromPreferences) DrawableIcon.back(::onCloseClick) else null,
                    endIcon = if (cameFromPreferences) null else DrawableIcon.close(::onCloseClick),
                    progress = progress,
                    fromPreferences = cameFromPreferences,
                    any = remote,
                    specific = !location.isNullOrBlank() && !remote,
                    remote = remote,
                )

            // Example: location "Berlin" with remote false gives specific=true and any=false. With
            // remote true it gives any=true and specific=false. A blank location gives a null
            // autocomplete result and specific=false.
            setUiState(value)
        }

        // Any and specific act as a mutually exclusive pair. Turning one on clears the other (see
        // onSpecificClick).
        fun onAnyClick() {
            setUiState(uiState.copy(specific = false, any = !uiState.any))
        }

        fun onBackClick() {
            // When opened from preferences, back saves with the state the repository already holds
            // instead of stepping back in the flow.
            if (uiState.fromPreferences) {
                onNextClick(null, true)
                return
            }

            viewModelScope.launch {
                repository.runIfResolverAvailable {
                    // inProgress is raised only for the duration of resolveBack.
                    setUiState(uiState.copy(inProgress = true))
                    resolver.resolveBack(effectsController)
                    setUiState(uiState.copy(inProgress = false))
                }
            }
        }

        fun onCloseClick() {
            // Outside preferences, close pushes ExitOnboarding with its default argument. Inside
            // preferences, it saves like back does.
            if (uiState.fromPreferences) {
                onNextClick(null, true)
            } else {
                viewModelScope.launch {
                    with(effectsController) { push(ExitOnboarding()) }
                }
            }
        }

        fun onLocationClick(location: String) {
            viewModelScope.launch {
                with(effectsController) {
                    // The autocomplete opens prefilled with the current text. Its top bar shows
                    // close when the screen came from preferences and back otherwise.
                    push(
                        OpenAutoComplete(
                            type = AutoCompleteType.LOCATION,
                            initialText = location,
                            topBarType = if (uiState.fromPreferences) CLOSE else BACK,
                        ),
                    )
                }
            }
        }

        fun onLocationReceived(
            location: AutoCompleteData?,
            useCurrentLocation: Boolean?,
        ) {
            // Any AutoCompleteData other than Location throws ClassCastException here. A null
            // result clears both the chosen location and the field text to "".
            val locationData = location as AutoCompleteData.Location?
            with(uiState) {
                setUiState(
                    copy(
                        location = locationData?.result,
                        locationState = PlainTextFieldState.Valid(locationData?.get() ?: ""),
                        useCurrentLocation = useCurrentLocation,
                    ),
                )
            }
        }

        // With useCurrentState true, the repository's state is resolved as is and no location is
        // saved. Otherwise a new state is built from uiState, and the passed location, even when
        // null, replaces the stored one.
        fun onNextClick(
            location: String? = null,
            useCurrentState: Boolean = false,
        ) {
            viewModelScope.launch {
                repository.runIfResolverAvailable {
                    var tempState = repository.stateFlow.value

                    if (!useCurrentState) {
                        // The checkbox value takes priority over the radio choice. When neither
                        // control is shown, the value is null and the else branch applies.
                        tempState = repository.stateFlow.value?.let { state ->
                            val value = if (uiState.showCheckbox) uiState.remote else if (uiState.showRadioButtons) uiState.any else null
                            // A remote selection turns local-remote into plain remote, otherwise the reverse
                            val locationTypes =
                                if (value == true) {
                                    // Example: with the checkbox shown and remote true, every
                                    // LOCAL_REMOTE entry becomes REMOTE. With remote false or
                                    // null, REMOTE becomes LOCAL_REMOTE.
                                    state.locationTypes.replace(LocationType.LOCAL_REMOTE, LocationType.REMOTE)
                                } else {
                                    state.locationTypes.replace(LocationType.REMOTE, LocationType.LOCAL_REMOTE)
                                }

                            state.copy(
                                location = location,
                                locationUseCurrent = uiState.useCurrentLocation,
                                locationTypes = locationTypes,
                                country = uiState.location?.countryCode ?: state.country,
                            )
                        }
                    }

                    // Tracking happens before resolution. A null location is tracked as "", and
                    // this throws if the repository screen is neither location question.
                    tracker.track(buildLocationAnswer(location ?: ""))

                    if (!useCurrentState) {
                        repository.setLocation(uiState.location)
                    }

                    // The saved flag follows the same priority as above: the checkbox value (null
                    // counts as false), then the radio any choice, then false.
                    repository.setRemoteNationwide(
                        when {
                            uiState.showCheckbox -> uiState.remote ?: false
                            uiState.showRadioButtons -> uiState.any
                            else -> false
                        },
                    )

                    setUiState(uiState.copy(showNextButtonProgress = true))
                    // The next button shows progress only while resolve runs.
                    resolver.resolve(tempState, effectsController = effectsController)
                    // Resolution runs with the state built above, or, when the current state is
                    // reused, with whatever the repository already holds; the button's progress
                    // ends when it returns.
                    setUiState(uiState.copy(showNextButtonProgress = false))
                }
            }
        }

        fun onRemoteCheck() {
            // A remote value that was never set (null) becomes true on the first check; after that
            // the check toggles it.
            setUiState(uiState.copy(remote = uiState.remote?.not() ?: true))
        }

        fun onSpecificClick() {
            setUiState(uiState.copy(any = false, specific = !uiState.specific))
        }
    }
