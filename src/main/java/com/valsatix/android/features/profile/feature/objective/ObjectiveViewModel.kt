/*
 * Backs a screen that adds, edits or removes the profile's objective text, kept in step with the
 * profile repository. The init block fetches the profile if none is cached, then rebuilds the
 * whole UI state from each non-null profile the repository emits. User actions change that state
 * or open confirm modals. Saving or removing goes through runIfProfileAvailable and updateProfile,
 * which write a copied profile back and push Finish on success. Effects go through the shared
 * effects controller, which the class also exposes as its listener.
 */
package com.valsatix.android.features.profile.feature.objective

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.R
import com.valsatix.android.core.UiEffect
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.UserMessage
import com.valsatix.android.core.castOrThrow
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.features.profile.error.ProfileErrorUtil
import com.valsatix.android.features.profile.feature.CtaButton
import com.valsatix.android.pojos.Profile
import com.valsatix.android.repository.ProfileRepository
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.profile.EditObjectiveDeleteEvent
import com.valsatix.android.tracking.events.profile.EditObjectiveSaveEvent
import com.valsatix.android.tracking.events.profile.ProfileAddObjectiveEndEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ObjectiveViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  private val profileRepository: ProfileRepository,
  private val uiEffectsController: UiEffectsController<UiEffect>,
  private val tracker: ZrTracker,
) : ViewModel(), UiEffectsListener<ObjectiveUiEffect> by uiEffectsController.castOrThrow() {

  /**
   * Compose state, so composables reading uiState recompose on each assignment.
   */
  private val uiStateHolder = mutableStateOf(ObjectiveUiState())

  var uiState: ObjectiveUiState
    get() = uiStateHolder.value
    private set(value) {
      uiStateHolder.value = value
    }

  init {
    // Fetches only when nothing is cached; a cached profile reaches the UI through the collector
    // below.
    if (profileRepository.profileState.value == null) {
      refreshProfile()
    }

    viewModelScope.launch {
      // Each emission replaces the whole UI state, so text typed before it is overwritten by the
      // stored objective.
      profileRepository.profileState.filterNotNull().collect(ProfileFlowCollector(model = this@ObjectiveViewModel))
    }
  }

  private fun hasUnsavedChanges(): Boolean {
    val profile = profileRepository.profileState.value
    val objective = profile?.objective
    val description = uiState.objectiveDescription.text

    return when {
      // With nothing stored, whitespace-only input counts as no change, so back closes without the
      // discard modal.
      description.isBlank() && objective == null -> {
        false
      } // blank description, not added yet
      else                                       -> {
        // Example: stored "Run" and typed "Run " gives true; stored null and typed "Run" also
        // gives true.
        description != objective
      } // editing or adding
    }
  }

  private fun runIfProfileAvailable(block: (Profile) -> Unit) {
    viewModelScope.launch {
      val profile = profileRepository.profileState.value
      // If the profile is still missing, for example after a failed first refresh, the action is
      // dropped and a generic save error is shown.
      if (profile != null) {
        block(profile)
      } else {
        uiEffectsController.push(UserMessage.Error(StringWrapper.Resource(R.string.error_generic_save)))
        Timber.e(IllegalStateException("This should never happen"))
      }
    }
  }

  private fun updateProfile(newProfile: Profile, button: CtaButton) {
    viewModelScope.launch {
      when (button) {
        // Only the pressed button's spinner is turned on; the other flag is left as it is.
        CtaButton.Save   -> uiState = uiState.copy(showSavingProgressIndicator = true)
        CtaButton.Remove -> uiState = uiState.copy(showRemovingProgressIndicator = true)
      }

      profileRepository.updateProfile(newProfile).onSuccess {
        when (button) {
          CtaButton.Save   -> uiState = uiState.copy(showSavingProgressIndicator = false)
          CtaButton.Remove -> uiState = uiState.copy(showRemovingProgressIndicator = false)
        }
        // The screen closes only after the repository reports success.
        uiEffectsController.push(ObjectiveUiEffect.Finish)
      }.onFailure { throwable ->
        when (button) {
          CtaButton.Save   -> uiState = uiState.copy(showSavingProgressIndicator = false)
          CtaButton.Remove -> uiState = uiState.copy(showRemovingProgressIndicator = false)
        }
        // If this returns null, no message is shown and the screen stays open.
        ProfileErrorUtil.userMessage(throwable, R.string.error_generic_save)?.let { userMessage ->
          uiEffectsController.push(UserMessage.Error(userMessage))
        }
      }
    }
  }

  private fun validateObjective(): Boolean {
    return when {
      // Blank input turns the field into an error state and blocks the save.
      uiState.objectiveDescription.text.isBlank() -> {
        uiState = uiState.copy(
            objectiveDescription = PlainTextFieldState.Error(
                error = StringWrapper.Resource(R.string.profile_objective_error),
            ),
        )
        false
      }
      // Unchanged text is not written: the screen just finishes, and false stops onSave from
      // tracking or updating.
      !hasUnsavedChanges()                        -> {
        viewModelScope.launch { uiEffectsController.push(ObjectiveUiEffect.Finish) }
        false
      }
      else                                        -> {
        true
      }
    }
  }

  fun onBackPressed() {
    viewModelScope.launch {
      if (hasUnsavedChanges()) {
        uiState = uiState.copy(showDiscardModal = true)
      } else {
        uiEffectsController.push(ObjectiveUiEffect.Finish)
      }
    }
  }

  fun onCloseModal() {
    uiState = uiState.copy(showDiscardModal = false, showRemoveModal = false)
  }

  fun onDescriptionChange(description: String) {
    uiState = uiState.copy(objectiveDescription = PlainTextFieldState.Valid(description))
  }

  fun onDiscardClick() {
    viewModelScope.launch { uiEffectsController.push(ObjectiveUiEffect.Finish) }
  }

  fun onRemoveClick() {
    uiState = uiState.copy(showRemoveModal = true)
  }

  fun onRemoveConfirmed() {
    runIfProfileAvailable { profile ->
      val newProfile = profile.copy(objective = null)
      // Tracked before the update starts, so the event is sent even if the update then fails.
      tracker.track(EditObjectiveDeleteEvent())
      updateProfile(newProfile, CtaButton.Remove)
    }
  }

  fun onSave() {
    runIfProfileAvailable { profile ->
      viewModelScope.launch {
        if (validateObjective()) {
          // Copies the profile read when the action started, changing only its objective.
          val newProfile = profile.copy(objective = uiState.objectiveDescription.text)
          // No stored objective counts as adding; any stored value counts as editing.
          when (profile.objective) {
            null -> tracker.track(ProfileAddObjectiveEndEvent())
            else -> tracker.track(EditObjectiveSaveEvent())
          }
          updateProfile(newProfile, CtaButton.Save)
        }
      }
    }
  }

  fun refreshProfile() {
    viewModelScope.launch {
      profileRepository.refreshProfile().onFailure {
        // Only a failure touches state here; a fresh profile arrives through the profileState
        // collector.
        uiState = uiState.copy(showError = true)
      }
    }
  }

  private fun buildUiState(profile: Profile): ObjectiveUiState {
    // A missing objective shows as an empty field with no remove button. Fields not passed take
    // ObjectiveUiState's defaults, so each emission resets modal, progress and error flags.
    return ObjectiveUiState(
        objectiveDescription = PlainTextFieldState.Valid(profile.objective ?: ""),
        showRemoveButton = profile.objective != null,
    )
  }

  /**
   * Nested inside the view model so it can call the private uiState setter and buildUiState.
   */
  private class ProfileFlowCollector(private val model: ObjectiveViewModel) : FlowCollector<Profile> {
    override suspend fun emit(value: Profile) {
      model.uiState = model.buildUiState(value)
    }
  }
}
