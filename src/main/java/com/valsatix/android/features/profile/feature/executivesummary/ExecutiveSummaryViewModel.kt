/*
 * Backs a screen for editing the profile's executiveSummary. It mirrors the repository's profile
 * into Compose state, validates and writes edits back, and signals the screen by pushing UI
 * effects. The init block fetches the profile when none is cached, then rebuilds uiState on every
 * non-null profile emission, so a repository update replaces local edits and modal flags. Save and
 * remove both read the current profile through runIfProfileAvailable and then call updateProfile,
 * which toggles the matching progress flag around the repository call. Back handling compares the
 * field with the stored summary to choose between a discard modal and Finish.
 */
package com.valsatix.android.features.profile.feature.executivesummary

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.R
import com.valsatix.android.core.UiEffect
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.UserMessage
import com.valsatix.android.core.castOrThrow
import com.valsatix.android.core.wrapper.StringWrapper.Resource
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.features.profile.error.ProfileErrorUtil
import com.valsatix.android.features.profile.feature.CtaButton
import com.valsatix.android.features.profile.feature.CtaButton.Remove
import com.valsatix.android.features.profile.feature.CtaButton.Save
import com.valsatix.android.pojos.Profile
import com.valsatix.android.repository.ProfileRepository
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.profile.EditExecutiveSummaryDeleteEvent
import com.valsatix.android.tracking.events.profile.EditExecutiveSummarySaveEvent
import com.valsatix.android.tracking.events.profile.ProfileAddExecutiveSummaryEndEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ExecutiveSummaryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val profileRepository: ProfileRepository,
    private val uiEffectsController: UiEffectsController<UiEffect>,
    private val tracker: ZrTracker,
) : ViewModel(),
    UiEffectsListener<ExecutiveSummaryUiEffect> by uiEffectsController.castOrThrow() {

    /**
     * Every profile emission replaces this wholesale through mapProfileToUiState, so every field
     * other than the description and showRemoveButton returns to its ExecutiveSummaryUiState
     * default.
     */
    var uiState by mutableStateOf(ExecutiveSummaryUiState())
        private set

    init {
        // A refresh starts only when nothing is cached; if it fails, showError is set and the
        // collector below keeps waiting for a non-null profile.
        if (profileRepository.profileState.value == null) {
            refreshProfile()
        }

        viewModelScope.launch {
            profileRepository.profileState.filterNotNull().collect {
                uiState = mapProfileToUiState(it)
            }
        }
    }

    fun onBackPressed() {
        viewModelScope.launch {
            // An unchanged or still-empty summary leaves the screen directly; any other edit first
            // asks for confirmation through the discard modal.
            if (hasUnsavedChanges()) {
                uiState = uiState.copy(showDiscardModal = true)
            } else {
                uiEffectsController.push(ExecutiveSummaryUiEffect.Finish)
            }
        }
    }

    fun onCloseModal() {
        uiState =
            uiState.copy(
                showDiscardModal = false,
                showRemoveModal = false,
            )
    }

    fun onDescriptionChange(description: String) {
        uiState =
            uiState.copy(
                executiveSummaryDescription = PlainTextFieldState.Valid(description),
            )
    }

    fun onDiscardClick() {
        viewModelScope.launch {
            uiEffectsController.push(ExecutiveSummaryUiEffect.Finish)
        }
    }

    fun onRemoveClick() {
        uiState = uiState.copy(showRemoveModal = true)
    }

    fun onRemoveConfirmed() {
        // The delete event is tracked before the repository call, so it is recorded even when the
        // update later fails.
        runIfProfileAvailable { profile ->
            val updatedProfile =
                profile.copy(
                    executiveSummary = null,
                )
            tracker.track(EditExecutiveSummaryDeleteEvent())

            updateProfile(updatedProfile, Remove)
        }
    }

    fun onSave() {
        // validateDescription can push Finish by itself when nothing changed; in that case it
        // returns false and no update is made.
        runIfProfileAvailable { profile ->
            viewModelScope.launch {
                if (validateDescription()) {
                    val updatedProfile =
                        profile.copy(
                            executiveSummary = uiState.executiveSummaryDescription.text,
                        )

                    // A missing original summary counts as an add, and an existing one counts as
                    // an edit; this only picks the tracking event.
                    if (profile.executiveSummary == null) {
                        tracker.track(ProfileAddExecutiveSummaryEndEvent())
                    } else {
                        tracker.track(EditExecutiveSummarySaveEvent())
                    }

                    updateProfile(updatedProfile, Save)
                }
            }
        }
    }

    /**
     * Indicates whether the user has made any changes that have not been saved.
     */
    private fun hasUnsavedChanges(): Boolean {
        // The comparison uses the repository's current value, not the value captured when the
        // screen opened. Examples: stored null with text "" or "  " gives false; stored "A" with
        // text "A" gives false; stored "A" with text "" gives true; stored null with text "x"
        // gives true.
        val executiveSummary =
            profileRepository.profileState.value
                ?.executiveSummary

        val currentDescription = uiState.executiveSummaryDescription.text

        // Return false if the current description is blank and there is no original executive summary
        return !(currentDescription.isBlank() && executiveSummary == null) &&
                // Return true if there are unsaved changes
                currentDescription != executiveSummary
    }

    fun refreshProfile() {
        viewModelScope.launch {
            val result = profileRepository.refreshProfile()

            if (result.isFailure) {
                uiState = uiState.copy(showError = true)
            }
        }
    }

    private fun runIfProfileAvailable(block: (Profile) -> Unit) {
        viewModelScope.launch {
            val currentProfile = profileRepository.profileState.value

            // A missing profile shows a generic save error and logs it, and the block does not
            // run.
            currentProfile?.let { block(it) } ?: run {
                val error = UserMessage.Error(Resource(R.string.error_generic_save))
                uiEffectsController.push(error)
                Timber.e(IllegalStateException("This should never happen"))
            }
        }
    }

    /**
     * A null summary shows as empty text. The remove button depends only on non-null, so a stored
     * empty string still shows it.
     */
    private fun mapProfileToUiState(profile: Profile) =
        ExecutiveSummaryUiState(
            executiveSummaryDescription = PlainTextFieldState.Valid(profile.executiveSummary ?: ""),
            showRemoveButton = profile.executiveSummary != null,
        )

    /**
     * Updates the user's profile with new data.
     */
    private fun updateProfile(
        newProfile: Profile,
        ctaButton: CtaButton,
    ) {
        // Only the flag for the button that was pressed is set, so saving and removing each show
        // their own progress indicator.
        viewModelScope.launch {
            uiState =
                when (ctaButton) {
                    Save -> uiState.copy(showSavingProgressIndicator = true)
                    Remove -> uiState.copy(showRemovingProgressIndicator = true)
                }

            val result = profileRepository.updateProfile(newProfile)

            // Both flags are cleared before the result is checked, so a failed request also stops
            // the indicator.
            uiState =
                when (ctaButton) {
                    Save -> uiState.copy(showSavingProgressIndicator = false)
                    Remove -> uiState.copy(showRemovingProgressIndicator = false)
                }

            if (result.isSuccess) {
                uiEffectsController.push(ExecutiveSummaryUiEffect.Finish)
            } else {
                val errorMessage =
                    ProfileErrorUtil.userMessage(
                        result.exceptionOrNull(),
                        R.string.error_generic_save,
                    )

                // When ProfileErrorUtil returns null, the failure produces no message and the
                // screen stays open.
                errorMessage?.let {
                    uiEffectsController.push(UserMessage.Error(it))
                }
            }
        }
    }

    /**
     * The blank check runs first, so clearing an existing summary and saving shows the field error
     * instead of removing the summary; removal only happens through onRemoveConfirmed.
     */
    private fun validateDescription(): Boolean {
        if (uiState.executiveSummaryDescription.text.isBlank()) {
            uiState =
                uiState.copy(
                    executiveSummaryDescription =
                        PlainTextFieldState.Error(
                            error = Resource(R.string.profile_executive_summary_error),
                        ),
                )
            // False tells onSave to skip the update; the field now holds the error state.
            return false
        } else if (!hasUnsavedChanges()) {
            // If there are no changes and text is valid -> finish without saving
            viewModelScope.launch {
                uiEffectsController.push(ExecutiveSummaryUiEffect.Finish)
            }

            // The text is valid but matches the stored summary, so the screen finishes without a
            // repository write.
            return false
        }

        // If text is valid with unsaved changes -> continue
        return true
    }
}
