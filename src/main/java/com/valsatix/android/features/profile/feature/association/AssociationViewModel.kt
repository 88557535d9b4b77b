/*
 * Backs a screen that adds or edits one association in the user's profile, picked by the
 * navigation index, where -1 means adding. On creation it loads the profile if none is cached. It
 * then collects every non-null profile through ProfileStateCollector, which rebuilds the whole
 * screen state each time. User callbacks either change the name and modals or build an updated
 * profile and save it through the repository. Navigation and error messages leave as effects
 * pushed to the injected controller.
 */
package com.valsatix.android.features.profile.feature.association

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
import com.valsatix.android.features.profile.dropAt
import com.valsatix.android.features.profile.error.ProfileErrorUtil
import com.valsatix.android.features.profile.feature.CtaButton
import com.valsatix.android.pojos.Association
import com.valsatix.android.pojos.Profile
import com.valsatix.android.repository.ProfileRepository
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.profile.EditAssociationDeleteEvent
import com.valsatix.android.tracking.events.profile.EditAssociationSaveEvent
import com.valsatix.android.tracking.events.profile.ProfileAddAssociationEndEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * Effect listening is delegated to the injected controller after castOrThrow, so the screen
 * listens on the same controller this class pushes Finish and error messages to.
 */
@HiltViewModel
class AssociationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val profileRepository: ProfileRepository,
    private val tracker: ZrTracker,
    private val effectsController: UiEffectsController<UiEffect>,
) : ViewModel(), UiEffectsListener<AssociationUiEffect> by effectsController.castOrThrow() {
    private val args = AssociationFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Compose state, so composables reading uiState recompose whenever setUiState replaces the
     * value.
     */
    private val uiStateHolder = mutableStateOf(AssociationState())

    val uiState: AssociationState get() = uiStateHolder.value

    init {
        // Fetches only when no profile is cached, and a failed fetch sets showError.
        if (profileRepository.profileState.value == null) {
            refreshProfile()
        }

        // Runs for the view model's lifetime, and each emission replaces the entire state,
        // including modal flags and any name being typed.
        viewModelScope.launch {
            profileRepository.profileState
                .filterNotNull()
                .collect(ProfileStateCollector(this@AssociationViewModel))
        }
    }

    // UI event callbacks
    fun onNameChange(value: String) {
        // Wrapping in Valid also clears an error left by validateName.
        setUiState(uiState.copy(name = PlainTextFieldState.Valid(value)))
    }

    fun onBackPressed() {
        viewModelScope.launch {
            if (hasUnsavedChanges()) {
                setUiState(uiState.copy(showDiscardModal = true))
            } else {
                effectsController.push(AssociationUiEffect.Finish)
            }
        }
    }

    private fun hasUnsavedChanges(): Boolean {
        // Index -1 or an index out of range gives null here through getOrNull.
        val original = profileRepository.profileState.value?.associations?.getOrNull(args.index)
        // In add mode a blank name is never an unsaved change, while in edit mode any difference
        // from the stored association counts.
        val edited = Association(uiState.name.text)

        // If adding association, don't consider unsaved changes unless a name has been entered
        return if (edited.name.isNotBlank() || original != null) edited != original else false
    }

    fun onCloseModal() {
        setUiState(uiState.copy(showDiscardModal = false, showRemoveModal = false))
    }

    fun onDiscardClick() {
        viewModelScope.launch {
            effectsController.push(AssociationUiEffect.Finish)
        }
    }

    fun onRemoveClick() {
        setUiState(uiState.copy(showRemoveModal = true))
    }

    fun onRemoveConfirmed() {
        // The lambda runs inside a coroutine and only when a cached profile exists.
        runIfProfileAvailable { original ->
            val updatedProfile = original.copy(
                associations = original.associations.orEmpty().dropAt(args.index)
            )
            tracker.track(EditAssociationDeleteEvent())
            saveProfile(updatedProfile, CtaButton.Remove)
        }
    }

    fun onSave() {
        runIfProfileAvailable { original ->
            viewModelScope.launch {
                // validateName may itself push Finish or an error message before this returns.
                if (!validateName(original)) return@launch

                // The entry is appended after whatever dropAt returns, so it ends up last in the
                // list rather than in its old slot.
                val updatedProfile = original.copy(
                    associations = original.associations.orEmpty().dropAt(args.index) +
                            Association(uiState.name.text)
                )

                if (args.index == -1) {
                    tracker.track(ProfileAddAssociationEndEvent())
                } else {
                    tracker.track(EditAssociationSaveEvent())
                }

                saveProfile(updatedProfile, CtaButton.Save)
            }
        }
    }

    // Helper methods
    private fun runIfProfileAvailable(block: (original: Profile) -> Unit) {
        viewModelScope.launch {
            // Uses only the cached value and does not wait for a pending refresh.
            val profile = profileRepository.profileState.value

            if (profile != null) {
                block(profile)
            } else {
                effectsController.push(UserMessage.Error(StringWrapper.Resource(R.string.error_generic_save)))
                Timber.e(IllegalStateException("This should never happen"))
            }
        }
    }

    private fun saveProfile(updatedProfile: Profile, savingAction: CtaButton) {
        viewModelScope.launch {
            // Only the flag for the pressed button is raised, so the matching button shows
            // progress.
            val loadingState = when (savingAction) {
                CtaButton.Save -> uiState.copy(showSavingProgressIndicator = true)
                CtaButton.Remove -> uiState.copy(showRemovingProgressIndicator = true)
            }
            setUiState(loadingState)

            val result = profileRepository.updateProfile(updatedProfile)

            // uiState is read again after the suspending update, so edits or profile emissions
            // made during the save survive and only the flag is cleared.
            val finishedState = when (savingAction) {
                CtaButton.Save -> uiState.copy(showSavingProgressIndicator = false)
                CtaButton.Remove -> uiState.copy(showRemovingProgressIndicator = false)
            }
            setUiState(finishedState)

            if (result.isSuccess) {
                effectsController.push(AssociationUiEffect.Finish)
            } else {
                // A null message from ProfileErrorUtil means nothing is shown to the user.
                ProfileErrorUtil
                    .userMessage(result.exceptionOrNull(), R.string.error_generic_save)
                    ?.let {
                        effectsController.push(UserMessage.Error(it))
                    }
            }
        }
    }

    private fun validateName(original: Profile): Boolean {
        if (uiState.name.text.isBlank()) {
            setUiState(
                uiState.copy(
                    name = PlainTextFieldState.Error(
                        error = StringWrapper.Resource(R.string.profile_association_name_error)
                    )
                )
            )
            return false
        }

        // Duplicates are checked only when adding, ignoring case: "Chess Club" is rejected if
        // "chess club" already exists.
        val existingNames = original.associations.orEmpty().map { it.name }
        val target = uiState.name.text

        if (args.index == -1) {
            if (existingNames.map { it.lowercase() }.contains(target.lowercase())) {
                // push needs a coroutine, but validateName returns false at once without waiting
                // for it.
                viewModelScope.launch {
                    effectsController.push(UserMessage.Error(StringWrapper.Resource(R.string.profile_association_duplicate_error)))
                }
                return false
            }
        } else if (existingNames.getOrNull(args.index) == target) {
            // Edit mode, and no changes have been made. Don't bother saving to profile, go back to previous screen
            viewModelScope.launch {
                effectsController.push(AssociationUiEffect.Finish)
            }
            return false
        }

        return true
    }

    /**
     * The state only changes on failure, and showError is never cleared in this class.
     */
    fun refreshProfile() {
        viewModelScope.launch {
            val refreshProfileResult = profileRepository.refreshProfile()

            if (refreshProfileResult.isFailure) {
                setUiState(uiState.copy(showError = true))
            }
        }
    }

    internal fun setUiState(updatedUiState: AssociationState) {
        uiStateHolder.value = updatedUiState
    }

    /**
     * A missing association gives an empty name, and the remove button is shown only when editing
     * an existing index.
     */
    internal fun buildUiState(original: Profile): AssociationState =
        with(original.associations.orEmpty().getOrNull(args.index)?.name ?: "") {
            AssociationState(
                name = PlainTextFieldState.Valid(text = this),
                showRemoveButton = args.index != -1
            )
        }
}
