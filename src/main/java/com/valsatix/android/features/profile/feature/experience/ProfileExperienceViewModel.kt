/*
 * Backs the work-experience editor screen. It seeds a state from the job at the given index,
 * updates that state as fields change, and validates on submit. Then it either saves the profile
 * directly, hands the edited job back to the caller, or advances the wizard. Navigation and
 * messages go out as effects pushed into the shared UiEffectsController, which this class also
 * exposes through its listener members. The progress repository holds the in-progress profile and
 * skipped entries that the wizard screens share. In PARSE_TO_PROFILE mode, field edits also pass
 * through a debounced flow to FieldChangeCollector for tracking.
 */
package com.valsatix.android.features.profile.feature.experience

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
import com.valsatix.android.features.parseprofile.ParseToProfileSkippedInfo
import com.valsatix.android.features.parseprofile.ParseToProfileTrackingEvent
import com.valsatix.android.features.parseprofile.repository.ProfileInProgressRepository
import com.valsatix.android.features.parseprofile.repository.ProgressMode
import com.valsatix.android.features.parseprofile.util.ProfileWizardScreen
import com.valsatix.android.features.parseprofile.util.ProfileWizardUtil
import com.valsatix.android.features.profile.ProfileViewMode
import com.valsatix.android.features.profile.dropAt
import com.valsatix.android.features.profile.error.ProfileErrorUtil
import com.valsatix.android.pojos.DatePrecision
import com.valsatix.android.pojos.JobHistory
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.YearMonthModel
import com.valsatix.android.repository.ProfileRepository
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.tracking.events.profile.EditExperienceDeleteEvent
import com.valsatix.android.tracking.events.profile.EditExperienceSaveEvent
import com.valsatix.android.tracking.events.profile.ProfileAddExperienceEndEvent
import com.valsatix.android.tracking.events.profile.ProfileExperienceSaveEvent
import com.valsatix.android.tracking.events.resumebuilder.ProfileBuilderWorkExperienceEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileExperienceViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val profileRepository: ProfileRepository,
    private val uiEffectsController: UiEffectsController<UiEffect>,
    internal val tracker: ZrTracker,
    private val progressRepository: ProfileInProgressRepository,
) : ViewModel(), UiEffectsListener<ProfileExperienceUiEffect> {

    /**
     * Effects pushed into uiEffectsController come out through this listener view, and the
     * overridden flows and consume calls below delegate to it.
     */
    private val uiEffectsListener: UiEffectsListener<ProfileExperienceUiEffect> = uiEffectsController.castOrThrow()
    internal val args = ProfileExperienceFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Starts at null, which the collector ignores. FieldChange has no equals override, so each
     * emitted instance counts as a new value for the StateFlow even when its contents repeat.
     */
    private val fieldChanges = MutableStateFlow<FieldChange?>(null)
    /**
     * Null when adding a new entry (index past the end) and always null for PREVIEW within
     * RESUME_BUILDER, so those open an empty form. Otherwise the stored job at editIndex fills the
     * form.
     */
    private val editingJob = if (args.mode != ProfileViewMode.PREVIEW || progressRepository.mode != ProgressMode.RESUME_BUILDER)
        progressRepository.profile.jobHistories.getOrNull(args.editIndex) else null
    private val uiState = mutableStateOf(ProfileExperienceState())
    /**
     * One-based step for the progress bar: with two jobs and one school, totalSteps is 2 + 1 + 1 =
     * 4, and editIndex 0 shows step 1 of 4.
     */
    private val currentStep = args.editIndex + 1
    private val totalSteps = progressRepository.profile.jobHistories.size +
            progressRepository.profile.schoolHistories.size + 1

    init {
        // State is set before the collector starts, so the first snapshot already holds the
        // editing job's values.
        setUiState(createInitialState())

        // this will actually only fire when in PARSE_TO_PROFILE mode
        if (progressRepository.mode == ProgressMode.PARSE_TO_PROFILE) {
            this@ProfileExperienceViewModel.viewModelScope.launch {
                // A burst of keystrokes yields one event: typing a then b emits ("" to "a") and
                // ("a" to "ab"), and only the latter reaches the collector after a second without
                // further changes.
                fieldChanges.debounce(1_000L)
                    .collect(FieldChangeCollector(this@ProfileExperienceViewModel))
            }
        }
    }

    override val uiEffectsFlow: StateFlow<List<ProfileExperienceUiEffect>>
        get() = uiEffectsListener.uiEffectsFlow

    override val userMessagesFlow: StateFlow<List<UserMessage>>
        get() = uiEffectsListener.userMessagesFlow

    override suspend fun onUiEffectConsumed(effect: ProfileExperienceUiEffect) {
        uiEffectsListener.onUiEffectConsumed(effect)
    }

    override suspend fun onUiEffectsConsumed(effects: List<ProfileExperienceUiEffect>) {
        uiEffectsListener.onUiEffectsConsumed(effects)
    }

    override suspend fun userMessageShown(message: UserMessage) {
        uiEffectsListener.userMessageShown(message)
    }

    /**
     * Used only for validation; the saved job keeps the untrimmed text.
     */
    private fun trimmedText(field: PlainTextFieldState) = field.text.trim().toString()

    /**
     * Rebuilds the job the form would save, mirroring onSubmitClicked apart from the precision
     * fields, and compares it with the loaded one.
     */
    private fun hasUnsavedChanges(): Boolean {
        val originalJob = editingJob ?: JobHistory()

        val modifiedJob = originalJob.copy(
            current = uiState.value.inProgress,
            description = uiState.value.description.text,
            employer = uiState.value.company.text,
            position = uiState.value.title.text,
            endDate = YearMonthModel.parse(uiState.value.endDate.text).serverFormat(uiState.value.inProgress),
            startDate = YearMonthModel.parse(uiState.value.startDate.text).serverFormat(),
        )

        // A brand-new entry with nothing typed counts as unchanged, so back press closes the
        // screen without the discard prompt.
        if (modifiedJob.isAllNullOrBlank() && editingJob == null) return false

        // For a new entry with any content this is true, because editingJob is null.
        return modifiedJob != editingJob
    }

    /**
     * Dates are stored in server format and shown here converted to client format; missing values
     * become empty text.
     */
    private fun createInitialState() = ProfileExperienceState(
        job = progressRepository.job,
        progressMode = progressRepository.mode,
        viewMode = args.mode,
        progress = ProfileWizardUtil.progress(
            progressRepository.mode,
            args.mode,
            ProfileWizardScreen.EXPERIENCE,
            progressRepository.job != null,
            currentStep,
            totalSteps,
        ),
        title = PlainTextFieldState.Valid(editingJob?.position ?: ""),
        company = PlainTextFieldState.Valid(editingJob?.employer ?: ""),
        inProgress = editingJob?.current ?: false,
        startDate = PlainTextFieldState.Valid(editingJob?.startDate?.let { YearMonthModel.parse(it).clientFormat() } ?: ""),
        endDate = PlainTextFieldState.Valid(editingJob?.endDate?.let { YearMonthModel.parse(it).clientFormat() } ?: ""),
        description = PlainTextFieldState.Valid(
            editingJob?.description ?: "",
            placeholder = StringWrapper.Resource(R.string.text_field_description_optional)
        ),
        isEditMode = args.mode == ProfileViewMode.EDIT,
        showDeleteButton = editingJob != null && args.mode == ProfileViewMode.EDIT,
    )

    /**
     * Returns true when any check fails, and marks each failing field as Error in turn. Every
     * check reads the latest uiState, so errors set by earlier checks are kept.
     */
    private fun validateFields(): Boolean {
        var hasError = false

        trimmedText(uiState.value.title).takeIf {
            it.isEmpty()
        }?.also {
            hasError = true

            setUiState(uiState.value.copy(
                title = PlainTextFieldState.Error(
                    text = it,
                    error = StringWrapper.Resource(R.string.parse_to_profile_experience_title_required)
                )
            ))
        }

        trimmedText(uiState.value.company).takeIf {
            it.isEmpty()
        }?.also {
            hasError = true

            setUiState(uiState.value.copy(
                company = PlainTextFieldState.Error(
                    text = it,
                    error = StringWrapper.Resource(R.string.parse_to_profile_experience_company_required)
                )
            ))
        }

        trimmedText(uiState.value.startDate).takeIf {
            it.isEmpty()
        }?.also {
            hasError = true

            setUiState(uiState.value.copy(
                startDate = PlainTextFieldState.Error(
                    text = it,
                    error = StringWrapper.Resource(R.string.parse_to_profile_experience_start_date_required)
                )
            ))
        }

        // End date is required only when the job is not marked as current.
        trimmedText(uiState.value.endDate).takeIf {
            it.isEmpty()
        }?.takeIf {
            !uiState.value.inProgress
        }?.also {
            hasError = true

            setUiState(uiState.value.copy(
                endDate = PlainTextFieldState.Error(
                    text = it,
                    error = StringWrapper.Resource(R.string.parse_to_profile_experience_end_date_required)
                )
            ))
        }

        val startDateText = trimmedText(uiState.value.startDate)
        val endDateText = trimmedText(uiState.value.endDate)
        val startDate = YearMonthModel.parse(startDateText)
        val endDate = YearMonthModel.parse(endDateText)

        // The order check applies only when both dates are set and the job is not current. For
        // example, a start after the end marks endDate with the dates error, writing over whatever
        // endDate held.
        if (!uiState.value.inProgress && startDate > endDate && startDate.isSet() && endDate.isSet()) {
            hasError = true

            setUiState(uiState.value.copy(
                endDate = PlainTextFieldState.Error(
                    text = endDateText,
                    error = StringWrapper.Resource(R.string.parse_to_profile_experience_dates_error)
                )
            ))
        }

        return hasError
    }

    /**
     * Stores the edited profile and skip set in the progress repository, then picks the next
     * screen from the mode and from what the profile contains.
     */
    private suspend fun moveToNextEditor(
        editedProfile: Profile,
        skippedInfo: ParseToProfileSkippedInfo,
        addAnother: Boolean = false
    ) {
        progressRepository.saveProfile(editedProfile)
        progressRepository.saveSkippedInfo(skippedInfo)

        val profile = editedProfile
        // Skills may come from the profile held by profileRepository even when the in-progress
        // profile has none.
        val hasSkills = profileRepository.profileState.value?.skills?.isNotEmpty() ?: false

        if (addAnother) {
            // add_another is tracked in any mode, continue only in RESUME_BUILDER.
            tracker.track(ProfileBuilderWorkExperienceEvent("add_another"))
        } else if (progressRepository.mode == ProgressMode.RESUME_BUILDER) {
            tracker.track(ProfileBuilderWorkExperienceEvent("continue"))
        }

        val effect = when {
            // RESUME_BUILDER follows its own order: another experience on request, then education
            // if the profile has none yet, otherwise review.
            progressRepository.mode == ProgressMode.RESUME_BUILDER -> {
                if (addAnother) {
                    ProfileExperienceUiEffect.OpenExperienceEditor(args.editIndex + 1)
                } else if (profile.schoolHistories.isEmpty()) {
                    ProfileExperienceUiEffect.OpenEducationEditor()
                } else {
                    ProfileExperienceUiEffect.OpenReview
                }
            }

            // Other modes step through the existing jobs first. With three jobs, index 1 opens
            // editor 2, while index 2 falls through to education, skills, then review. addAnother
            // plays no part here.
            args.editIndex < progressRepository.profile.jobHistories.lastIndex -> {
                ProfileExperienceUiEffect.OpenExperienceEditor(args.editIndex + 1)
            }

            profile.schoolHistories.isNotEmpty() -> {
                ProfileExperienceUiEffect.OpenEducationEditor()
            }

            profile.skills.isNotEmpty() || hasSkills -> {
                ProfileExperienceUiEffect.OpenSkillsEditor
            }

            else -> {
                ProfileExperienceUiEffect.OpenReview
            }
        }

        uiEffectsController.push(effect)
    }

    private fun setUiState(newState: ProfileExperienceState) {
        this.uiState.value = newState
    }

    /**
     * Suspends until the repository update completes, so callers can wrap it with spinner state.
     * Success finishes the screen; failure pushes an error message only when ProfileErrorUtil
     * yields one.
     */
    private suspend fun saveProfile(profile: Profile) {
        profileRepository.updateProfile(profile).apply {
            if (isSuccess) {
                // Completion is tracked only when a new experience was added.
                if (args.mode == ProfileViewMode.CREATE) {
                    tracker.track(ProfileAddExperienceEndEvent())
                }
                uiEffectsController.push(ProfileExperienceUiEffect.Finish)
            } else {
                ProfileErrorUtil.userMessage(exceptionOrNull(), R.string.error_generic_save)?.let {
                    uiEffectsController.push(UserMessage.Error(it))
                }
            }
        }
    }

    fun getUiState(): ProfileExperienceState = uiState.value

    /**
     * Only PROFILE_SUBSCREEN guards against losing edits; the wizard modes finish directly.
     */
    fun onBackPressed() {
        viewModelScope.launch {
            if (
                progressRepository.mode == ProgressMode.PROFILE_SUBSCREEN &&
                hasUnsavedChanges()
            ) {
                setUiState(getUiState().copy(showDiscardModal = true))
            } else {
                uiEffectsController.push(ProfileExperienceUiEffect.Finish)
            }
        }
    }

    /**
     * Unlike back press, always asks before discarding.
     */
    fun onCloseClick() {
        setUiState(getUiState().copy(showDiscardModal = true))
    }

    /**
     * Clears all three modal flags at once, so whichever dialog is open closes.
     */
    fun onCloseModal() {
        setUiState(getUiState().copy(
            showDiscardModal = false,
            showRemoveModal = false,
            showSkipModal = false
        ))
    }

    /**
     * viewModelScope runs on Dispatchers.Main.immediate, so when called from the main thread the
     * launched block reads the previous text before setUiState below replaces it.
     */
    fun onCompanyChanged(value: String) {
        viewModelScope.launch {
            fieldChanges.emit(
                FieldChange(oldValue = getUiState().company.text, newValue = value, field = Field.COMPANY)
            )
        }

        setUiState(
            getUiState().copy(
                company = PlainTextFieldState.Valid(value)
            )
        )
    }

    /**
     * Flips the current-job flag; while it is set, the end date is neither required nor
     * order-checked.
     */
    fun onCurrentWorkChanged() {
        viewModelScope.launch {
            fieldChanges.emit(
                FieldChange(
                    oldValue = getUiState().inProgress,
                    newValue = !getUiState().inProgress,
                    field = Field.CURRENT
                )
            )
        }

        setUiState(
            getUiState().copy(
                inProgress = !getUiState().inProgress
            )
        )
    }

    /**
     * Goes through update instead of a bare Valid, so the placeholder set when the state was
     * created is carried over.
     */
    fun onDescriptionChanged(value: String) {
        viewModelScope.launch {
            fieldChanges.emit(
                FieldChange(oldValue = getUiState().description, newValue = value, field = Field.DESCRIPTION)
            )
        }

        setUiState(
            getUiState().copy(
                description = getUiState().description.update(value)
            )
        )
    }

    /**
     * Leaving a wizard exits the whole flow; any other mode just closes this screen.
     */
    fun onDiscardClick() {
        viewModelScope.launch {
            uiEffectsController.push(
                when (progressRepository.mode) {
                    ProgressMode.PARSE_TO_PROFILE -> ProfileExperienceUiEffect.ExitParseToProfile
                    ProgressMode.RESUME_BUILDER -> ProfileExperienceUiEffect.ExitProfileBuilder
                    else -> ProfileExperienceUiEffect.Finish
                }
            )
        }
    }

    fun onEndDateChanged(value: String) {
        viewModelScope.launch {
            fieldChanges.emit(
                FieldChange(oldValue = getUiState().endDate.text, newValue = value, field = Field.END_DATE)
            )
        }

        setUiState(
            getUiState().copy(
                endDate = PlainTextFieldState.Valid(value)
            )
        )
    }

    /**
     * The dialog opens on the stored end date of editingJob, not on text typed into the field.
     */
    fun onEndDateClicked() {
        viewModelScope.launch {
            uiEffectsController.push(
                ProfileExperienceUiEffect.ShowDateDialog(
                    date = YearMonthModel.parse(editingJob?.endDate),
                    isStartDate = false
                )
            )
        }
    }

    fun onRemoveClick() {
        setUiState(getUiState().copy(showRemoveModal = true))
    }

    /**
     * Outside PROFILE_SUBSCREEN, the caller removes the entry using the index in the result.
     * Inside it, the entry is dropped and the profile is saved here.
     */
    fun onRemoveConfirmed() {
        viewModelScope.launch {
            if (progressRepository.mode != ProgressMode.PROFILE_SUBSCREEN) {
                uiEffectsController.push(
                    ProfileExperienceUiEffect.FinishWithResult(editIndex = args.editIndex)
                )
                return@launch
            }

            val profile = progressRepository.profile.copy(
                jobHistories = progressRepository.profile.jobHistories.dropAt(args.editIndex)
            )

            tracker.track(EditExperienceDeleteEvent())

            // The spinner stays on for the whole update, because saveProfile suspends until the
            // update returns.
            setUiState(getUiState().copy(showSpinnerForRemoving = true))
            saveProfile(profile)
            setUiState(getUiState().copy(showSpinnerForRemoving = false))
        }
    }

    fun onSkipCanceled() {
        tracker.track(ParseToProfileTrackingEvent.WorkExperienceSkipConfirmation("cancel"))

        onCloseModal()
    }

    /**
     * Only opens the confirmation; nothing is skipped until onSkipConfirmed.
     */
    fun onSkipClick() {
        tracker.track(ParseToProfileTrackingEvent.WorkExperienceAction("skip"))

        setUiState(getUiState().copy(showSkipModal = true))
    }

    /**
     * Marks this index as skipped and moves on with the profile unchanged. toMutableSet builds a
     * new set, so the stored set is not modified in place.
     */
    fun onSkipConfirmed() {
        onCloseModal()
        tracker.track(ParseToProfileTrackingEvent.WorkExperienceSkipConfirmation("delete"))

        val skippedInfo = progressRepository.skippedInfo.run {
            copy(skippedExperiences = skippedExperiences.toMutableSet().apply { add(args.editIndex) })
        }

        viewModelScope.launch {
            moveToNextEditor(progressRepository.profile, skippedInfo)
        }
    }

    fun onStartDateChanged(value: String) {
        viewModelScope.launch {
            fieldChanges.emit(
                FieldChange(oldValue = getUiState().startDate.text, newValue = value, field = Field.START_DATE)
            )
        }

        setUiState(
            getUiState().copy(
                startDate = PlainTextFieldState.Valid(value)
            )
        )
    }

    fun onStartDateClicked() {
        viewModelScope.launch {
            uiEffectsController.push(
                ProfileExperienceUiEffect.ShowDateDialog(
                    date = YearMonthModel.parse(editingJob?.startDate),
                    isStartDate = true
                )
            )
        }
    }

    /**
     * Stops here when validation fails, since validateFields returns true on error.
     */
    fun onSubmitClicked(addAnother: Boolean = false) {
        if (validateFields()) return

        if (args.mode == ProfileViewMode.PREVIEW && progressRepository.mode == ProgressMode.PARSE_TO_PROFILE) {
            tracker.track(
                ParseToProfileTrackingEvent.WorkExperienceAction("continue")
            )
        }

        // Built from the untrimmed field text, with both dates stored at year-month precision. For
        // a current job, inProgress is passed to serverFormat for the end date.
        val editedJob = (editingJob ?: JobHistory()).copy(
            current = uiState.value.inProgress,
            description = uiState.value.description.text,
            employer = uiState.value.company.text,
            position = uiState.value.title.text,
            endDate = YearMonthModel.parse(uiState.value.endDate.text).serverFormat(uiState.value.inProgress),
            endDatePrecision = DatePrecision.YEAR_MONTH,
            startDate = YearMonthModel.parse(uiState.value.startDate.text).serverFormat(),
            startDatePrecision = DatePrecision.YEAR_MONTH
        )
        // Captured before launching, so both branches work from the list as it was when submit was
        // pressed.
        val jobHistories = progressRepository.profile.jobHistories

        viewModelScope.launch {
            when (args.mode) {
                ProfileViewMode.CREATE, ProfileViewMode.EDIT -> {
                    // Wizard modes return the job to the caller instead of saving it here.
                    if (progressRepository.mode != ProgressMode.PROFILE_SUBSCREEN) {
                        uiEffectsController.push(
                            ProfileExperienceUiEffect.FinishWithResult(
                                editedJob = editedJob,
                                editIndex = args.editIndex
                            )
                        )
                        return@launch
                    }

                    // The edited entry is removed from its index and appended, so [A, B, C] edited
                    // at 0 is saved as [B, C, A'].
                    val profile = progressRepository.profile.copy(
                        jobHistories = jobHistories.dropAt(args.editIndex).plus(editedJob)
                    )

                    val event: TrackingEvent = when (args.mode) {
                        ProfileViewMode.CREATE -> ProfileExperienceSaveEvent()
                        else -> EditExperienceSaveEvent()
                    }
                    tracker.track(event)

                    // The spinner spans the save request.
                    setUiState(getUiState().copy(showSpinnerForSaving = true))
                    saveProfile(profile)
                    setUiState(getUiState().copy(showSpinnerForSaving = false))
                }

                ProfileViewMode.PREVIEW -> {
                    val profile = progressRepository.profile.copy(
                        jobHistories = if (args.editIndex >= jobHistories.size) {
                            // we chose to "add" and thus there is no index, so just add it
                            jobHistories + editedJob
                        } else {
                            // update the one at the same index
                            jobHistories.mapIndexed { i, job ->
                                when (i) {
                                    args.editIndex -> editedJob
                                    else -> job
                                }
                            }
                        }
                    )


                    // With four jobs and editIndex 1, index 1 leaves the skip set and indices 2
                    // and 3 join it, so later entries count as skipped until their own editor
                    // submits.
                    val skippedInfo = progressRepository.skippedInfo.run {
                        copy(skippedExperiences = skippedExperiences.toMutableSet().apply {
                            remove(args.editIndex)
                            // marks every entry after this one as skipped
                            addAll(args.editIndex + 1 until profile.jobHistories.size)
                        })
                    }

                    moveToNextEditor(profile, skippedInfo, addAnother)
                }

                else -> {}
            }
        }
    }

    fun onTitleChanged(value: String) {
        viewModelScope.launch {
            fieldChanges.emit(
                FieldChange(oldValue = getUiState().title.text, newValue = value, field = Field.TITLE)
            )
        }

        setUiState(
            getUiState().copy(
                title = PlainTextFieldState.Valid(value)
            )
        )
    }

    companion object

    /**
     * Holds values of any type, so both field text and the current flag fit.
     */
    internal class FieldChange(
        val oldValue: Any?,
        val newValue: Any?,
        val field: Field,
    )

    /**
     * FieldChangeCollector lowercases these names for tracking, so END_DATE becomes end_date.
     */
    enum class Field { TITLE, COMPANY, CURRENT, START_DATE, END_DATE, DESCRIPTION }
}

/**
 * Resets the field to Valid with the new text, clearing any error while keeping the existing
 * placeholder.
 */
private fun PlainTextFieldState.update(text: String): PlainTextFieldState =
    PlainTextFieldState.Valid(text, placeholder)
