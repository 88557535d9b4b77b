/*
 * Builds the profile checklist screen state from the profile held by the repository. On
 * construction it starts a refresh only if no profile is cached yet, then keeps collecting
 * non-null profile emissions and maps each one into a title plus six checklist items. Each item's
 * click pushes a Close effect carrying its ChecklistAction. The state sits in Compose mutable
 * state, so reading uiState from composition recomposes when it changes.
 */
package com.valsatix.android.features.profile.ui

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.R
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.castOrThrow
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.pojos.Profile
import com.valsatix.android.repository.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@HiltViewModel
internal class ProfileChecklistViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val loginRepository: LoginRepository,
    private val effectsController: UiEffectsController<ProfileChecklistUiEffect>,
) : ViewModel(),
    UiEffectsListener<ProfileChecklistUiEffect> by effectsController.castOrThrow() {
    private val uiStateHolder = mutableStateOf(ProfileChecklistState())
    val uiState: ProfileChecklistState
        get() = uiStateHolder.value

    init {
        // Refresh only when nothing is cached; a successful refresh reaches the screen through the
        // collector below, not through this call.
        if (profileRepository.profileState.value == null) {
            refreshProfile()
        }
        viewModelScope.launch {
            // filterNotNull drops the null seen before the first load, so map never receives a
            // null profile.
            profileRepository.profileState.filterNotNull()
                .collect {
                    val checklistState = map(it)
                    setUiState(checklistState)
                }
        }
    }

    @VisibleForTesting
    fun map(profile: Profile) =
        ProfileChecklistState(
            title = StringWrapper.Resource(R.string.profile_checklist_title, profile.name.orEmpty()),
            items = listOf(
                ChecklistItem({ pushNavEffect(ChecklistAction.LOGIN) }, StringWrapper.Resource(R.string.profile_checklist_register), loginRepository.isUserLoggedIn()),
                ChecklistItem({ pushNavEffect(ChecklistAction.RESUME_INFO) }, StringWrapper.Resource(R.string.profile_checklist_resume), profile.resume != null),
                ChecklistItem({ pushNavEffect(ChecklistAction.CONTACT_INFO) }, StringWrapper.Resource(R.string.profile_checklist_phone), !profile.phoneNumber.isNullOrBlank()),
                ChecklistItem({ pushNavEffect(ChecklistAction.SKILLS) }, StringWrapper.Resource(R.string.profile_checklist_skills), profile.skills.isNotEmpty()),
                ChecklistItem({ pushNavEffect(ChecklistAction.PERSONAL_INFO) }, StringWrapper.Resource(R.string.profile_checklist_headline), !profile.headline.isNullOrBlank()),
                ChecklistItem({ pushNavEffect(ChecklistAction.MORE_INFO) }, StringWrapper.Resource(R.string.profile_checklist_salary_info), !profile.desiredSalary.isNullOrBlank())
            )
        )

    private fun pushNavEffect(action: ChecklistAction) {
        // Launched in viewModelScope, so the push is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            effectsController.push(ProfileChecklistUiEffect.Close(action))
        }
    }

    @VisibleForTesting
    fun setUiState(state: ProfileChecklistState) {
        uiStateHolder.value = state
    }

    private fun refreshProfile() {
        viewModelScope.launch {
            profileRepository.refreshProfile()
                .onFailure {
                    // On failure, mapping a default Profile() still renders the six items, with
                    // the login item reflecting the live login state.
                    setUiState(map(Profile()))
                }
        }
    }
}
