/*
 * Drives a waiting screen that steps through a fixed list of four animation strings, then fetches
 * the parsed profile and pushes a navigation effect. Each onAnimationComplete call appends the
 * next string resource id to the state until all four are shown, and the call after that starts
 * the fetch. On success, the parsed job histories, school histories and skills are merged into the
 * profile held by ProfileRepository, or the fetched profile is used alone if none is held. That
 * profile goes to the wizard manager with the job from the navigation arguments, and the profile
 * editor is opened. Any other result opens the failure screen. Close toggles an exit modal and
 * exit pushes FinishFlow, while state is always replaced as a whole copy.
 */
package com.valsatix.android.features.parseprofile.parsinginprogress

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.R
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.castOrThrow
import com.valsatix.android.core.serdes.SerDes
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.features.parseprofile.parsinginprogress.api.ParsingInProgressApi
import com.valsatix.android.features.parseprofile.repository.ProfileWizardManager
import com.valsatix.android.repository.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ParsingInProgressViewModel
    @Inject
    constructor(
        savedStateHandle: SavedStateHandle,
        private val api: ParsingInProgressApi,
        private val serDes: SerDes,
        private val loginRepository: LoginRepository,
        private val profileRepository: ProfileRepository,
        private val profileWizardManager: ProfileWizardManager,
        private val effectsController: UiEffectsController<ParsingInProgressUiEffect>,
    ) : ViewModel(), UiEffectsListener<ParsingInProgressUiEffect> by effectsController.castOrThrow() {
        // Compose snapshot state, so composables that read uiState recompose whenever setUiState
        // assigns a new value.
        private val uiStateHolder = mutableStateOf(ParsingInProgressState())

        val uiState: ParsingInProgressState get() = uiStateHolder.value

        // Navigation arguments for this screen; only their job is used, when the wizard flow is
        // started.
        private val fragmentArgs = ParsingInProgressFragmentArgs.fromSavedStateHandle(savedStateHandle)

        private val animationResourceIds =
            listOf(
                R.string.parsing_in_progress_anim1,
                R.string.parsing_in_progress_anim2,
                R.string.parsing_in_progress_anim3,
                R.string.parsing_in_progress_anim4,
            )

        fun onAnimationComplete() {
            // The stored list grows by one per call, so its size is also the index of the next
            // item: sizes 0 to 3 append the item at that index, and size 4 means every message has
            // been shown and the fetch starts instead.
            if (uiState.animationResIds.size == animationResourceIds.size) {
                fetchAndRouteParsedProfile()
            } else {
                val nextNum =
                    animationResourceIds[uiState.animationResIds.size]
                setUiState(uiState.copy(animationResIds = uiState.animationResIds + nextNum))
            }
        }

        fun onCloseClick() {
            // Toggles rather than sets, so a second close click hides the modal again.
            setUiState(uiState.copy(showExitModal = !uiState.showExitModal))
        }

        fun onExitClick() {
            // Launched in viewModelScope, so the push is cancelled if the view model is cleared
            // first.
            viewModelScope.launch {
                effectsController.push(ParsingInProgressUiEffect.FinishFlow)
            }
        }

        private fun setUiState(state: ParsingInProgressState) {
            uiStateHolder.value = state
        }

        private fun fetchAndRouteParsedProfile() {
            // With no contact or no contactId nothing is fetched and no effect is pushed, so the
            // screen stays on its last animation step.
            loginRepository.getContact()?.contactId?.let { contactId ->
                viewModelScope.launch {
                    val fetchProfileResult =
                        ParsingInProgressViewModelUtil.fetchProfileRecursively(
                            api,
                            serDes,
                            contactId,
                        )

                    // Only Success opens the profile editor; both Error and NoProfile lead to the
                    // parsing-failed screen.
                    when (fetchProfileResult) {
                        is ParsingInProgressViewModelUtil.FetchingProfileResult.Success -> {
                            // Keeps every other field of the stored profile and replaces only the
                            // three sections that the parse produces.
                            profileRepository.profileState.value?.let {
                                val existingProfile =
                                    it.copy(
                                        jobHistories = fetchProfileResult.profile.jobHistories,
                                        schoolHistories = fetchProfileResult.profile.schoolHistories,
                                        skills = fetchProfileResult.profile.skills,
                                    )

                                profileWizardManager.initParseToProfileFlow(existingProfile, fragmentArgs.job)
                            } ?: run { // if for any reason we didn't have a profile but we got one back
                                profileWizardManager.initParseToProfileFlow(fetchProfileResult.profile, fragmentArgs.job)
                            }
                            // Pushed only after the wizard has been given the profile, so the
                            // editor opens with the flow already set up.
                            effectsController.push(ParsingInProgressUiEffect.OpenProfileEditor)
                        }

                        is ParsingInProgressViewModelUtil.FetchingProfileResult.Error,
                        ParsingInProgressViewModelUtil.FetchingProfileResult.NoProfile,
                        -> effectsController.push(ParsingInProgressUiEffect.OpenParsingFailedScreen)
                    }
                }
            }
        }
    }
