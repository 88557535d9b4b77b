/*
 * Runs a contact-information form for first name, last name, email, phone and location. The form
 * is opened either from the profile, as a step in applying to a job, or as a recruiter check-in.
 * All form state sits in one Compose state holder, and every handler replaces it with a modified
 * copy. The profile stream refills the form, and isFormValid marks each field before any save.
 * Saving writes the form into the profile, then resolves a pending check-in, finishes, applies or
 * opens resume options. Applying first asks the check-in repository whether profile info is
 * needed; only when no check-in blocks it does performApply send the application. Navigation and
 * messages leave as effects pushed to effectsController.
 */
package com.valsatix.android.features.profile.feature.contactinfo

import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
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
import com.valsatix.android.features.checkin.repository.CheckInRepository
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.pojos.ResumeStatus
import com.valsatix.android.features.profile.error.ProfileErrorUtil
import com.valsatix.android.features.profile.feature.contactinfo.ContactInfoUiEffect.CompleteFlow
import com.valsatix.android.features.profile.feature.contactinfo.ContactInfoUiEffect.FinishCheckin
import com.valsatix.android.features.profile.feature.contactinfo.ContactInfoUiEffect.OpenAppliedJobs
import com.valsatix.android.features.profile.feature.contactinfo.ContactInfoUiEffect.OpenLocationSearch
import com.valsatix.android.features.profile.feature.contactinfo.ContactInfoUiEffect.OpenParseToProfileFlow
import com.valsatix.android.features.profile.feature.contactinfo.ContactInfoUiEffect.OpenResumeOptions
import com.valsatix.android.features.profile.feature.contactinfo.ContactInfoUiEffect.OpenWebScreeningQuestions
import com.valsatix.android.features.profile.feature.contactinfo.ContactInfoUiEffect.StartInterview
import com.valsatix.android.features.web.MawiRequest
import com.valsatix.android.pojos.LocationAutoComplete
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.ProfileFullName
import com.valsatix.android.pojos.fullLocation
import com.valsatix.android.pojos.hasLocation
import com.valsatix.android.pojos.quickApplyEligible
import com.valsatix.android.pojos.resumeStatus
import com.valsatix.android.pojos.updateWithLocation
import com.valsatix.android.pojos.checkin.Action
import com.valsatix.android.pojos.checkin.Resolution
import com.valsatix.android.pojos.checkin.Trigger
import com.valsatix.android.pojos.checkin.profileInfo.ProfileInfo
import com.valsatix.android.repository.InterviewRepository
import com.valsatix.android.repository.JobListingsRepository
import com.valsatix.android.repository.ProfileRepository
import com.valsatix.android.repository.response.AppliedJobResponse
import com.valsatix.android.tracking.ApplyTracker
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.contact.ContactInfoEndEvent
import com.valsatix.android.tracking.events.contact.ContactInfoStartEvent
import com.valsatix.android.tracking.events.interview.InterviewStartEvent
import com.valsatix.android.tracking.events.profile.EditContactInformationSaveEvent
import com.valsatix.android.tracking.events.profile.ProfileFirstApplyEndEvent
import com.valsatix.android.tracking.events.recruitercheckins.ApplyFinishReviewPersonalInfo
import com.valsatix.android.utils.extension.isValidEmail
import com.valsatix.android.utils.extension.isValidPhoneNumber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The UiEffectsListener side of this class is delegated to castOrThrow(effectsController). Effects
 * pushed on effectsController here are therefore what the listening screen observes.
 */
@HiltViewModel
class ContactInfoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val loginRepository: LoginRepository,
    private val profileRepository: ProfileRepository,
    private val interviewRepository: InterviewRepository,
    private val applyTracker: ApplyTracker,
    private val tracker: ZrTracker,
    private val jobListingsRepository: JobListingsRepository,
    private val checkInRepository: CheckInRepository,
    private val effectsController: UiEffectsController<UiEffect>
) : ViewModel(),
    UiEffectsListener<ContactInfoUiEffect> by castOrThrow(effectsController) {

    /**
     * Navigation arguments fix the screen's mode for its whole life. job, origin and method drive
     * applying, fromProfile relaxes the phone rule and changes how a save ends, and
     * fullNameCheckinProfileInfo marks the screen as opened for a check-in.
     */
    val args = ContactInfoFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * This is the single source of truth for the form. It is declared before init because init
     * reads it through uiState.
     */
    private val mutableUiState: MutableState<ContactInfoState> =
        mutableStateOf(
            ContactInfoState(
                job = args.job,
                showFullNameCheckin = args.fullNameCheckinProfileInfo != null
            )
        )

    /**
     * Token used to resolve the current check-in. It starts from the view args and is replaced
     * by the tokens returned from [apply] and [resolveCheckin].
     */
    private var resolveToken: String? = args.resolveToken

    /**
     * Resume status of the apply that is waiting on the current check-in.
     */
    private var checkinResumeStatus: ResumeStatus? = null

    /**
     * The order of the steps below matters: the check-in prefill is applied first, and later
     * profile emissions copy over the fields that stateFromProfile sets.
     */
    init {
        // The start event is skipped when editing from the profile, matching the end event that
        // onSaveClick also skips in that case.
        if (!args.fromProfile) {
            tracker.track(ContactInfoStartEvent())
        }

        // Prefill the form from the check-in profile info when this screen was opened from a
        // check-in.
        val checkinProfileInfo = args.fullNameCheckinProfileInfo
        if (checkinProfileInfo != null) {
            // stateFromProfileInfo sets showFullNameCheckin, so a later save resolves the check-in
            // instead of applying or finishing.
            setUiState(stateFromProfileInfo(uiState, checkinProfileInfo))
        }

        // Once a contact is known, populate the form from the profile, or reload the profile if
        // it is missing.
        viewModelScope.launch {
            // Each pair of latest contact and profile is handled. Nothing happens while the
            // contact is null. A null profile triggers a reload, and a present profile refills the
            // names, email, phone and location and clears the loading and error flags.
            loginRepository.contactFlow.combine(profileRepository.profileState).collect { (contact, profile) ->
                if (contact != null) {
                    if (profile == null) {
                        refreshProfile()
                    } else {
                        setUiState(stateFromProfile(uiState, profile))
                    }
                }
            }
        }
    }

    /**
     * This is a plain getter with no backing field. Reading it from init is valid as long as
     * mutableUiState is initialised above init.
     */
    val uiState: ContactInfoState
        get() = mutableUiState.value

    /**
     * Picks the next screen after a successful apply. Incomplete jobs go to screening questions on
     * the web when a URI exists, otherwise to the native interview. Complete jobs go to the
     * parse-to-profile flow for file resumes, otherwise to applied jobs. For example, an
     * incomplete job with no URI and a FILE_RESUME status gives StartInterview(true, origin).
     */
    private fun buildApplyEffect(
        response: AppliedJobResponse,
        resumeStatus: ResumeStatus?
    ): ContactInfoUiEffect {
        val screeningQuestionsUri = response.job.screeningQuestionsUri
        // The check runs before any branch, so a response without an id throws even for a complete
        // job that would not use it.
        val responseId = requireNotNull(response.responseId) { "we should always have a response id in this scenario" }
        return if (response.job.incomplete() && screeningQuestionsUri != null) {
            val questions =
                MawiRequest.ScreeningQuestions(
                    response.job.listingKey,
                    responseId,
                    resumeStatus == ResumeStatus.FILE_RESUME
                )

            tracker.track(InterviewStartEvent(false))
            OpenWebScreeningQuestions(screeningQuestionsUri, request = questions)
        } else if (response.job.incomplete()) {
            // The interview screen reads its job from the repository, so it must be set before
            // StartInterview is pushed.
            interviewRepository.setJob(response.job)
            StartInterview(resumeStatus == ResumeStatus.FILE_RESUME, args.origin ?: "")
        } else {
            if (resumeStatus == ResumeStatus.FILE_RESUME) {
                OpenParseToProfileFlow(response.job)
            } else {
                OpenAppliedJobs
            }
        }
    }

    /**
     * Requires args.job to be non-null, because the trigger is built with !!. When a check-in
     * needs profile info, the resume status is stored so that resolveCheckin can later pass it to
     * performApply.
     */
    private fun apply(resumeStatus: ResumeStatus? = null) {
        setUiState(uiState.copy(showSaving = true))
        viewModelScope.launch {
            val trigger = Trigger.IntentToApply(args.job!!)
            // Only the profile-info action is requested. Any other returned action falls through
            // to performApply.
            val checkRequiredActions = listOf(Action.NEED_APPLY_PROFILE_INFO)
            val response =
                checkInRepository.askForCheckIn(trigger, checkRequiredActions)

            // showSaving is cleared before the result is handled, so performApply can set it again
            // for its own request.
            setUiState(uiState.copy(showSaving = false))

            response
                .onSuccess { successfulResponse ->
                    if (successfulResponse.action == Action.NEED_APPLY_PROFILE_INFO) {
                        // This token replaces the one from the args, so the next resolveCheckin
                        // answers this check-in.
                        resolveToken = successfulResponse.resolveToken
                        checkinResumeStatus = resumeStatus
                        setUiState(
                            stateFromProfileInfo(uiState, successfulResponse.profileInfo)
                        )
                    } else {
                        performApply(resumeStatus)
                    }
                }
                .onFailure {
                    // On failure nothing is applied; the user only sees the apply error message.
                    Timber.tag("recruiter-check-ins").e(
                        "error during check-in: $it // ${it.message} asking for checkin for trigger: $trigger"
                    )
                    effectsController.push(
                        UserMessage.Error(
                            StringWrapper.Resource(
                                R.string.job_card_apply_error_snack_message
                            )
                        )
                    )
                }
        }
    }

    /**
     * Server field errors are preferred over a general message. If the error carries neither and
     * userMessage returns null, nothing is shown.
     */
    private suspend fun handleSaveError(exception: Throwable, defaultMessageResId: Int) {
        // Show inline errors when server has provided specific details
        val errorMap = ProfileErrorUtil.innerErrorsMap(exception)
        if (errorMap != null && errorMap.isNotEmpty()) {
            mapErrorsToFields(errorMap)
        } else {
            // Check for user-friendly message from main "error"
            val message = ProfileErrorUtil.userMessage(exception, defaultMessageResId)
            message?.let {
                effectsController.push(UserMessage.Error(it))
            }
        }
    }

    /**
     * Rebuilds the state the current profile would produce and compares it with the form, using
     * ContactInfoState's equals. Only the fields that stateFromProfile overwrites can differ. For
     * example, typing a new email or picking a new location makes this true. With no profile
     * loaded, null differs from the state, so any back press shows the discard modal.
     */
    private fun hasUnsavedChanges(): Boolean {
        return profileRepository.profileState.value?.let { profile ->
            stateFromProfile(uiState, profile)
        } != uiState
    }

    /**
     * Mutates the caller's map. The email and phone entries become inline field errors and are
     * removed. Whatever is left is reduced to its first value as a single message. For example, an
     * email entry "taken" plus one other entry "bad" mark the email field with "taken" and show
     * "bad".
     */
    private suspend fun mapErrorsToFields(errorMap: MutableMap<String, String>) {
        errorMap["email_address"]?.let {
            setUiState(
                uiState.copy(
                    email = PlainTextFieldState.Error(
                        uiState.email.text,
                        StringWrapper.Plain(message = it)
                    )
                )
            )
            errorMap.remove(key = "email_address")
        }

        errorMap["phone_number"]?.let {
            setUiState(
                uiState.copy(
                    phoneNumber = PlainTextFieldState.Error(
                        uiState.phoneNumber.text,
                        StringWrapper.Plain(message = it)
                    )
                )
            )
            errorMap.remove(key = "phone_number")
        }

        if (errorMap.isNotEmpty()) {
            effectsController.push(
                UserMessage.Error(
                    StringWrapper.Plain(message = errorMap.values.first())
                )
            )
        }
    }

    /**
     * Without a job, origin and method the flow simply completes and nothing is sent. A null apply
     * response is treated as failure and only shows an error.
     */
    private suspend fun performApply(resumeStatus: ResumeStatus? = null) {
        val job = args.job
        val origin = args.origin
        val method = args.method
        if (job == null || origin == null || method == null) {
            effectsController.push(CompleteFlow)
            return
        }
        // showSaving is set around the apply request alone, and cleared before the outcome effects
        // are pushed.
        setUiState(uiState.copy(showSaving = true))
        val appliedJobResponse =
            jobListingsRepository.apply(job, origin, method)
        setUiState(uiState.copy(showSaving = false))
        if (appliedJobResponse != null) {
            applyTracker.end(
                appliedJobResponse,
                false,
                origin,
                method,
                job.placementId
            )
            // The extra event is tracked only for profile-based resumes. The effect that follows
            // still depends on the status through buildApplyEffect.
            if (resumeStatus == ResumeStatus.PROFILE) {
                tracker.track(ProfileFirstApplyEndEvent())
            }
            effectsController.push(buildApplyEffect(appliedJobResponse, resumeStatus))
        } else {
            effectsController.push(
                UserMessage.Error(
                    StringWrapper.Resource(R.string.error_contact_info_apply)
                )
            )
        }
    }

    /**
     * The error form keeps the typed text, so marking a field invalid never clears what the user
     * entered.
     */
    private fun textFieldState(
        isValid: Boolean,
        text: String,
        @StringRes errorResId: Int
    ): PlainTextFieldState {
        return if (isValid) {
            PlainTextFieldState.Valid(text)
        } else {
            PlainTextFieldState.Error(text, StringWrapper.Resource(errorResId))
        }
    }

    /**
     * Sends the resolution with the current token, which may still be null, then stores the
     * returned token. Only one of the failure or success branches below runs for a given result.
     */
    private fun resolveCheckin(resolution: Resolution) {
        viewModelScope.launch {
            val result = checkInRepository.resolveCheckIn(resolveToken, resolution.name)
            result.onFailure {
                Timber.tag("recruiter-check-ins").e(
                    it,
                    "unexpected error during check in resolution"
                )
                effectsController.push(
                    UserMessage.Error(StringWrapper.Resource(R.string.error_generic_save))
                )
            }

            result.onSuccess { response ->
                resolveToken = response.resolveToken
                // NONE means the check-in is done. A screen opened for a check-in hands back to
                // its caller with FinishCheckin. A check-in raised by apply continues with
                // performApply, using the resume status stored by apply.
                when (response.action) {
                    Action.NONE -> {
                        tracker.track(ApplyFinishReviewPersonalInfo())
                        if (args.fullNameCheckinProfileInfo != null) {
                            effectsController.push(
                                FinishCheckin(
                                    resolution, args.job?.listingVersionKey ?: ""
                                )
                            )
                        } else {
                            performApply(checkinResumeStatus)
                        }
                    }

                    // The server still wants profile info, so the form is refilled from its data
                    // and the user stays on the screen to correct it.
                    Action.NEED_APPLY_PROFILE_INFO -> {
                        setUiState(stateFromProfileInfo(uiState, response.profileInfo))
                        effectsController.push(
                            UserMessage.Error(
                                StringWrapper.Resource(R.string.error_contact_info_checkin)
                            )
                        )
                    }

                    else -> {
                        Timber.tag("recruiter-check-ins").e(
                            IllegalStateException(),
                            "unexpected action returned during check in resolution: ${response.action}"
                        )
                        // Any other action is logged and the flow is closed, so the user is not
                        // left on an unresolvable screen.
                        effectsController.push(CompleteFlow)
                    }
                }
            }
        }
    }

    /**
     * Every state change passes through here. Replacing the value is what triggers Compose to
     * recompose.
     */
    private fun setUiState(state: ContactInfoState) {
        mutableUiState.value = state
    }

    /**
     * Fills every form field as Valid from the profile, with missing parts as empty strings.
     * Progress keeps any existing value, otherwise it is 0.1 when a job is present and null when
     * not. For example, after onResumeFlowComplete sets 0.75, later profile emissions keep 0.75.
     */
    private fun stateFromProfile(
        state: ContactInfoState,
        profile: Profile
    ): ContactInfoState {
        return state.copy(
            firstName = PlainTextFieldState.Valid(profile.fullName?.firstName ?: ""),
            lastName = PlainTextFieldState.Valid(profile.fullName?.lastName ?: ""),
            email = PlainTextFieldState.Valid(profile.email ?: ""),
            phoneNumber = PlainTextFieldState.Valid(profile.phoneNumber ?: ""),
            location = StringWrapperTextFieldState.Valid(profile.fullLocation()),
            progress = if (uiState.progress != null) {
                uiState.progress
            } else if (args.job != null) {
                0.1f
            } else {
                null
            },
            oneTapApply = profile.quickApplyEligible(),
            requiresProfileLocation = args.job?.requiresProfileLocation == true,
            fromProfile = args.fromProfile,
            showLoading = false,
            showError = false
        )
    }

    /**
     * Only the names and phone are taken from the check-in; email and location keep their current
     * values. A null profileInfo leaves those three fields blank. The fromProfile flag is forced
     * off and the check-in flag on, which sends the next save into resolveCheckin.
     */
    private fun stateFromProfileInfo(
        state: ContactInfoState,
        profileInfo: ProfileInfo?
    ): ContactInfoState {
        return state.copy(
            firstName = PlainTextFieldState.Valid(profileInfo?.firstName ?: ""),
            lastName = PlainTextFieldState.Valid(profileInfo?.lastName ?: ""),
            phoneNumber = PlainTextFieldState.Valid(profileInfo?.phoneNumber ?: ""),
            fromProfile = false,
            showLoading = false,
            showError = false,
            showFullNameCheckin = true
        )
    }

    /**
     * Has a side effect: every field is rewritten as Valid or Error, so calling this shows the
     * errors. The return value is true only when all five checks pass.
     */
    private fun isFormValid(): Boolean {
        val isFirstNameValid = uiState.firstName.text.isNotBlank()
        val isLastNameValid = uiState.lastName.text.isNotBlank()
        val isEmailValid = uiState.email.text.isValidEmail()
        // A blank phone is accepted only when editing from the profile. In the apply flow a valid
        // number is required.
        val isPhoneNumberValid =
            uiState.phoneNumber.text.isValidPhoneNumber() ||
                (uiState.phoneNumber.text.isBlank() && args.fromProfile)

        // A shown location needs a valid autocomplete result, unless the profile already has a
        // location and no new one was picked.
        val profile = profileRepository.profileState.value
        val hasCompleteLocation = profile?.let { profile.hasLocation() } ?: false
        // Despite its name, this value is whether the location passes. A hidden location always
        // passes. A shown one passes when the profile already has a location and nothing new was
        // picked, or when the picked autocomplete is valid. For example, a shown location with no
        // profile location and no pick fails.
        val shouldShowValidation = if (uiState.showLocation) {
            if (hasCompleteLocation && uiState.locationAutoComplete == null) {
                true
            } else {
                uiState.locationAutoComplete?.isValid() ?: false
            }
        } else {
            true
        }

        setUiState(
            uiState.copy(
                firstName =
                textFieldState(
                    isFirstNameValid,
                    uiState.firstName.text,
                    R.string.error_contact_info_required
                ),
                lastName =
                textFieldState(
                    isLastNameValid,
                    uiState.lastName.text,
                    R.string.error_contact_info_required
                ),
                email =
                textFieldState(
                    isEmailValid,
                    uiState.email.text,
                    R.string.error_contact_info_email
                ),
                phoneNumber =
                textFieldState(
                    isPhoneNumberValid,
                    uiState.phoneNumber.text,
                    R.string.error_contact_info_phone
                ),
                location =
                locationFieldState(
                    shouldShowValidation,
                    uiState.location.text,
                    R.string.error_contact_info_location
                )
            )
        )

        return (isFirstNameValid && isLastNameValid && isEmailValid && isPhoneNumberValid &&
            shouldShowValidation)
    }

    /**
     * This is the location counterpart of textFieldState and keeps the displayed StringWrapper in
     * both outcomes.
     */
    private fun locationFieldState(
        isValid: Boolean,
        textWrapper: StringWrapper,
        @StringRes resId: Int
    ): StringWrapperTextFieldState {
        return if (isValid) {
            StringWrapperTextFieldState.Valid(textWrapper)
        } else {
            StringWrapperTextFieldState.Error(textWrapper, StringWrapper.Resource(resId))
        }
    }

    /**
     * Shows the discard modal only when the form differs from the profile, otherwise it leaves the
     * flow directly.
     */
    fun onBackPressed() {
        viewModelScope.launch {
            if (hasUnsavedChanges()) {
                setUiState(uiState.copy(showDiscardModal = true))
            } else {
                effectsController.push(CompleteFlow)
            }
        }
    }

    fun onCloseModal() {
        setUiState(uiState.copy(showDiscardModal = false))
    }

    /**
     * Outside a check-in, discarding just closes the flow without saving.
     */
    fun onDiscardClick() {
        viewModelScope.launch {
            if (args.fullNameCheckinProfileInfo != null) {
                // Opened as a check-in: discarding skips it.
                resolveCheckin(Resolution.SKIP)
            } else {
                effectsController.push(CompleteFlow)
            }
        }
    }

    /**
     * Each change handler resets its field to Valid, clearing any validation or server error on it
     * until the next check.
     */
    fun onEmailChange(text: String) {
        setUiState(uiState.copy(email = PlainTextFieldState.Valid(text)))
    }

    fun onFirstNameChange(text: String) {
        setUiState(uiState.copy(firstName = PlainTextFieldState.Valid(text)))
    }

    fun onLastNameChange(text: String) {
        setUiState(uiState.copy(lastName = PlainTextFieldState.Valid(text)))
    }

    fun onLocationClick() {
        viewModelScope.launch {
            effectsController.push(OpenLocationSearch)
        }
    }

    fun onPhoneNumberChange(text: String) {
        setUiState(uiState.copy(phoneNumber = PlainTextFieldState.Valid(text)))
    }

    /**
     * Reads the resume status from the current profile. Applying happens only when some resume
     * exists and the form is valid. Because of short-circuiting, the fields are not re-marked when
     * there is no resume. For example, FILE_RESUME with a valid form calls apply(FILE_RESUME).
     */
    fun onResumeFlowComplete() {
        val resumeStatus = profileRepository.profileState.value.resumeStatus()
        if (resumeStatus == ResumeStatus.PROFILE) {
            setUiState(uiState.copy(progress = 0.75f))
        }

        if (resumeStatus != ResumeStatus.NO_RESUME && isFormValid()) {
            apply(resumeStatus)
        }
    }

    /**
     * A return from resume upload continues into the parse-to-profile flow for the same job; any
     * other return closes the flow.
     */
    fun onReturnFromInterview(fromResumeUpload: Boolean) {
        viewModelScope.launch {
            val effect =
                if (fromResumeUpload) {
                    OpenParseToProfileFlow(args.job)
                } else {
                    CompleteFlow
                }

            effectsController.push(effect)
        }
    }

    /**
     * Validation runs first and marks the fields; an invalid form does nothing further.
     */
    fun onSaveClick() {
        if (isFormValid()) {
            val genericError = UserMessage.Error(
                StringWrapper.Resource(R.string.error_contact_info_saving)
            )
            viewModelScope.launch {
                // The form is saved onto the latest profile, so the save needs one loaded. Without
                // it the user gets the generic error and nothing is sent.
                val profile = profileRepository.profileState.value
                if (profile == null) {
                    effectsController.push(genericError)
                    Timber.e(
                        IllegalStateException(
                            "This should never happen"
                        )
                    )
                    return@launch
                }

                setUiState(uiState.copy(showSaving = true))

                if (!args.fromProfile) {
                    tracker.track(ContactInfoEndEvent())
                }
                tracker.track(EditContactInformationSaveEvent())

                val updatedProfile =
                    profile.let {
                        // The profile's location changes only when a new one was picked; otherwise
                        // it is kept as is. The names, email and phone always come from the form.
                        val profileWithLocation =
                            if (uiState.locationAutoComplete != null) {
                                it.updateWithLocation(uiState.locationAutoComplete!!)
                            } else {
                                it
                            }

                        val fullName =
                            ProfileFullName(
                                firstName = uiState.firstName.text,
                                lastName = uiState.lastName.text
                            )
                        profileWithLocation.copy(
                            email = uiState.email.text,
                            phoneNumber = uiState.phoneNumber.text,
                            fullName = fullName
                        )
                    }
                val result = profileRepository.updateProfile(updatedProfile)

                setUiState(uiState.copy(showSaving = false))

                result
                    .onSuccess {
                        // The order of these checks matters: a pending check-in wins over the
                        // other outcomes. For example, in the apply flow a one-tap save calls
                        // apply(). If apply returns a profile-info check-in, the form is refilled.
                        // The next save then resolves it with COMPLETE, and a NONE answer leads to
                        // performApply.
                        if (uiState.showFullNameCheckin) {
                            resolveCheckin(Resolution.COMPLETE)
                        } else if (args.fromProfile) {
                            effectsController.push(CompleteFlow)
                        } else if (uiState.oneTapApply) {
                            // No resume status is passed here, so buildApplyEffect treats the
                            // result as not coming from a file resume.
                            apply()
                        } else {
                            effectsController.push(OpenResumeOptions(args.job, args.origin))
                        }
                    }.onFailure { exception ->
                        handleSaveError(exception, R.string.error_contact_info_saving)
                    }
            }
        }
    }

    /**
     * Clears any previous error before loading. Only a failure sets the error flag again once
     * loading ends.
     */
    fun refreshProfile() {
        viewModelScope.launch {
            setUiState(uiState.copy(showLoading = true, showError = false))

            val result = profileRepository.refreshProfile()

            setUiState(uiState.copy(showLoading = false))

            result.onFailure {
                setUiState(uiState.copy(showError = true))
            }
        }
    }

    /**
     * The picked result is stored along with its text. onSaveClick writes this stored pick into
     * the profile, and isFormValid checks it.
     */
    fun updateLocation(location: LocationAutoComplete) {
        setUiState(
            uiState.copy(
                location =
                StringWrapperTextFieldState.Valid(location.fullLocation),
                locationAutoComplete = location
            )
        )
    }
}
