/*
 * Holds the editable state of the profile's additional details and turns it into saves, navigation
 * effects and error messages. A collector started in init rebuilds the field list from each cached
 * profile. When no profile is cached, it starts a refresh, and the loading and error flags follow
 * that refresh. A user's picks only change the in-memory field list until onSave copies them onto
 * the cached profile and sends it to the repository. Back handling compares that same copy with
 * the cached profile to choose between a discard prompt and leaving at once.
 */
package com.valsatix.android.features.profile.feature.moreinfo

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.R
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.UserMessage
import com.valsatix.android.core.castOrThrow
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.features.profile.error.ProfileErrorUtil
import com.valsatix.android.features.profile.feature.moreinfo.ui.MoreInfoField
import com.valsatix.android.features.profile.feature.moreinfo.ui.MoreInfoFragmentArgs
import com.valsatix.android.features.profile.feature.moreinfo.ui.MoreInfoState
import com.valsatix.android.features.profile.feature.moreinfo.ui.MoreInfoUiEffect
import com.valsatix.android.features.profile.feature.moreinfo.ui.MoreInfoUtil
import com.valsatix.android.pojos.Profile
import com.valsatix.android.repository.ProfileRepository
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.profile.SaveAdditionalInfoEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * Listener methods are delegated to the injected controller as returned by castOrThrow, so the
 * effects pushed here come from that same object.
 */
@HiltViewModel
class MoreInfoViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  private val effectsController: UiEffectsController<MoreInfoUiEffect>,
  private val profileRepository: ProfileRepository,
  private val tracker: ZrTracker
) : ViewModel(), UiEffectsListener<MoreInfoUiEffect> by castOrThrow(effectsController) {
  private val fragmentArgs = MoreInfoFragmentArgs.fromSavedStateHandle(savedStateHandle)
  /**
   * This is Compose state, and every update replaces the whole MoreInfoState, so readers of
   * uiState see each setUiState.
   */
  private val uiStateHolder = mutableStateOf(MoreInfoState())
  val uiState: MoreInfoState get() = uiStateHolder.value

  init {
    viewModelScope.launch {
      // Rebuild the fields on every profile change; load the profile when none is cached yet.
      profileRepository.profileState.collect { profile ->
        if (profile != null) {
          // The fields are replaced wholesale, so a later profile emission overwrites selections
          // that were not saved.
          val fields = MoreInfoUtil.fields(profile, fragmentArgs.mode)
          setUiState(uiState.copy(fields = fields))
        } else {
          // Each null emission starts a refresh, and on failure the showError flag is the only
          // feedback.
          refreshProfile()
        }
      }
    }
  }

  private fun hasUnsavedChanges(): Boolean {
    // With no cached profile there is nothing to compare against, so back navigation proceeds
    // without a prompt.
    val originalProfile = profileRepository.profileState.value ?: return false
    val updated = originalProfile.applyFieldSelections(uiState.fields)
    // This relies on Profile equality; picking a new salary and then picking the cached one again
    // gives an equal copy and no prompt.
    return originalProfile != updated
  }

  private fun setUiState(state: MoreInfoState) {
    uiStateHolder.value = state
  }

  /**
   * A field type missing from the list becomes null in the copy, so a list without INDUSTRY clears
   * the profile's industry.
   */
  private fun Profile.applyFieldSelections(fields: List<MoreInfoField>): Profile {
    val desiredSalary = fields.find { it.type == MoreInfoType.DESIRED_SALARY }?.selection
    val experience = fields.find { it.type == MoreInfoType.EXPERIENCE }?.selection
    val education = fields.find { it.type == MoreInfoType.EDUCATION }?.selection
    val industry = fields.find { it.type == MoreInfoType.INDUSTRY }?.selection
    // toBoolean is true only for "true" in any letter case, so "yes" gives false, while a null
    // selection stays null.
    val veteran = fields.find { it.type == MoreInfoType.VETERAN_STATUS }?.selection?.toBoolean()
    return copy(desiredSalary = desiredSalary, experience = experience, education = education, industry = industry, isVeteran = veteran)
  }

  fun onBackPressed() {
    viewModelScope.launch {
      if (hasUnsavedChanges()) {
        // Selections remain in uiState, so dismissing the prompt returns the user to their edits.
        setUiState(uiState.copy(showDiscardModal = true))
      } else {
        effectsController.push(MoreInfoUiEffect.GoBack)
      }
    }
  }

  fun onCloseModal() {
    setUiState(uiState.copy(showDiscardModal = false))
  }

  /**
   * Leaves without writing the edited fields anywhere.
   */
  fun onDiscardClick() {
    viewModelScope.launch {
      effectsController.push(MoreInfoUiEffect.GoBack)
    }
  }

  fun onSave() {
    viewModelScope.launch {
      val originalProfile = profileRepository.profileState.value
      // Saving needs a base profile to take the unchanged properties from.
      if (originalProfile == null) {
        effectsController.push(UserMessage.Error(StringWrapper.Resource(R.string.profile_more_info_error_saving)))
        Timber.e(IllegalStateException("This should never happen"))
        return@launch
      }
      setUiState(uiState.copy(showSavingProgressIndicator = true))
      tracker.track(SaveAdditionalInfoEvent())
      // Only the five selections differ from the cached profile.
      val updatedProfile = originalProfile.applyFieldSelections(uiState.fields)
      val result = profileRepository.updateProfile(updatedProfile)
      // The indicator is cleared after updateProfile returns, whether it succeeded or failed.
      setUiState(uiState.copy(showSavingProgressIndicator = false))
      // On failure the text comes from ProfileErrorUtil with error_generic_save as the default,
      // and a null result shows nothing.
      result.onSuccess {
        effectsController.push(MoreInfoUiEffect.GoBack)
      }.onFailure { error ->
        ProfileErrorUtil.userMessage(
          error = error,
          defaultMessageId = R.string.error_generic_save
        )?.let { errorMessage ->
          effectsController.push(UserMessage.Error(errorMessage))
        }
      }
    }
  }

  /**
   * A null option clears that field's selection.
   */
  fun onSelection(option: String?, type: MoreInfoType) {
    setUiState(uiState.withSelection(type, option))
  }

  fun refreshProfile() {
    viewModelScope.launch {
      // showError is reset first, so a retry hides the old error while loading.
      setUiState(uiState.copy(showLoading = true, showError = false))
      val result = profileRepository.refreshProfile()
      setUiState(uiState.copy(showLoading = false))
      result.onFailure {
        setUiState(uiState.copy(showError = true))
      }
    }
  }

  /**
   * Every field with the given type gets the new selection, and order and other fields are kept.
   * If no field matches, the values are unchanged.
   */
  private fun MoreInfoState.withSelection(type: MoreInfoType, newSelection: String?): MoreInfoState {
    val fields = fields.map { field ->
      if (field.type == type) {
        field.copy(selection = newSelection)
      } else {
        field
      }
    }
    return copy(fields = fields)
  }
}
