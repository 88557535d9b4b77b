/*
 * Runs the first step of a profile-building wizard. On creation it fills the screen state with the
 * in-progress job and a progress value. Button taps are tracked, then either navigate or show a
 * confirmation modal. After a refresh, an empty saved profile opens the first editor that has
 * in-progress content; a non-empty one prompts about overwriting first. Screen state lives in one
 * Compose mutable state read through getUiState, and navigation leaves through UiEffect pushes on
 * the shared controller, which is also exposed as a typed listener.
 */
package com.valsatix.android.features.parseprofile.getstarted

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.core.UiEffect
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.castOrThrow
import com.valsatix.android.features.parseprofile.ParseToProfileTrackingEvent
import com.valsatix.android.features.parseprofile.repository.ProfileInProgressRepository
import com.valsatix.android.features.parseprofile.util.ProfileWizardScreen
import com.valsatix.android.features.parseprofile.util.ProfileWizardUtil
import com.valsatix.android.features.profile.ProfileViewMode
import com.valsatix.android.pojos.Profile
import com.valsatix.android.repository.ProfileRepository
import com.valsatix.android.tracking.ZrTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ParseToProfileGetStartedViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val progressRepository: ProfileInProgressRepository,
    private val zrTracker: ZrTracker,
    private val uiEffectsController: UiEffectsController<UiEffect>,
) : ViewModel(), UiEffectsListener<ParseToProfileGetStartedUiEffect> by uiEffectsController.castOrThrow() {
    private val uiState = mutableStateOf(ParseToProfileGetStartedState())

    init {
        // The total counts each in-progress job and school entry plus one, with this screen as
        // index 1. For example, 2 jobs and 1 school give 4.
        val currentItem = progressRepository.profile.jobHistories.size +
            progressRepository.profile.schoolHistories.size + 1
        setUiState(getUiState().copy(
            job = progressRepository.job,
            progress = ProfileWizardUtil.progress(
                progressMode = progressRepository.mode,
                viewMode = ProfileViewMode.PREVIEW,
                screen = ProfileWizardScreen.GET_STARTED,
                firstApply = progressRepository.job != null,
                currentIndex = 1,
                totalIndexes = currentItem,
            ),
        ))
    }

    private fun isProfileEmpty(profile: Profile): Boolean =
        profile.jobHistories.isEmpty() &&
            profile.schoolHistories.isEmpty() &&
            profile.skills.isEmpty()

    private suspend fun openFirstEditor() {
        val profile = progressRepository.profile
        // Chooses the first non-empty section in the order experience, education, skills, and goes
        // straight to review when all three are empty.
        val next = when {
            profile.jobHistories.isNotEmpty() -> ParseToProfileGetStartedUiEffect.OpenExperienceEditor
            profile.schoolHistories.isNotEmpty() -> ParseToProfileGetStartedUiEffect.OpenEducationEditor
            profile.skills.isNotEmpty() -> ParseToProfileGetStartedUiEffect.OpenSkillsEditor
            else -> ParseToProfileGetStartedUiEffect.OpenReview
        }
        uiEffectsController.push(next)
    }

    // region state

    private fun setUiState(state: ParseToProfileGetStartedState) {
        uiState.value = state
    }

    fun getUiState(): ParseToProfileGetStartedState = uiState.value

    // endregion

    // region UI actions

    fun onGetStartedClicked() {
        viewModelScope.launch {
            zrTracker.track(ParseToProfileTrackingEvent.PromptTap)
            profileRepository.refreshProfile()
            // If the refresh leaves no profile, the coroutine ends here with no modal and no
            // navigation.
            val fetched = profileRepository.profileState.value ?: return@launch
            // The check uses the freshly fetched saved profile, not the in-progress one, so any
            // existing job, school or skill entry leads to the overwrite modal instead of an
            // editor.
            if (isProfileEmpty(fetched)) {
                openFirstEditor()
            } else {
                setUiState(getUiState().copy(showOverwriteModal = true))
            }
        }
    }

    fun onOverwriteClick() {
        // The modal is hidden synchronously before launching, so it closes before tracking and
        // navigation run.
        setUiState(getUiState().copy(showOverwriteModal = false))
        viewModelScope.launch {
            zrTracker.track(ParseToProfileTrackingEvent.OverwriteAction("continue"))
            openFirstEditor()
        }
    }

    fun onOverwriteCancelClick() {
        viewModelScope.launch {
            zrTracker.track(ParseToProfileTrackingEvent.OverwriteAction("cancel"))
            uiEffectsController.push(ParseToProfileGetStartedUiEffect.GoBack)
        }
    }

    fun onBackPressed() {
        // This toggles the modal, so a second back press while the exit modal is showing hides it
        // again.
        setUiState(getUiState().copy(showExitModal = !getUiState().showExitModal))
    }

    fun onExitClick() {
        viewModelScope.launch {
            // In-progress data is cleared before the back effect is pushed, so it is discarded
            // before the screen is left.
            progressRepository.clear()
            uiEffectsController.push(ParseToProfileGetStartedUiEffect.GoBack)
        }
    }

    // endregion
}
