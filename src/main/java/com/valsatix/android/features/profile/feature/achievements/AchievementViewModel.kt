/*
 * ViewModel for a screen that adds, edits or removes one achievement on the user's profile. The
 * navigation index picks the achievement, and -1 means a new one is being added.
 * Compose-observable UI state is rebuilt from the repository's profile flow whenever a non-null
 * profile arrives, and user events change it through setUiState. Save and remove each build a
 * changed copy of the cached profile, track an event and pass it to updateProfile, which shows
 * progress, writes through the repository and then either finishes the screen or pushes an error
 * message.
 */
package com.valsatix.android.features.profile.feature.achievements

import androidx.annotation.VisibleForTesting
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
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.features.profile.dropAt
import com.valsatix.android.features.profile.error.ProfileErrorUtil
import com.valsatix.android.features.profile.feature.CtaButton
import com.valsatix.android.pojos.Achievement
import com.valsatix.android.pojos.Profile
import com.valsatix.android.repository.ProfileRepository
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.profile.EditAchievementDeleteEvent
import com.valsatix.android.tracking.events.profile.EditAchievementSaveEvent
import com.valsatix.android.tracking.events.profile.ProfileAddAchievementEndEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class AchievementViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val profileRepository: ProfileRepository,
    private val uiEffectsController: UiEffectsController<UiEffect>,
    private val tracker: ZrTracker,
) : ViewModel(), UiEffectsListener<AchievementUIEffect> by uiEffectsController.castOrThrow() {
    /**
     * index is -1 when adding; otherwise it is a position in profile.achievements.
     */
    private val fragmentArgs: AchievementFragmentArgs = AchievementFragmentArgs.fromSavedStateHandle(savedStateHandle)
    var uiState: ProfileAchievementsState by mutableStateOf(ProfileAchievementsState())
        private set

    init {
        // A network refresh runs only when no profile is cached; the collector below still waits
        // for the first non-null value either way.
        if (profileRepository.profileState.value == null) {
            refreshProfile()
        }
        viewModelScope.launch {
            // Every emission replaces the whole state, so typed text, field errors and modal flags
            // are reset to values derived from the new profile.
            profileRepository.profileState.filterNotNull().collect { profile ->
                setUiState(createState(profile))
            }
        }
    }

    /**
     * Compares the typed text with the stored achievement at the index. Adding with blank text
     * gives false, so back simply finishes; adding "Chess" gives true and shows the discard modal.
     */
    private fun hasChanges(): Boolean {
        val achievement = profileRepository.profileState.value?.achievements?.getOrNull(fragmentArgs.index)
        val newAchievement = Achievement(uiState.achievementDescription.text)

        return when {
            newAchievement.name.isNullOrBlank() && achievement == null -> false // both are blank
            newAchievement != achievement -> true // not both blank and they aren't the same
            else -> false // achievements aren't blank but they are the same
        }
    }

    /**
     * Uses only the cached profile and never refreshes; when none is cached, the action becomes a
     * generic save error plus a log entry.
     */
    private fun runIfProfileAvailable(block: (profile: Profile) -> Unit) {
        viewModelScope.launch {
            val profile = profileRepository.profileState.value
            if (profile != null) {
                block(profile)
            } else {
                uiEffectsController.push(
                    UserMessage.Error(StringWrapper.Resource(R.string.error_generic_save)),
                )
                Timber.e(IllegalStateException("This should never happen"))
            }
        }
    }

    @VisibleForTesting
    internal fun setUiState(newState: ProfileAchievementsState) {
        uiState = newState
    }

    @VisibleForTesting
    internal fun createState(profile: Profile): ProfileAchievementsState {
        // An index of -1 or one past the end yields an empty field.
        val achievementName = profile.achievements.orEmpty().getOrNull(fragmentArgs.index)?.name ?: ""
        // The remove button is offered only when editing an existing index.
        return ProfileAchievementsState(
            achievementDescription = PlainTextFieldState.Valid(achievementName),
            showRemoveButton = fragmentArgs.index != -1,
        )
    }

    @VisibleForTesting
    internal fun updateProfile(
        newProfile: Profile,
        action: CtaButton,
    ) {
        // The flags are cleared after the suspend call returns, so progress hides on both success
        // and failure.
        viewModelScope.launch {
            // Show the progress indicator and button in the appropriate state
            when (action) {
                CtaButton.Save -> setUiState(uiState.copy(showSavingProgressIndicator = true))
                CtaButton.Remove -> setUiState(uiState.copy(showRemovingProgressIndicator = true))
            }

            val updateProfileResult = profileRepository.updateProfile(newProfile)

            // Hide the progress indicator and button in the appropriate state
            when (action) {
                CtaButton.Save -> setUiState(uiState.copy(showSavingProgressIndicator = false))
                CtaButton.Remove -> setUiState(uiState.copy(showRemovingProgressIndicator = false))
            }

            if (updateProfileResult.isSuccess) {
                uiEffectsController.push(AchievementUIEffect.Finish)
            } else {
                // A null message leaves the screen open with no feedback pushed.
                val errorMessage = ProfileErrorUtil.userMessage(
                    error = updateProfileResult.exceptionOrNull(),
                    defaultMessageId = R.string.error_generic_save,
                ) ?: return@launch

                uiEffectsController.push(UserMessage.Error(errorMessage))
            }
        }
    }

    /**
     * Returns true only when an update should be sent; each false path has already updated the UI
     * or pushed an effect.
     */
    @VisibleForTesting
    internal fun validate(profile: Profile): Boolean {
        // Blank text marks the field as an error instead of pushing a message.
        if (uiState.achievementDescription.text.isBlank()) {
            setUiState(
                uiState.copy(
                    achievementDescription = PlainTextFieldState.Error(
                        error = StringWrapper.Resource(R.string.profile_achievement_error),
                    ),
                ),
            )
            return false
        }

        // Check duplicates
        val achievements = profile.achievements.orEmpty().map { it.name.orEmpty() }
        val description = uiState.achievementDescription.text

        //If adding new achievement
        if (fragmentArgs.index == -1) {
            if (achievements.map { it.lowercase() }.contains(description.lowercase())) {
                viewModelScope.launch {
                    uiEffectsController.push(
                        UserMessage.Error(
                            StringWrapper.Resource(R.string.profile_achievement_duplicate_error)
                        )
                    )
                }
                return false
            }
        } else if (achievements.getOrNull(fragmentArgs.index) == description) {
            // Editing to the exact same text closes the screen without writing; other achievements
            // are not checked for duplicates here.
            viewModelScope.launch { uiEffectsController.push(AchievementUIEffect.Finish) }
            return false
        }

        return true
    }

    // UI Events

    fun onBackPressed() {
        // Show a discard modal if there are unsaved changes
        viewModelScope.launch {
            // Unsaved edits open the discard modal instead of leaving.
            if (hasChanges()) setUiState(uiState.copy(showDiscardModal = true))
            else uiEffectsController.push(AchievementUIEffect.Finish)
        }
    }

    fun onCloseModal() {
        // Closes whichever modal is open by clearing both flags.
        setUiState(uiState.copy(showDiscardModal = false, showRemoveModal = false))
    }

    fun onDescriptionChange(description: String) {
        // Any edit replaces an Error state with Valid, clearing the blank-text error.
        setUiState(uiState.copy(achievementDescription = PlainTextFieldState.Valid(description)))
    }

    fun onDiscardClick() {
        viewModelScope.launch {
            uiEffectsController.push(AchievementUIEffect.Finish)
        }
    }

    fun onRemoveClick() {
        setUiState(uiState.copy(showRemoveModal = true))
    }

    fun onRemoveConfirmed() {
        // The delete event is tracked before the update call, so it is recorded even if the save
        // later fails.
        runIfProfileAvailable { profile ->
            profile.copy(achievements = profile.achievements.orEmpty().dropAt(fragmentArgs.index))
                .let {
                    tracker.track(EditAchievementDeleteEvent())
                    updateProfile(it, CtaButton.Remove)
                }
        }
    }

    fun onSave() {
        runIfProfileAvailable { profile ->
            viewModelScope.launch {
                if (validate(profile)) {
                    // The edited entry is dropped and the new one appended, so editing changes
                    // order: with [A, B, C] and index 0 edited to D, the list sent is [B, C, D].
                    val newAchievements = profile.achievements.orEmpty().dropAt(fragmentArgs.index)
                                .plus(Achievement(uiState.achievementDescription.text))

                    profile
                        .copy(
                            achievements = newAchievements,
                        ).also {
                            // Adding and editing report different tracking events, chosen by the
                            // -1 index.
                            if (fragmentArgs.index == -1) {
                                tracker.track(ProfileAddAchievementEndEvent())
                            } else {
                                tracker.track(EditAchievementSaveEvent())
                            }
                        }.let { updateProfile(it, CtaButton.Save) }
                }
            }
        }
    }

    fun refreshProfile() {
        viewModelScope.launch {
            // Only failure is handled here; success reaches the UI through the profile flow
            // collector set up in init.
            profileRepository.refreshProfile().onFailure {
                setUiState(uiState.copy(showError = true))
            }
        }
    }
}
