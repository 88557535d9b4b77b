/*
 * Edits one school and decides where it goes. The form lives in a Compose state holder seeded from
 * the in-progress profile, every handler replaces it with a changed copy, and navigation and
 * messages leave as UI effects through effectsController. Submitting validates, then builds the
 * school from the form on top of the original entry. Depending on the mode, it then either updates
 * the progress repository and opens the next wizard screen, hands the school back to the caller,
 * or saves the profile to the backend.
 */
package com.valsatix.android.features.profile.feature.education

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
import com.valsatix.android.features.autocomplete.AutoCompleteData
import com.valsatix.android.features.parseprofile.repository.ProfileInProgressRepository
import com.valsatix.android.features.parseprofile.repository.ProgressMode
import com.valsatix.android.features.parseprofile.util.ProfileWizardScreen
import com.valsatix.android.features.parseprofile.util.ProfileWizardUtil
import com.valsatix.android.features.profile.ProfileViewMode
import com.valsatix.android.features.profile.dropAt
import com.valsatix.android.features.profile.error.ProfileErrorUtil
import com.valsatix.android.features.profile.feature.education.repository.DegreeRepository
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.SchoolHistory
import com.valsatix.android.pojos.YearMonthModel
import com.valsatix.android.repository.ProfileRepository
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.profile.EditEducationDeleteEvent
import com.valsatix.android.tracking.events.profile.EditEducationSaveEvent
import com.valsatix.android.tracking.events.profile.ProfileAddEducationEndEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * One school of the profile in progress: in the profile (PROFILE_SUBSCREEN) a save or a removal
 * writes the profile; inside a wizard the entry goes back to the caller (CREATE/EDIT) or the
 * wizard moves on to the next entry, the skills or the review (PREVIEW).
 */
@HiltViewModel
class ProfileEducationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val profileRepository: ProfileRepository,
    private val effectsController: UiEffectsController<UiEffect>,
    private val tracker: ZrTracker,
    private val degreeRepository: DegreeRepository,
    private val progressRepository: ProfileInProgressRepository,
) : ViewModel(), UiEffectsListener<ProfileEducationUiEffect> by effectsController.castOrThrow() {

    /**
     * Carries mode and editIndex; editIndex points into the profile's schoolHistories.
     */
    private val args = ProfileEducationFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /** An index past the end (or a resume-builder preview, which always starts blank) adds a school. */
    private val editingSchool: SchoolHistory? =
        if (args.mode != ProfileViewMode.PREVIEW || progressRepository.mode != ProgressMode.RESUME_BUILDER)
            /**
             * Read once at construction, so it stays the baseline for hasUnsavedChanges and the
             * base for editedSchool even after the repository profile changes.
             */
            progressRepository.profile.schoolHistories.getOrNull(args.editIndex) else null

    /**
     * A Compose state, so composables that read uiState recompose on each setUiState.
     */
    private val uiStateHolder = mutableStateOf(createInitialState())

    val uiState: ProfileEducationState get() = uiStateHolder.value

    /**
     * The step count puts the jobs first: with 2 jobs and 3 schools, editIndex 0 gives step 3 of
     * 6. Delete appears only when an existing school is edited in EDIT mode.
     */
    private fun createInitialState() = ProfileEducationState(
        job = progressRepository.job,
        progressMode = progressRepository.mode,
        viewMode = args.mode,
        progress = ProfileWizardUtil.progress(
            progressRepository.mode,
            args.mode,
            ProfileWizardScreen.EDUCATION,
            progressRepository.job != null,
            progressRepository.profile.jobHistories.size + args.editIndex + 1,
            progressRepository.profile.jobHistories.size + progressRepository.profile.schoolHistories.size + 1,
        ),
        school = PlainTextFieldState.Valid(editingSchool?.school.orEmpty()),
        degree = PlainTextFieldState.Valid(editingSchool?.name.orEmpty()),
        major = PlainTextFieldState.Valid(
            editingSchool?.major.orEmpty(),
            StringWrapper.Resource(R.string.text_field_description_optional),
        ),
        inProgress = editingSchool?.current ?: false,
        startDate = PlainTextFieldState.Valid(yearText(editingSchool?.startDate)),
        endDate = PlainTextFieldState.Valid(yearText(editingSchool?.endDate)),
        description = PlainTextFieldState.Valid(
            editingSchool?.description.orEmpty(),
            StringWrapper.Resource(R.string.text_field_description_optional),
        ),
        showDeleteButton = editingSchool != null && args.mode == ProfileViewMode.EDIT,
    )

    private fun yearText(date: String?) = YearMonthModel.parse(date).clientFormat(yearOnly = true)

    private fun setUiState(state: ProfileEducationState) {
        uiStateHolder.value = state
    }

    /**
     * Starts from the original entry, so fields the form doesn't show are kept. Text is trimmed
     * and blank optional fields become null, while the school name stays a string that may be
     * empty.
     */
    private fun editedSchool(): SchoolHistory = (editingSchool ?: SchoolHistory()).copy(
        school = uiState.school.text.trim(),
        name = uiState.degree.text.trim().ifEmpty { null },
        major = uiState.major.text.trim().ifEmpty { null },
        current = uiState.inProgress,
        startDate = YearMonthModel.parse(uiState.startDate.text).serverFormat(),
        endDate = YearMonthModel.parse(uiState.endDate.text).serverFormat(uiState.inProgress),
        description = uiState.description.text.trim().ifEmpty { null },
    )

    private fun hasUnsavedChanges(): Boolean {
        val edited = editedSchool()
        if (editingSchool == null) {
            // A new school counts as changed once any field has non-blank text or the switch is
            // on.
            return listOf(edited.school, edited.name, edited.major, edited.startDate, edited.endDate, edited.description)
                .any { !it.isNullOrBlank() } || edited.current
        }
        // An existing school is compared after trimming, so adding only spaces at the end of a
        // field is not a change.
        return edited != editingSchool
    }

    /**
     * Marks each failing field; true when all pass: a school is required, and an end year (unless
     * still studying) that is not before the start year.
     */
    private fun validate(): Boolean {
        // The checks build on a local copy and are applied in one setUiState, so both errors show
        // at once.
        var state = uiState
        if (state.school.text.isBlank()) {
            state = state.copy(
                school = PlainTextFieldState.Error(
                    state.school.text,
                    StringWrapper.Resource(R.string.parse_to_profile_education_school_required),
                )
            )
        }
        val start = YearMonthModel.parse(state.startDate.text)
        val end = YearMonthModel.parse(state.endDate.text)
        // Only set years are compared. Start 2020 with end 2018 fails, while an empty end year
        // passes, and any order passes while in progress.
        if (!state.inProgress && start.isSet() && end.isSet() && end < start) {
            state = state.copy(
                endDate = PlainTextFieldState.Error(
                    state.endDate.text,
                    StringWrapper.Resource(R.string.parse_to_profile_education_dates_error),
                )
            )
        }
        setUiState(state)
        return state.school.isValid && state.endDate.isValid
    }

    /**
     * Each change replaces the field with a Valid state, which clears an error set by validate;
     * major and description keep their optional placeholder.
     */
    fun onSchoolChanged(value: String) = setUiState(uiState.copy(school = PlainTextFieldState.Valid(value)))

    fun onMajorChanged(value: String) = setUiState(uiState.copy(major = PlainTextFieldState.Valid(value, uiState.major.placeholder)))

    fun onDescriptionChanged(value: String) =
        setUiState(uiState.copy(description = PlainTextFieldState.Valid(value, uiState.description.placeholder)))

    fun onStartYearChanged(value: String) = setUiState(uiState.copy(startDate = PlainTextFieldState.Valid(value)))

    fun onEndYearChanged(value: String) = setUiState(uiState.copy(endDate = PlainTextFieldState.Valid(value)))

    /**
     * Toggling also resets the end year to Valid, which clears a date-order error whichever way
     * the switch goes.
     */
    fun onCurrentChanged() = setUiState(uiState.copy(inProgress = !uiState.inProgress, endDate = PlainTextFieldState.Valid(uiState.endDate.text)))

    /**
     * The dialog opens on the year now in the field.
     */
    fun onStartYearClicked() = push(ProfileEducationUiEffect.ShowDateDialog(YearMonthModel.parse(uiState.startDate.text), isStartDate = true))

    fun onEndYearClicked() = push(ProfileEducationUiEffect.ShowDateDialog(YearMonthModel.parse(uiState.endDate.text), isStartDate = false))

    /**
     * The degree field has no text handler; it changes only through this search and
     * onDegreeReceived.
     */
    fun onDegreeSearchClick() = push(ProfileEducationUiEffect.OpenAutoComplete(uiState.degree.text))

    /** The degree picked on the degree search; a null result leaves the field as it was. */
    fun onDegreeReceived(degree: AutoCompleteData?) {
        degree ?: return
        setUiState(uiState.copy(degree = PlainTextFieldState.Valid(degree.get())))
    }

    fun onBackPressed() {
        // Only the profile subscreen asks before leaving with changes; in the wizard modes back
        // finishes at once.
        if (progressRepository.mode == ProgressMode.PROFILE_SUBSCREEN && hasUnsavedChanges()) {
            setUiState(uiState.copy(showDiscardModal = true))
        } else {
            push(ProfileEducationUiEffect.Finish)
        }
    }

    /**
     * The close button always asks, even when nothing has changed.
     */
    fun onCloseClick() = setUiState(uiState.copy(showDiscardModal = true))

    fun onCloseModal() = setUiState(uiState.copy(showDiscardModal = false, showRemoveModal = false, showSkipModal = false))

    /**
     * Discarding inside a wizard exits the whole flow, not just this screen.
     */
    fun onDiscardClick() = push(
        when (progressRepository.mode) {
            ProgressMode.PARSE_TO_PROFILE -> ProfileEducationUiEffect.ExitParseToProfile
            ProgressMode.RESUME_BUILDER -> ProfileEducationUiEffect.ExitProfileBuilder
            else -> ProfileEducationUiEffect.Finish
        }
    )

    fun onRemoveClick() = setUiState(uiState.copy(showRemoveModal = true))

    fun onRemoveConfirmed() {
        onCloseModal()
        viewModelScope.launch {
            // Inside a wizard nothing is saved here: the caller gets only the index, with no
            // school, in FinishWithResult.
            if (progressRepository.mode != ProgressMode.PROFILE_SUBSCREEN) {
                effectsController.push(ProfileEducationUiEffect.FinishWithResult(editIndex = args.editIndex))
                return@launch
            }
            tracker.track(EditEducationDeleteEvent())
            val profile = progressRepository.profile.copy(
                schoolHistories = progressRepository.profile.schoolHistories.dropAt(args.editIndex)
            )
            // The spinner is turned off after saveProfile returns, which on success is after
            // Finish has been pushed.
            setUiState(uiState.copy(showSpinnerForRemoving = true))
            saveProfile(profile)
            setUiState(uiState.copy(showSpinnerForRemoving = false))
        }
    }

    fun onSkipClick() = setUiState(uiState.copy(showSkipModal = true))

    fun onSkipCanceled() = onCloseModal()

    fun onSkipConfirmed() {
        onCloseModal()
        // editIndex is added to the skipped educations; a later submit for the same index takes it
        // out again.
        val skippedInfo = progressRepository.skippedInfo.run {
            copy(skippedEducations = skippedEducations + args.editIndex)
        }
        // The profile goes on unchanged; only the skipped info changes.
        viewModelScope.launch { moveToNextEditor(progressRepository.profile, skippedInfo) }
    }

    fun onSubmitClicked(addAnother: Boolean) {
        if (!validate()) return
        // The school is built before launching, from the form as it was validated.
        val school = editedSchool()
        viewModelScope.launch {
            when {
                args.mode == ProfileViewMode.PREVIEW -> {
                    val schools = progressRepository.profile.schoolHistories
                    // An index at or past the end appends, so with 2 schools editIndex 2 adds a
                    // third; otherwise the school at editIndex is replaced.
                    val profile = progressRepository.profile.copy(
                        schoolHistories = if (args.editIndex >= schools.size) schools + school
                        else schools.mapIndexed { i, it -> if (i == args.editIndex) school else it }
                    )
                    // Submitting undoes an earlier skip of this index.
                    val skippedInfo = progressRepository.skippedInfo.run {
                        copy(skippedEducations = skippedEducations - args.editIndex)
                    }
                    moveToNextEditor(profile, skippedInfo, addAnother)
                }

                // Any other wizard mode returns the school and its index to the caller without
                // saving.
                progressRepository.mode != ProgressMode.PROFILE_SUBSCREEN ->
                    effectsController.push(ProfileEducationUiEffect.FinishWithResult(school, args.editIndex))

                else -> {
                    // Tracking goes by editingSchool, so an index past the end counts as an add.
                    tracker.track(if (editingSchool == null) ProfileAddEducationEndEvent() else EditEducationSaveEvent())
                    setUiState(uiState.copy(showSpinnerForSaving = true))
                    saveProfile(progressRepository.profile.update(args.editIndex, school))
                    setUiState(uiState.copy(showSpinnerForSaving = false))
                }
            }
        }
    }

    private suspend fun moveToNextEditor(
        profile: Profile,
        skippedInfo: com.valsatix.android.features.parseprofile.ParseToProfileSkippedInfo,
        addAnother: Boolean = false,
    ) {
        // Both are stored before the effect is pushed, so the next screen reads the updated
        // profile and skipped info.
        progressRepository.saveProfile(profile)
        progressRepository.saveSkippedInfo(skippedInfo)
        // The first match wins. addAnother opens editIndex + 1 even past the end, where that
        // editor starts blank. The resume builder goes straight to review. Otherwise the next
        // school opens, then skills if there are any, then review: with 3 schools, editIndex 1
        // opens index 2, and editIndex 2 moves on.
        effectsController.push(
            when {
                addAnother -> ProfileEducationUiEffect.OpenEducationEditor(args.editIndex + 1)
                progressRepository.mode == ProgressMode.RESUME_BUILDER -> ProfileEducationUiEffect.OpenReview
                args.editIndex < profile.schoolHistories.lastIndex ->
                    ProfileEducationUiEffect.OpenEducationEditor(args.editIndex + 1)
                profile.skills.isNotEmpty() ->
                    ProfileEducationUiEffect.OpenSkillsEditor(ProfileViewMode.PREVIEW, isPartOfProfileBuilderFlow = true)
                else -> ProfileEducationUiEffect.OpenReview
            }
        )
    }

    /** Only a saved profile closes the screen; a failed save leaves it open with a message. */
    private suspend fun saveProfile(profile: Profile) {
        // On success the profile returned by the repository, not the one sent, becomes the
        // progress profile.
        val result = profileRepository.updateProfile(profile)
        if (result.isSuccess) {
            progressRepository.saveProfile(result.getOrThrow())
            effectsController.push(ProfileEducationUiEffect.Finish)
        } else {
            // The message is the backend's when the error body has one, else error_generic_save.
            ProfileErrorUtil.userMessage(result.exceptionOrNull(), R.string.error_generic_save)
                ?.let { effectsController.push(UserMessage.Error(it)) }
        }
    }

    private fun push(effect: ProfileEducationUiEffect) {
        // Lets the non-suspending handlers push an effect by launching in viewModelScope.
        viewModelScope.launch { effectsController.push(effect) }
    }
}
