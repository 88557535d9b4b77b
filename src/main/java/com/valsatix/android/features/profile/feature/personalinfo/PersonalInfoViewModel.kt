/*
 * Backs an editable personal-information form by mirroring the repository's profile into Compose
 * state and writing the edited form back into a copy of that profile on save. Profiles flow from
 * profileRepository.profileState through buildUiState into uiStateHolder. Field callbacks then
 * replace uiState with edited copies, and updateProfile validates, optionally uploads a newly
 * picked avatar through contactRepository, merges the form with applyFormToProfile and sends the
 * result to profileRepository. Navigation, pickers and user messages go out as effects pushed
 * through effectsController. Unsaved changes are found by comparing the current state with one
 * rebuilt from the stored profile.
 */
package com.valsatix.android.features.profile.feature.personalinfo

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.R
import com.valsatix.android.core.UiEffect
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.UserMessage
import com.valsatix.android.core.castOrThrow
import com.valsatix.android.core.wrapper.ImageWrapper
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.design.ui.textfield.StringWrapperTextFieldState
import com.valsatix.android.features.autocomplete.AutoCompleteType
import com.valsatix.android.features.profile.error.ProfileErrorUtil
import com.valsatix.android.pojos.LocationAutoComplete
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.ProfileFullName
import com.valsatix.android.pojos.fullLocation
import com.valsatix.android.pojos.updateWithLocation
import com.valsatix.android.repository.ContactRepository
import com.valsatix.android.repository.ProfileRepository
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.profile.PersonalInformationSaveEvent
import com.valsatix.android.tracking.events.profile.ProfileAddPhotoStartEvent
import com.valsatix.android.tracking.events.profile.ProfilePicEndEvent
import com.valsatix.android.utils.cropper.CropImage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The listener side of the effects contract is delegated to castOrThrow(effectsController), which
 * is evaluated once at construction, so the injected controller is used both to push effects and
 * to listen for them.
 */
@HiltViewModel
class PersonalInfoViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val contactRepository: ContactRepository,
    private val tracker: ZrTracker,
    private val effectsController: UiEffectsController<UiEffect>
) : ViewModel(), UiEffectsListener<PersonalInfoUiEffect> by castOrThrow(effectsController) {

    /**
     * Every write goes through setUiState. Because the holder is a mutableStateOf, Compose readers
     * of uiState recompose after each replacement.
     */
    private val uiStateHolder = mutableStateOf(PersonalInfoState())
    val uiState: PersonalInfoState
        get() = uiStateHolder.value

    init {
        // The collection lasts as long as viewModelScope. Each emitted profile rebuilds the name,
        // headline, location and toggle fields, so an emission arriving mid-edit overwrites
        // unsaved input.
        viewModelScope.launch {
            // keep states in sync
            profileRepository.profileState.collect { profile ->
                updateFromProfile(profile)
            }
        }
    }

    /**
     * A null profile starts a refresh instead of clearing the form; refreshProfile launches its
     * own coroutine, so this returns without waiting.
     */
    private suspend fun updateFromProfile(profile: Profile?) {
        if (profile == null) {
            refreshProfile()
        } else {
            setUiState(uiState.buildUiState(profile = profile))
        }
    }

    /**
     * Field-level errors win. If innerErrorsMap yields entries they are mapped onto fields;
     * otherwise one message is derived, with defaultMessageResId as the fallback, and nothing is
     * shown when that message is null.
     */
    private suspend fun reportError(exception: Throwable, defaultMessageResId: Int) {
        val errorsMap = ProfileErrorUtil.innerErrorsMap(exception)
        if (errorsMap.isNullOrEmpty()) {
            val userMessage = ProfileErrorUtil.userMessage(exception, defaultMessageResId)
            if (userMessage != null) {
                effectsController.push(UserMessage.Error(userMessage))
            }
        } else {
            mapErrorsToFields(errorsMap)
        }
    }

    private fun hasUnsavedChanges(): Boolean {
        // The rebuild starts from the current state, so fields that buildUiState does not touch
        // carry over and only profile-derived fields can differ. An Error field state, or
        // showLoading or showError being true, also counts as a change. With no stored profile,
        // originalState is null and any state counts as changed.
        val originalState = profileRepository.profileState.value?.let { uiState.buildUiState(it) }
        return originalState != uiState
    }

    /**
     * Only "headline" maps to a field. Its entry is removed from the caller's map so that the
     * remaining check sees only other keys, and of those only the first value is shown. For
     * example, {"headline": "Too long", "x": "Bad"} puts "Too long" on the headline field and
     * pushes "Bad" as a message.
     */
    private suspend fun mapErrorsToFields(errorMap: MutableMap<String, String>) {

        errorMap["headline"]?.let {
            setUiState(
                uiState.copy(
                    headline = PlainTextFieldState.Error(
                        text = uiState.headline.text,
                        error = StringWrapper.Plain(it),
                    )
                )
            )
            errorMap.remove("headline")
        }

        // show remaining errors if any
        if (errorMap.isNotEmpty()) {
            effectsController.push(UserMessage.Error(StringWrapper.Plain(errorMap.values.first())))
        }
    }

    private fun setUiState(state: PersonalInfoState) {
        uiStateHolder.value = state
    }

    /**
     * An autocomplete choice is applied first through updateWithLocation. Names, headline and
     * toggles then come from the form. A null newAvatarUrl keeps the receiver's avatar URL, and
     * null toggles keep the receiver's values.
     */
    private fun Profile.applyFormToProfile(newAvatarUrl: String?): Profile {
        val finalProfile = uiState.locationAutoComplete?.let { locationAutoComplete ->
            updateWithLocation(location = locationAutoComplete)
        } ?: this
        return finalProfile.copy(
            avatarUrl = newAvatarUrl ?: this.avatarUrl,
            headline = uiState.headline.text,
            fullName = ProfileFullName(
                firstName = uiState.firstName.text,
                lastName = uiState.lastName.text
            ),
            willRelocate = uiState.willRelocate ?: willRelocate,
            willWorkRemotely = uiState.willWorkRemotely ?: willWorkRemotely
        )
    }

    /**
     * The receiver supplies the fields that do not come from the profile. Missing names or
     * headline become empty strings, and a missing avatar URL leaves avatar null.
     */
    private fun PersonalInfoState.buildUiState(profile: Profile): PersonalInfoState =
        copy(
            avatar = profile.avatarUrl?.run { ImageWrapper.AuthorizedUrl(this, R.drawable.ic_account) },
            firstName = PlainTextFieldState.Valid(profile.fullName?.firstName ?: ""),
            lastName = PlainTextFieldState.Valid(profile.fullName?.lastName ?: ""),
            headline = PlainTextFieldState.Valid(profile.headline ?: "", StringWrapper.Resource(R.string.text_field_description_optional)),
            location = StringWrapperTextFieldState.Valid(profile.fullLocation()),
            willRelocate = profile.willRelocate,
            willWorkRemotely = profile.willWorkRemotely,
            showLoading = false,
            showError = false
        )

    /**
     * A blank name such as "  " turns that field into an Error that keeps its text. A headline
     * longer than headlineCharacterLimit fails validation without marking the field.
     */
    private fun validateFields(): Boolean {

        val firstNameValid = uiState.firstName.text.isNotBlank()
        val lastNameValid = uiState.lastName.text.isNotBlank()
        val headlineValid = uiState.headline.text.length <= uiState.headlineCharacterLimit

        if (!firstNameValid) {
            setUiState(
                uiState.copy(
                    firstName = PlainTextFieldState.Error(
                        error = StringWrapper.Resource(R.string.error_contact_info_required),
                        text = uiState.firstName.text
                    )
                )
            )
        }

        if (!lastNameValid) {
            setUiState(
                uiState.copy(
                    lastName = PlainTextFieldState.Error(
                        error = StringWrapper.Resource(R.string.error_contact_info_required),
                        text = uiState.lastName.text
                    )
                )
            )
        }

        return firstNameValid && lastNameValid && headlineValid
    }

    fun onAvatarClick() {
        viewModelScope.launch {
            tracker.track(ProfileAddPhotoStartEvent())
            effectsController.push(PersonalInfoUiEffect.GoToPickAvatar)
        }
    }

    /**
     * Unsaved edits open the discard modal instead of navigating; onDiscardClick or onCloseModal
     * resolves it.
     */
    fun onBackPressed() {
        viewModelScope.launch {
            if (hasUnsavedChanges()) {
                setUiState(uiState.copy(showDiscardModal = true))
            } else {
                effectsController.push(PersonalInfoUiEffect.GoBack)
            }
        }
    }

    fun onCloseModal() {
        setUiState(
            uiState.copy(showDiscardModal = false)
        )
    }

    /**
     * Only an OK result whose crop extra carries a non-null uri changes anything. The avatar then
     * becomes an ImageUri, which is what makes updateProfile upload it.
     */
    fun onCropImageResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getParcelableExtra<CropImage.ActivityResult>("CROP_IMAGE_EXTRA_RESULT")?.let {
                val selectedImageUri = it.uri
                if (selectedImageUri != null) {
                    setUiState(uiState.copy(avatar = ImageWrapper.ImageUri(selectedImageUri)))
                }
            }
        }
    }

    fun onDiscardClick() {
        viewModelScope.launch {
            effectsController.push(PersonalInfoUiEffect.GoBack)
        }
    }

    /**
     * Typing replaces any Error state with Valid, which clears a shown validation error.
     */
    fun onFirstNameChange(text: String) {
        setUiState(uiState.copy(firstName = PlainTextFieldState.Valid(text)))
    }

    fun onHeadlineChange(text: String) {
        setUiState(
            uiState.copy(
                headline = PlainTextFieldState.Valid(text, StringWrapper.Resource(R.string.text_field_description_optional))
            )
        )
    }

    fun onLastNameChange(text: String) {
        setUiState(uiState.copy(lastName = PlainTextFieldState.Valid(text)))
    }

    /**
     * The Context resolves the StringWrapper location text used to prefill the autocomplete.
     */
    fun onLocationSearchClick(context: Context) {
        viewModelScope.launch {
            effectsController.push(
                PersonalInfoUiEffect.OpenLocationAutoComplete(
                    type = AutoCompleteType.LOCATION,
                    initialText = uiState.location.value(context)
                )
            )
        }
    }

    fun onWillRelocateChange(selection: Boolean) {
        setUiState(uiState.copy(willRelocate = selection))
    }

    fun onWillWorkRemotelyChange(selection: Boolean) {
        setUiState(uiState.copy(willWorkRemotely = selection))
    }

    fun refreshProfile() {
        viewModelScope.launch {
            // On success the fields are filled by the profileState collector, not here.
            // showLoading is cleared before showError is set.
            setUiState(uiState.copy(showLoading = true, showError = false))
            val result = profileRepository.refreshProfile()
            setUiState(uiState.copy(showLoading = false))
            if (result.isFailure) {
                setUiState(uiState.copy(showError = true))
            }
        }
    }

    /**
     * A null location clears the field by switching it to an empty PlainTextFieldState and storing
     * an empty, non-null LocationAutoComplete, so applyFormToProfile still passes it to
     * updateWithLocation on save.
     */
    fun updateLocation(location: LocationAutoComplete?) {
        val copy = if (location != null) {
            uiState.copy(
                location = StringWrapperTextFieldState.Valid(location.fullLocation),
                locationAutoComplete = location
            )
        } else {
            uiState.copy(
                location = PlainTextFieldState.Valid(),
                locationAutoComplete = LocationAutoComplete()
            )
        }
        setUiState(copy)
    }

    fun updateProfile() {
        // Validation runs synchronously, before any coroutine starts, so invalid fields are marked
        // immediately.
        if (!validateFields()) {
            return
        }

        val profileUpdateError =
            UserMessage.Error(StringWrapper.Resource(R.string.error_profile_personal_info_saving))

        viewModelScope.launch {
            tracker.track(PersonalInformationSaveEvent())
            // The stored profile is the base for the merge; without one, the save stops after
            // pushing the error.
            val oldProfile = profileRepository.profileState.value
            if (oldProfile == null) {
                effectsController.push(profileUpdateError)
                Timber.e(IllegalStateException("This should never happen"))
                return@launch
            }

            setUiState(uiState.copy(showSaving = true))
            var newAvatarId: String? = null
            val selectedImage = uiState.avatar
            // Only a newly picked image is uploaded. A failed upload pushes the error, but the
            // save continues with newAvatarId still null, which keeps the old avatar URL.
            if (selectedImage is ImageWrapper.ImageUri) {
                val avatarImageResponse = contactRepository.uploadPhoto(selectedImage.uri)
                if (avatarImageResponse.isSuccess) {
                    newAvatarId = avatarImageResponse.getOrNull()
                } else {
                    effectsController.push(profileUpdateError)
                }
            }

            val updatedProfile = oldProfile.applyFormToProfile(newAvatarUrl = newAvatarId)
            // showSaving is cleared before either outcome handler runs.
            profileRepository.updateProfile(updatedProfile)
                .also { setUiState(uiState.copy(showSaving = false)) }
                .onSuccess {
                    // The picture event is tracked only when an uploaded avatar was part of a
                    // successful save.
                    if (newAvatarId != null) {
                        tracker.track(ProfilePicEndEvent())
                    }
                    effectsController.push(PersonalInfoUiEffect.GoBack)
                }
                .onFailure {
                    // Failures go through reportError so server field errors can land on the
                    // headline field.
                    reportError(it, R.string.error_profile_personal_info_saving)
                }
        }
    }
}
