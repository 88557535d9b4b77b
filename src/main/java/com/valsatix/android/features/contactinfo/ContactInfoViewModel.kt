/*
 * Drives the contact-info step of a job application: it copies the stored profile into editable
 * name, email, phone and location fields, validates them, saves them through the profile
 * repository, and then either applies to the job or hands off to a resume flow. Form state is a
 * Compose mutable state written by this class and by ProfileCollector, which init starts on the
 * combined contact and profile flows. Navigation and error messages leave as effects pushed on the
 * shared effects controller, which this class also exposes to the screen as its listener. A save
 * runs validateFields, then updateProfile, then apply, and resolveEffect uses the apply response
 * to pick the next screen.
 */
package com.valsatix.android.features.contactinfo

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.annotation.StringRes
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
import com.valsatix.android.core.ext.coroutine.combine
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.design.ui.textfield.StringWrapperTextFieldState
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.features.profile.error.ProfileErrorUtil
import com.valsatix.android.pojos.LocationAutoComplete
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.ResumeStatus
import com.valsatix.android.pojos.fullLocation
import com.valsatix.android.pojos.hasLocation
import com.valsatix.android.pojos.quickApplyEligible
import com.valsatix.android.pojos.resumeStatus
import com.valsatix.android.pojos.updateWithLocation
import com.valsatix.android.repository.JobListingsRepository
import com.valsatix.android.repository.ProfileRepository
import com.valsatix.android.repository.response.AppliedJobResponse
import com.valsatix.android.tracking.ApplyTracker
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.profile.ProfileFirstApplyEndEvent
import com.valsatix.android.utils.extension.isValidEmail
import com.valsatix.android.utils.extension.isValidPhoneNumber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ContactInfoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val loginRepository: LoginRepository,
    private val profileRepository: ProfileRepository,
    private val applyTracker: ApplyTracker,
    private val tracker: ZrTracker,
    private val jobListingsRepository: JobListingsRepository,
    private val effectsController: UiEffectsController<UiEffect>,
) : ViewModel(),
    UiEffectsListener<ContactInfoUiEffect> by effectsController.castOrThrow() {
    /**
     * Navigation arguments read from the saved state. apply reuses their job, origin and method,
     * and so do the resume-options effect and the showLocation flag.
     */
    val args = ContactInfoFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val _uiState = mutableStateOf(ContactInfoState())
    /**
     * Reads the current value on every access, so code that runs after a suspend point sees
     * updates made in the meantime.
     */
    val uiState: ContactInfoState get() = _uiState.value

    init {
        viewModelScope.launch {
            // Each contact/profile pair goes to ProfileCollector. A new profile emission rebuilds
            // the fields through copyStateWithProfile, so it replaces any unsaved typed text.
            combine(loginRepository.contactFlow, profileRepository.profileState)
                .collect(ProfileCollector(this@ContactInfoViewModel))
        }
    }

    internal fun updateUiState(state: ContactInfoState) {
        _uiState.value = state
    }

    /**
     * Marks every field Valid, which clears earlier errors. Null profile values become empty text,
     * and the location field is shown only when the job requires a profile location.
     */
    internal fun copyStateWithProfile(state: ContactInfoState, profile: Profile): ContactInfoState =
        state.copy(
            name = PlainTextFieldState.Valid(profile.name.orEmpty()),
            email = PlainTextFieldState.Valid(profile.email.orEmpty()),
            phoneNumber = PlainTextFieldState.Valid(profile.phoneNumber.orEmpty()),
            location = StringWrapperTextFieldState.Valid(profile.fullLocation()),
            oneTapApply = profile.quickApplyEligible(),
            showLocation = args.job.requiresProfileLocation,
            showLoading = false,
            showError = false,
        )

    /**
     * Loading shows for the whole refresh and any old error is cleared first. If the call fails,
     * only the error flag is set.
     */
    fun refreshProfile() {
        viewModelScope.launch {
            updateUiState(_uiState.value.copy(showLoading = true, showError = false))
            val result = profileRepository.refreshProfile()
            updateUiState(_uiState.value.copy(showLoading = false))
            if (result.isFailure) {
                updateUiState(_uiState.value.copy(showError = true))
            }
        }
    }

    /**
     * Each edit stores the text as Valid, so an error shown on that field disappears as soon as
     * the user types.
     */
    fun onNameChange(text: String) {
        _uiState.value = _uiState.value.copy(name = PlainTextFieldState.Valid(text))
    }

    fun onEmailChange(text: String) {
        _uiState.value = _uiState.value.copy(email = PlainTextFieldState.Valid(text))
    }

    fun onPhoneNumberChange(text: String) {
        _uiState.value = _uiState.value.copy(phoneNumber = PlainTextFieldState.Valid(text))
    }

    /**
     * The chosen suggestion is kept so that updateProfile can merge it into the profile and
     * validateFields can check it.
     */
    fun updateLocation(location: LocationAutoComplete) {
        _uiState.value = uiState.copy(
            location = StringWrapperTextFieldState.Valid(location.fullLocation),
            locationAutoComplete = location,
        )
    }

    /**
     * Nothing happens if validation fails. validateFields has already put error states on the
     * invalid fields.
     */
    fun updateProfile() {
        if (validateFields()) {
            val defaultErrorMessage = UserMessage.Error(
                StringWrapper.Resource(R.string.error_contact_info_saving)
            )
            viewModelScope.launch {
                // Takes a snapshot of the stored profile, and the typed values are layered on top
                // of it.
                val currentProfile = profileRepository.profileState.value

                // Without a stored profile there is nothing to update, so the save stops with the
                // generic saving error.
                if (currentProfile == null) {
                    effectsController.push(defaultErrorMessage)
                    Timber.e(IllegalStateException("This should never happen"))
                    return@launch
                }

                updateUiState(uiState.copy(showSaving = true))

                // The profile location changes only when the user picked a suggestion. Otherwise
                // the stored location is kept.
                val updatedProfile =
                    uiState.locationAutoComplete?.let {
                        currentProfile.updateWithLocation(it)
                    } ?: currentProfile

                val result =
                    profileRepository.updateProfile(
                        updatedProfile.copy(
                            name = uiState.name.text,
                            email = uiState.email.text,
                            phoneNumber = uiState.phoneNumber.text,
                        ),
                    )

                updateUiState(uiState.copy(showSaving = false))

                // One-tap-eligible profiles apply right away with no resume status. All other
                // profiles go to resume options first.
                if (result.isSuccess) {
                    if (uiState.oneTapApply) {
                        apply()
                    } else {
                        effectsController.push(
                            ContactInfoUiEffect.OpenResumeOptions(
                                job = args.job,
                                origin = args.origin,
                            ),
                        )
                    }
                } else {
                    // Server validation errors are mapped to fields where possible. Otherwise a
                    // message is shown, falling back to the saving error.
                    handleUpdateException(
                        exception = result.exceptionOrNull(),
                        defaultMessageResId = R.string.error_contact_info_saving,
                    )
                }
            }
        }
    }

    /**
     * Called after the resume step. It re-validates because the form may have changed, and the
     * resume status it reads decides tracking and the next screen in apply.
     */
    fun onResumeFlowComplete() {
        val resumeStatus = profileRepository.profileState.value.resumeStatus()
        // With NO_RESUME nothing is applied and no effect is pushed.
        if (resumeStatus != ResumeStatus.NO_RESUME &&
            validateFields()
        ) {
            apply(resumeStatus)
        }
    }

    fun onActivityResult(result: ActivityResult) {
        viewModelScope.launch {
            val data = result.data

            // The parse-to-profile flow opens only for RESULT_OK with a true "from_resume_upload"
            // extra. A cancel, missing data or a false extra all end the flow.
            val fromResumeUpload =
                result.resultCode == Activity.RESULT_OK &&
                    data != null &&
                    data.getBooleanExtra("from_resume_upload", false)

            if (fromResumeUpload) {
                effectsController.push(ContactInfoUiEffect.OpenParseToProfileFlow)
            } else {
                effectsController.push(ContactInfoUiEffect.CompleteFlow)
            }
        }
    }

    /**
     * The saving indicator covers the request. A null response counts as failure and shows the
     * generic apply error.
     */
    internal fun apply(resumeStatus: ResumeStatus? = null) {
        viewModelScope.launch {
            updateUiState(uiState.copy(showSaving = true))
            val response = jobListingsRepository.apply(args.job, args.origin, args.method)
            updateUiState(uiState.copy(showSaving = false))

            if (response != null) {
                // This path always reports isOneTap as false, including the one-tap route from
                // updateProfile.
                applyTracker.end(
                    response = response,
                    isOneTap = false,
                    origin = args.origin,
                    method = args.method,
                    placementId = args.job.placementId,
                )

                // Only a profile-based resume adds the profile-first apply event.
                if (resumeStatus == ResumeStatus.PROFILE) {
                    tracker.track(ProfileFirstApplyEndEvent())
                }

                effectsController.push(resolveEffect(response, resumeStatus))
            } else {
                effectsController.push(
                    UserMessage.Error(
                        StringWrapper.Resource(R.string.error_contact_info_apply),
                    ),
                )
            }
        }
    }

    /**
     * The order of branches matters: an incomplete job starts the interview even for a file
     * resume. For example, FILE_RESUME with a complete job opens the parse flow, and a null status
     * with a complete job opens applied jobs.
     */
    private fun resolveEffect(
        response: AppliedJobResponse,
        resumeStatus: ResumeStatus?,
    ): ContactInfoUiEffect =
        when {
            response.job.incomplete() ->
                ContactInfoUiEffect.StartInterview(
                    job = response.job,
                    responseId = requireNotNull(response.responseId),
                    fromResumeUpload = resumeStatus == ResumeStatus.FILE_RESUME,
                )

            resumeStatus == ResumeStatus.FILE_RESUME ->
                ContactInfoUiEffect.OpenParseToProfileFlow

            else ->
                ContactInfoUiEffect.OpenAppliedJobs
        }

    /**
     * A non-empty inner error map means field-level errors. Otherwise one message is shown, and if
     * userMessage returns null nothing is pushed.
     */
    private suspend fun handleUpdateException(exception: Throwable?, @StringRes defaultMessageResId: Int) {
        val errorUtil = ProfileErrorUtil

        val errorMap = errorUtil.innerErrorsMap(exception)

        if (errorMap.isNullOrEmpty()) {
            errorUtil.userMessage(exception, defaultMessageResId)?.let { message ->
                effectsController.push(UserMessage.Error(message))
            }
        } else {
            mapErrorsToFields(errorMap)
        }
    }

    /**
     * Known keys become errors on their fields and are removed from the map, which mutates the
     * caller's map. The first leftover entry, if any, is shown as a message. For example,
     * {email_address: "taken", zip: "bad"} marks the email field and shows "bad".
     */
    private suspend fun mapErrorsToFields(errorMap: MutableMap<String, String>) {
        errorMap["name"]?.let {
            _uiState.value =
                uiState.copy(name = PlainTextFieldState.Error(uiState.name.text, StringWrapper.Plain(it)))
            errorMap.remove("name")
        }

        errorMap["email_address"]?.let {
            _uiState.value =
                uiState.copy(email = PlainTextFieldState.Error(uiState.email.text, StringWrapper.Plain(it)))
            errorMap.remove("email_address")
        }

        errorMap["phone_number"]?.let {
            _uiState.value =
                uiState.copy(
                    phoneNumber = PlainTextFieldState.Error(
                        uiState.phoneNumber.text,
                        StringWrapper.Plain(it),
                    ),
                )
            errorMap.remove("phone_number")
        }

        if (errorMap.isNotEmpty()) {
            effectsController.push(UserMessage.Error(StringWrapper.Plain(errorMap.values.first())))
        }
    }

    /**
     * Besides returning the result, this rewrites all four field states, so valid fields lose old
     * errors and invalid ones show their resource message.
     */
    private fun validateFields(): Boolean {
        val isNameValid = _uiState.value.name.text.isNotBlank()
        val isEmailValid = _uiState.value.email.text.isValidEmail()
        val isPhoneNumberValid = _uiState.value.phoneNumber.text.isValidPhoneNumber()

        val profile = profileRepository.profileState.value
        // A missing profile counts as having no location.
        val hasLocation = profile?.hasLocation() == true

        // Location is checked only when the field is shown and either the profile has no location
        // or the user picked one. For example, if it is shown, the profile has a location and
        // nothing was picked, it passes. If a suggestion was picked but reports invalid, it fails.
        val isLocationValid =
            if (_uiState.value.showLocation &&
                (!hasLocation || uiState.locationAutoComplete != null)
            ) {
                uiState.locationAutoComplete?.isValid() ?: false
            } else {
                true
            }

        _uiState.value = _uiState.value.copy(
            name = createTextFieldState(
                isNameValid,
                _uiState.value.name.text,
                R.string.error_contact_info_name,
            ),
            email = createTextFieldState(
                isEmailValid,
                _uiState.value.email.text,
                R.string.error_contact_info_email,
            ),
            phoneNumber = createTextFieldState(
                isPhoneNumberValid,
                _uiState.value.phoneNumber.text,
                R.string.error_contact_info_phone,
            ),
            location = createLocationFieldState(
                isLocationValid,
                uiState.location.text,
                R.string.error_contact_info_location,
            ),
        )

        // All four checks are computed before the state is written, so every invalid field is
        // flagged at once rather than stopping at the first.
        return isNameValid && isEmailValid && isPhoneNumberValid && isLocationValid
    }

    // Shared function to create text field state
    private fun createTextFieldState(
        isValid: Boolean,
        text: String,
        errorResId: Int,
    ): PlainTextFieldState =
        if (isValid) {
            PlainTextFieldState.Valid(text)
        } else {
            PlainTextFieldState.Error(text, StringWrapper.Resource(errorResId))
        }

    /**
     * Mirrors createTextFieldState for the location field, which holds a StringWrapper instead of
     * plain text.
     */
    private fun createLocationFieldState(
        isValid: Boolean,
        text: StringWrapper,
        errorResId: Int,
    ): StringWrapperTextFieldState =
        if (isValid) {
            StringWrapperTextFieldState.Valid(text)
        } else {
            StringWrapperTextFieldState.Error(text, StringWrapper.Resource(errorResId))
        }
}
