/*
 * Drives the review step of the profile flow in either parse-to-profile or resume-builder mode,
 * turning in-progress profile data into a list of ProfileItem rows and sending user edits back.
 * The init block combines four flows from ProfileInProgressRepository and rebuilds uiState on
 * every emission, so the item list is always derived from the repository's latest values. Edit
 * callbacks write only to that progress repository: deletions are recorded as skipped indexes,
 * while edits and additions replace or extend the history lists. Only onSaveClick drops skipped
 * entries and sends the result to ProfileRepository, and navigation and messages are pushed as
 * effects through the shared UiEffectsController.
 */
package com.valsatix.android.features.parseprofile.review

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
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
import com.valsatix.android.features.checkin.repository.LocalTriggersRepository
import com.valsatix.android.features.parseprofile.ParseToProfileSkippedInfo
import com.valsatix.android.features.parseprofile.ParseToProfileTrackingEvent
import com.valsatix.android.features.parseprofile.repository.ProfileInProgressRepository
import com.valsatix.android.features.parseprofile.repository.ProgressMode
import com.valsatix.android.features.parseprofile.resumeoptions.trackingevent.ResumeCreateEndEvent
import com.valsatix.android.features.parseprofile.util.ProfileWizardScreen
import com.valsatix.android.features.parseprofile.util.ProfileWizardUtil
import com.valsatix.android.features.profile.ProfileViewMode
import com.valsatix.android.features.profile.error.ProfileErrorUtil
import com.valsatix.android.features.profile.ui.ProfileItem
import com.valsatix.android.features.profile.ui.internal.ProfileEducationUtil
import com.valsatix.android.features.profile.ui.internal.ProfileExperienceUtil
import com.valsatix.android.features.profile.ui.internal.ProfileResumeUtil
import com.valsatix.android.features.profile.ui.internal.ProfileSkillsUtil
import com.valsatix.android.pojos.JobHistory
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.SchoolHistory
import com.valsatix.android.pojos.Skill
import com.valsatix.android.pojos.checkin.Trigger
import com.valsatix.android.repository.ProfileRepository
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.profile.ProfileAddEducationStartEvent
import com.valsatix.android.tracking.events.profile.ProfileAddExperienceStartEvent
import com.valsatix.android.tracking.events.profile.ProfileEditEducationEvent
import com.valsatix.android.tracking.events.profile.ProfileEditExperienceEvent
import com.valsatix.android.tracking.events.resume.BuilderAddMoreEducationStartEvent
import com.valsatix.android.tracking.events.resume.BuilderAddMoreExperienceStartEvent
import com.valsatix.android.tracking.events.resume.BuilderEditResumeTapEvent
import com.valsatix.android.utility.TimeProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements UiEffectsListener by delegating to uiEffectsController cast with castOrThrow, so
 * observers listen to the same controller this class pushes ProfileReviewUiEffect and UserMessage
 * values into.
 */
@HiltViewModel
class ProfileReviewViewModel @Inject constructor(
    private val uiEffectsController: UiEffectsController<UiEffect>,
    private val profileRepository: ProfileRepository,
    private val tracker: ZrTracker,
    private val localTriggersRepository: LocalTriggersRepository,
    private val timeProvider: TimeProvider,
    private val progressRepository: ProfileInProgressRepository,
) : ViewModel(), UiEffectsListener<ProfileReviewUiEffect> by uiEffectsController.castOrThrow() {

    /**
     * Compose-observable screen state; every change replaces the whole value through copy, so
     * recomposition sees a new instance.
     */
    var uiState by mutableStateOf(ProfileReviewState())
        private set

    init {
        viewModelScope.launch {
            // Collected in viewModelScope for the life of the ViewModel; each emission from any of
            // the four flows rebuilds progress, items, save text and skills visibility together.
            combine(
                progressRepository.profileFlow,
                progressRepository.jobFlow,
                progressRepository.skippedInfoFlow,
                progressRepository.modeFlow,
            ).collect { (profile, job, skippedInfo, mode) ->
                val itemCount =
                    profile.jobHistories.size + profile.schoolHistories.size + // jobs + schools
                            1

                // Any mode other than PARSE_TO_PROFILE gets the resume-builder apply label.
                val saveTextRes = when (mode) {
                    ProgressMode.PARSE_TO_PROFILE -> R.string.parse_profile_save_button
                    else -> R.string.resume_builder_review_action_apply
                }

                // Progress is computed from progressRepository.mode and progressRepository.job
                // read at this moment, not from the collected mode and job. itemCount counts every
                // job and school, including skipped ones, plus one; for example 2 jobs and 1
                // school give 4, passed as both of the last two arguments.
                uiState.copy(
                    job = job,
                    progress = ProfileWizardUtil.progress(
                        progressRepository.mode,
                        ProfileViewMode.PREVIEW,
                        ProfileWizardScreen.REVIEW,
                        progressRepository.job != null,
                        itemCount,
                        itemCount,
                    ),
                    items = buildItems(profile, skippedInfo, mode),
                    saveText = StringWrapper.Resource(saveTextRes),
                    showSkills = mode == ProgressMode.PARSE_TO_PROFILE
                ).also {
                    uiState = it
                }
            }
        }
    }

    /**
     * A null index means adding a new entry. The editor then gets jobHistories.size, one past the
     * last position, which onEditedExperienceReceived treats as an append; a non-null index opens
     * that entry in EDIT mode. Tracking fires only in RESUME_BUILDER mode.
     */
    fun onModifyExperienceClick(index: Int? = null) {
        viewModelScope.launch {
            // viewMode is only ever CREATE or EDIT here, so the else branch below does nothing.
            val viewMode = if (index == null) ProfileViewMode.CREATE else ProfileViewMode.EDIT

            if (progressRepository.mode == ProgressMode.RESUME_BUILDER) {
                when (viewMode) {
                    ProfileViewMode.CREATE -> {
                        tracker.track(BuilderAddMoreExperienceStartEvent())
                        tracker.track(ProfileAddExperienceStartEvent())
                    }
                    ProfileViewMode.EDIT -> {
                        tracker.track(BuilderEditResumeTapEvent("experience"))
                        tracker.track(ProfileEditExperienceEvent())
                    }
                    else -> {
                        // no op
                    }
                }
            }

            uiEffectsController.push(
                ProfileReviewUiEffect.OpenExperienceEditor(
                    index = index ?: progressRepository.profile.jobHistories.size,
                    mode = viewMode,
                )
            )
        }
    }

    /**
     * Mirrors onModifyExperienceClick for education: a null index becomes schoolHistories.size,
     * meaning append, and the builder-mode tracking uses the "education" label.
     */
    fun onModifyEducationClick(index: Int? = null) {
        viewModelScope.launch {
            val viewMode = if (index == null) ProfileViewMode.CREATE else ProfileViewMode.EDIT

            if (progressRepository.mode == ProgressMode.RESUME_BUILDER) {
                when (viewMode) {
                    ProfileViewMode.CREATE -> {
                        tracker.track(BuilderAddMoreEducationStartEvent())
                        tracker.track(ProfileAddEducationStartEvent())
                    }
                    ProfileViewMode.EDIT -> {
                        tracker.track(BuilderEditResumeTapEvent("education"))
                        tracker.track(ProfileEditEducationEvent())
                    }
                    else -> {
                        // no op
                    }
                }
            }

            uiEffectsController.push(
                ProfileReviewUiEffect.OpenEducationEditor(
                    index = index ?: progressRepository.profile.schoolHistories.size,
                    mode = viewMode,
                )
            )
        }
    }

    /**
     * Private; reached only through onActionClick with an AddSkills action, and always opens the
     * skills editor in EDIT mode.
     */
    private fun onModifySkillsClick() {
        viewModelScope.launch {
            uiEffectsController.push(ProfileReviewUiEffect.OpenSkillsEditor(ProfileViewMode.EDIT))
        }
    }

    /**
     * Handles the experience editor's result. A null result is a deletion: the index is only added
     * to skippedExperiences and jobHistories stays untouched, so other indexes keep their
     * positions until onSaveClick filters them. Adding the same index twice leaves the set
     * unchanged.
     */
    fun onEditedExperienceReceived(editedExperience: JobHistory?, editIndex: Int) {
        viewModelScope.launch {
            val currentProfile = progressRepository.profile

            if (editedExperience == null) {
                val newSkippedExperience =
                    progressRepository.skippedInfo.skippedExperiences.toMutableSet()

                newSkippedExperience.add(editIndex)
                progressRepository.saveSkippedInfo(
                    progressRepository.skippedInfo.copy(skippedExperiences = newSkippedExperience)
                )

                runIfParseToProfile {
                    tracker.track(ParseToProfileTrackingEvent.ReviewEdit("delete_work_experience"))
                }

                return@launch
            }

            // An index inside the list replaces that entry in place; any index at or past the end
            // appends. For example, with 3 jobs, editIndex 3 adds a fourth job at position 3.
            if (editIndex < currentProfile.jobHistories.size) {
                val newJobHistories = currentProfile.jobHistories.mapIndexed { index, jobHistory ->
                    if (index == editIndex) editedExperience else jobHistory
                }

                progressRepository.saveProfile(
                    currentProfile.copy(jobHistories = newJobHistories)
                )

                runIfParseToProfile {
                    tracker.track(ParseToProfileTrackingEvent.ReviewEdit("edit_work_experience"))
                }
            } else {
                progressRepository.saveProfile(
                    currentProfile.copy(
                        jobHistories = currentProfile.jobHistories + editedExperience
                    )
                )

                runIfParseToProfile {
                    tracker.track(ParseToProfileTrackingEvent.ReviewEdit("add_work_experience"))
                }
            }
        }
    }

    /**
     * Same delete, replace and append rules as onEditedExperienceReceived, applied to
     * schoolHistories and skippedEducations.
     */
    fun onEditedEducationReceived(editedEducation: SchoolHistory?, editIndex: Int) {
        viewModelScope.launch {
            val currentProfile = progressRepository.profile

            if (editedEducation == null) {
                val newSkippedEducation =
                    progressRepository.skippedInfo.skippedEducations.toMutableSet()
                newSkippedEducation.add(editIndex)
                progressRepository.saveSkippedInfo(
                    progressRepository.skippedInfo.copy(skippedEducations = newSkippedEducation)
                )

                runIfParseToProfile {
                    tracker.track(ParseToProfileTrackingEvent.ReviewEdit("delete_education"))
                }

                return@launch
            }

            if (editIndex < currentProfile.schoolHistories.size) {
                val newSchoolHistories = currentProfile.schoolHistories.mapIndexed { index, schoolHistory ->
                    if (index == editIndex) editedEducation else schoolHistory
                }

                progressRepository.saveProfile(
                    currentProfile.copy(schoolHistories = newSchoolHistories)
                )

                runIfParseToProfile {
                    tracker.track(ParseToProfileTrackingEvent.ReviewEdit("edit_education"))
                }
            } else {
                progressRepository.saveProfile(
                    currentProfile.copy(
                        schoolHistories = currentProfile.schoolHistories + editedEducation
                    )
                )

                runIfParseToProfile {
                    tracker.track(ParseToProfileTrackingEvent.ReviewEdit("add_education"))
                }
            }
        }
    }

    /**
     * Replaces the whole skills list with the editor's result; skills have no skipped set and no
     * tracking.
     */
    fun onEditedSkillsReceived(editedSkills: List<Skill>) {
        viewModelScope.launch {
            val newProfile = progressRepository.profile.copy(skills = editedSkills)
            progressRepository.saveProfile(newProfile)
        }
    }

    /**
     * The resume comes from ProfileRepository's current profileState, not from the in-progress
     * profile held by progressRepository.
     */
    fun onResumeClick() {
        viewModelScope.launch {
            val fullResume = profileRepository.profileState.value?.resume
            uiEffectsController.push(ProfileReviewUiEffect.OpenResume(fullResume!!))
        }
    }

    fun onCloseClick() {
        // Toggles instead of setting, so the same call both opens and dismisses the discard modal.
        uiState = uiState.copy(showDiscardModal = !uiState.showDiscardModal)
    }

    fun onDiscardClick() {
        viewModelScope.launch {
            // Only the two wizard modes produce an exit effect; any other mode just logs and
            // nothing is pushed.
            when (progressRepository.mode) {
                ProgressMode.PARSE_TO_PROFILE -> uiEffectsController.push(ProfileReviewUiEffect.ExitParseToProfile)
                ProgressMode.RESUME_BUILDER -> uiEffectsController.push(ProfileReviewUiEffect.ExitProfileBuilder)
                else -> Timber.d("profile review should not be accessible from here")
            }
        }
    }

    /**
     * Saves the reviewed profile: skipped indexes are dropped only here, at least one job and one
     * school must remain, and the saving flag surrounds the repository call. The "finish" event is
     * tracked before validation, so it is recorded even when the save is refused.
     */
    fun onSaveClick() {
        viewModelScope.launch {
            runIfParseToProfile {
                tracker.track(ParseToProfileTrackingEvent.ReviewAction("finish"))
            }

            // Filters by position in the raw list; for example, 3 jobs with skippedExperiences {1}
            // keep jobs 0 and 2.
            val filteredJobs = progressRepository.profile.jobHistories.filterIndexed { index, _ ->
                index !in progressRepository.skippedInfo.skippedExperiences
            }
            val filteredSchools = progressRepository.profile.schoolHistories.filterIndexed { index, _ ->
                index !in progressRepository.skippedInfo.skippedEducations
            }

            // Refuses to save if either list ends up empty and returns before showSaving is set,
            // so no spinner flashes.
            if (filteredJobs.isEmpty() || filteredSchools.isEmpty()) {
                uiEffectsController.push(
                    UserMessage.Error(
                        StringWrapper.Resource(R.string.parse_to_profile_review_error_missing_items)
                    )
                )
                return@launch
            }

            uiState = uiState.copy(showSaving = true)
            val newProfile = progressRepository.profile.copy(
                jobHistories = filteredJobs,
                schoolHistories = filteredSchools,
            )

            // updateProfile returns a Result; showSaving is reset right after, whether it
            // succeeded or failed.
            val result = profileRepository.updateProfile(newProfile)
            uiState = uiState.copy(showSaving = false)

            if (result.isSuccess) {
                // The trigger is added on every successful save, in both modes, before the
                // mode-specific completion effect.
                localTriggersRepository.addTrigger(Trigger.ParseProfileComplete)

                if (progressRepository.mode == ProgressMode.PARSE_TO_PROFILE) {
                    uiEffectsController.push(ProfileReviewUiEffect.OpenReady)
                } else {
                    tracker.track(ResumeCreateEndEvent("resume_builder"))
                    uiEffectsController.push(ProfileReviewUiEffect.CompleteResumeBuilderFlow)
                }
            } else {
                // ProfileErrorUtil maps the exception to a message, with the saving error as the
                // default; if it returns null, no message is pushed.
                ProfileErrorUtil
                    .userMessage(
                        result.exceptionOrNull(),
                        defaultMessageId = R.string.parse_to_profile_review_error_saving,
                    )
                    ?.let { uiEffectsController.push(UserMessage.Error(it)) }
            }
        }
    }

    /**
     * The add actions call the modify handlers with no index, so they always open editors in
     * CREATE mode; every other action is ignored.
     */
    fun onActionClick(action: ProfileItem.Action) {
        when (action) {
            is ProfileItem.Action.AddExperience -> onModifyExperienceClick()
            is ProfileItem.Action.AddEducation -> onModifyEducationClick()
            is ProfileItem.Action.AddSkills -> onModifySkillsClick()
            else -> Unit
        }
    }

    /**
     * Flips expanded only on Skills rows in the current list. The collector's next emission
     * replaces items with a fresh buildItems result, not with this list.
     */
    fun onSkillsExpandToggle() {
        val updatedItems = uiState.items.map { item ->
            if (item is ProfileItem.Skills) { item.copy(expanded = item.expanded.not()) } else item
        }
        uiState = uiState.copy(items = updatedItems)
    }

    /**
     * Fixed row order: experience header, experience rows and their add action, education header,
     * education rows and their add action, then the resume row and the skills section, which
     * appear only in PARSE_TO_PROFILE mode.
     */
    private fun buildItems(
        profile: Profile,
        skippedInfo: ParseToProfileSkippedInfo,
        mode: ProgressMode
    ) = listOf(
        ProfileItem.Header(
            StringWrapper.Resource(R.string.profile_header_experience)
        ),
        *buildExperienceItems(profile, skippedInfo.skippedExperiences),
        ProfileItem.Header(
            StringWrapper.Resource(R.string.profile_header_education)
        ),
        *buildEducationItems(profile, skippedInfo.skippedEducations),
        *buildResumeItems(mode),
        *buildSkillsItems(profile, mode),
    )

    /**
     * The skills section is a header, the mapped skill rows and an add action, and it exists only
     * in PARSE_TO_PROFILE mode; otherwise it contributes nothing.
     */
    private fun buildSkillsItems(
        profile: Profile,
        mode: ProgressMode
    ): Array<ProfileItem> = if (mode == ProgressMode.PARSE_TO_PROFILE) {
        arrayOf(
            ProfileItem.Header(StringWrapper.Resource(R.string.profile_header_skills)),
            *ProfileSkillsUtil.map(profile),
            ProfileSkillsUtil.addAction(profile),
        )
    } else {
        emptyArray()
    }

    /**
     * Keeps only Experience rows, then drops those whose position in that Experience-only list is
     * in the skipped set. The AddExperience action is always appended last and carries the
     * missing-content error only when no experience row remains.
     */
    private fun buildExperienceItems(profile: Profile, skippedExperienceIndexes: Set<Int>): Array<ProfileItem> {
        val experiences = ProfileExperienceUtil
            .map(profile)
            .filterIsInstance<ProfileItem.Experience>()
            .filterIndexed { index, _ ->
                index !in skippedExperienceIndexes
            }

        // Runs on every rebuild, so in parse mode the error event is tracked again on each
        // emission while the list stays empty.
        runIfParseToProfile {
            if (experiences.isEmpty()) {
                tracker.track(ParseToProfileTrackingEvent.ReadyWorkExperienceError)
            }
        }

        return experiences.toTypedArray<ProfileItem>() +
                ProfileItem.Action.AddExperience(
                    error = if (experiences.isEmpty()) {
                        StringWrapper.Resource(R.string.profile_missing_experience_card_content)
                    } else {
                        null
                    },
                    actionText = StringWrapper.Resource(
                        R.string.parse_to_profile_review_add_experience
                    )
                )
    }

    /**
     * Same filtering and trailing add action as buildExperienceItems, applied to Education rows
     * with the education error text and tracking event.
     */
    private fun buildEducationItems(profile: Profile, skippedEducationIndexes: Set<Int>): Array<ProfileItem> {
        val educations = ProfileEducationUtil
            .map(profile)
            .filterIsInstance<ProfileItem.Education>()
            .filterIndexed { index, _ ->
                index !in skippedEducationIndexes
            }

        runIfParseToProfile {
            if (educations.isEmpty()) {
                tracker.track(ParseToProfileTrackingEvent.ReadyEducationError)
            }
        }

        return educations.toTypedArray<ProfileItem>() +
                ProfileItem.Action.AddEducation(
                    error = if (educations.isEmpty()) {
                        StringWrapper.Resource(R.string.profile_missing_education_card_content)
                    } else {
                        null
                    },
                    actionText = StringWrapper.Resource(
                        R.string.parse_to_profile_review_add_education
                    )
                )
    }

    /**
     * Shows the resume row only in PARSE_TO_PROFILE mode, and only when ProfileRepository's
     * current profile exists and has a non-null resume; otherwise it returns an empty array.
     */
    private fun buildResumeItems(
        mode: ProgressMode
    ) = with(profileRepository.profileState.value) {
        if (mode == ProgressMode.PARSE_TO_PROFILE && this?.resume != null) {
            arrayOf(ProfileResumeUtil.map(timeProvider, this))
        } else {
            arrayOf()
        }
    }

    /**
     * Reads progressRepository.mode at call time, so the block runs only while the current mode is
     * PARSE_TO_PROFILE.
     */
    private fun runIfParseToProfile(block: () -> Unit) {
        if (progressRepository.mode == ProgressMode.PARSE_TO_PROFILE) {
            block()
        }
    }
}
