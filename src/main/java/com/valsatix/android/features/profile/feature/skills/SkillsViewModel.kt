/*
 * Drives the Compose skills screen from the shared profile in progress. When
 * ProfileInProgressRepository is uninitialized, init seeds it from the saved profile, refreshing
 * from the network if none is cached, in profile-subscreen mode; otherwise it adopts the profile
 * already held there. show fills the state and fetches recommendations by job title. Adds, removes
 * and recommended picks each update the Compose state and write the list back to the repository.
 * The mode picks the toolbar action: onSave persists to the backend, while onContinue keeps the
 * list in the wizard and moves on. Navigation and dialogs go out as effects through the
 * controller.
 */
package com.valsatix.android.features.profile.feature.skills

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
import com.valsatix.android.design.DefaultIcon
import com.valsatix.android.features.parseprofile.repository.ProfileInProgressRepository
import com.valsatix.android.features.parseprofile.repository.ProgressMode
import com.valsatix.android.features.parseprofile.repository.SkillsRepository
import com.valsatix.android.features.profile.dropAt
import com.valsatix.android.features.profile.error.ProfileErrorUtil
import com.valsatix.android.features.profile.feature.skills.ui.SkillsFragmentArgs
import com.valsatix.android.features.profile.feature.skills.ui.SkillsState
import com.valsatix.android.features.profile.feature.skills.ui.SkillsToolbarInfo
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.Skill
import com.valsatix.android.pojos.checkin.Resolution
import com.valsatix.android.pojos.checkin.ResolutionInfo
import com.valsatix.android.repository.AutoCompleteRepository
import com.valsatix.android.repository.ProfileRepository
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.profile.ProfileEditSkillSaveEvent
import com.valsatix.android.tracking.events.profile.SkillLimitReachedEvent
import com.valsatix.android.tracking.events.profile.SkillRemovedEvent
import com.valsatix.android.tracking.events.profile.SkillSelectedEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The skills list of the profile in progress (ProfileInProgressRepository): skills added on the
 * add-skills screen or from the recommendations land there, and saving writes them to the profile
 * (profile mode) or hands them on to the wizard (parse-to-profile, resume builder).
 */
@HiltViewModel
class SkillsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val effectsController: UiEffectsController<UiEffect>,
    private val profileRepository: ProfileRepository,
    private val progressRepository: ProfileInProgressRepository,
    private val autoCompleteRepository: AutoCompleteRepository,
    private val skillsRepository: SkillsRepository,
    private val tracker: ZrTracker,
) : ViewModel(), UiEffectsListener<SkillsUiEffect> by effectsController.castOrThrow() {

    /**
     * Carries checkInResolutionToken. Whether it is present decides how add-skills opens and how a
     * successful save finishes.
     */
    private val args = SkillsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * The loader shows until show or an error replaces this state.
     */
    private val uiStateHolder = mutableStateOf(SkillsState(showLoading = true))

    internal val uiState: SkillsState get() = uiStateHolder.value

    /**
     * The skills as of show or the last successful save. unsavedChanges compares the current
     * selection to this with List equality, so the same skills in another order count as a change.
     */
    private var initialSkills: List<Skill> = emptyList()

    init {
        if (progressRepository.mode == ProgressMode.UNINITIALIZED) {
            // Opened on its own (e.g. from a check-in): the profile in progress is the saved one.
            val profile = profileRepository.profileState.value
            // With no cached profile, refreshProfile fetches one and calls startWith on success.
            if (profile == null) refreshProfile() else startWith(profile)
        } else {
            show(progressRepository.profile)
        }
    }

    private fun startWith(profile: Profile) {
        viewModelScope.launch {
            // Saves the profile and mode before show. show reads the mode afterwards, and the mode
            // decides the toolbar title and action.
            progressRepository.saveProfile(profile)
            progressRepository.saveMode(ProgressMode.PROFILE_SUBSCREEN)
            show(profile)
        }
    }

    private fun show(profile: Profile) {
        initialSkills = profile.skills
        // Only PARSE_TO_PROFILE and RESUME_BUILDER count as wizard modes. Any other mode,
        // PROFILE_SUBSCREEN included, gets the profile title, onSave, and no separate save button.
        val wizard = progressRepository.mode == ProgressMode.PARSE_TO_PROFILE ||
            progressRepository.mode == ProgressMode.RESUME_BUILDER
        // Replaces the whole state, which clears any earlier loading or error flag.
        setUiState(
            SkillsState(
                selectedSkills = profile.skills,
                showSaveButton = wizard,
                toolbarInfo = SkillsToolbarInfo(
                    title = StringWrapper.Resource(
                        if (wizard) R.string.parse_to_profile_skills_toolbar else R.string.profile_skills_title
                    ),
                    label = StringWrapper.Resource(R.string.action_save),
                    onClick = if (wizard) ::onContinue else ::onSave,
                    navigationIcon = DefaultIcon.back(),
                ),
            )
        )
        loadRecommendedSkills(profile)
    }

    /** Skills like the job's (or the latest position's) title, but for those already chosen. */
    private fun loadRecommendedSkills(profile: Profile) {
        // Uses the repository's job name first, then the first job history's position: with no job
        // and positions ["Cook", …] it searches "Cook". A blank or missing title ends here with no
        // recommendations.
        val title = progressRepository.job?.name ?: profile.jobHistories.firstOrNull()?.position
        if (title.isNullOrBlank()) return
        viewModelScope.launch {
            // A failed search is swallowed and recommendations stay empty. withoutSelected reads
            // uiState when the search finishes, so skills chosen while it ran are excluded too.
            runCatching { skillsRepository.searchSkills(title) }.onSuccess { names ->
                setUiState(uiState.copy(recommendedSkills = names.map { Skill(it) }.withoutSelected()))
            }
        }
    }

    private fun List<Skill>.withoutSelected(): List<Skill> =
        filter { skill -> uiState.selectedSkills.none { it.name.equals(skill.name, true) } }

    fun refreshProfile() {
        viewModelScope.launch {
            // Clears any previous error and shows the loader before the request.
            setUiState(uiState.copy(showError = false, showLoading = true))
            profileRepository.refreshProfile()
                .onSuccess { startWith(it) }
                .onFailure { setUiState(uiState.copy(showError = true, showLoading = false)) }
        }
    }

    fun onAddSkills() {
        viewModelScope.launch {
            // The check is >=, so a list already at MAX_SKILLS opens the limit screen instead of
            // add-skills.
            if (uiState.selectedSkills.size >= SkillsState.MAX_SKILLS) {
                tracker.track(SkillLimitReachedEvent())
                effectsController.push(SkillsUiEffect.OpenMaxSkills)
            } else {
                // The flag tells add-skills whether a check-in token is present.
                effectsController.push(SkillsUiEffect.OpenAddSkills(args.checkInResolutionToken != null))
            }
        }
    }

    /** The add-skills screen saved its skills into the profile in progress. */
    fun onSkillsAdded() {
        // Re-reads the list from the profile in progress, because the add-skills screen wrote
        // there rather than into this state. Recommendations now selected are removed, matching
        // names case-insensitively.
        val skills = progressRepository.profile.skills
        setUiState(
            uiState.copy(
                selectedSkills = skills,
                recommendedSkills = uiState.recommendedSkills.filter { r -> skills.none { it.name.equals(r.name, true) } },
                unsavedChanges = skills != initialSkills,
            )
        )
    }

    fun onAddRecommendedSkill(index: Int) {
        // A stale or out-of-range index does nothing.
        val skill = uiState.recommendedSkills.getOrNull(index) ?: return
        if (uiState.selectedSkills.size >= SkillsState.MAX_SKILLS) {
            tracker.track(SkillLimitReachedEvent())
            viewModelScope.launch { effectsController.push(SkillsUiEffect.OpenMaxSkills) }
            return
        }
        // Records the skill in the repository with source "recommended". The skill then goes to
        // the front of the selection and is dropped from recommendations at the same index.
        progressRepository.addSkill(skill.name.orEmpty(), "recommended")
        tracker.track(SkillSelectedEvent("recommended"))
        setSkills(listOf(skill) + uiState.selectedSkills, uiState.recommendedSkills.dropAt(index))
    }

    fun onRemoveSkill(index: Int) {
        val skill = uiState.selectedSkills.getOrNull(index) ?: return
        // The removal event carries the type that takeSkillType returns for this skill's name.
        tracker.track(SkillRemovedEvent(progressRepository.takeSkillType(skill.name.orEmpty())))
        setSkills(uiState.selectedSkills.dropAt(index), uiState.recommendedSkills)
    }

    private fun setSkills(selected: List<Skill>, recommended: List<Skill>) {
        setUiState(
            uiState.copy(
                selectedSkills = selected,
                recommendedSkills = recommended,
                unsavedChanges = selected != initialSkills,
            )
        )
        // The visible state changes at once, while the profile in progress is saved in the
        // background. That is where onSkillsAdded and the wizard read the list.
        viewModelScope.launch {
            progressRepository.saveProfile(progressRepository.profile.copy(skills = selected))
        }
    }

    fun onExpandToggle() {
        setUiState(uiState.copy(expanded = !uiState.expanded))
    }

    fun onBackPressed() {
        viewModelScope.launch {
            // The discard dialog appears only when the selection differs from initialSkills.
            // Confirming pushes Finish; cancelling keeps the screen open.
            if (uiState.unsavedChanges) {
                effectsController.push(
                    SkillsUiEffect.DialogEffect(
                        title = StringWrapper.Resource(R.string.discard_changes_title),
                        message = StringWrapper.Resource(R.string.discard_changes_subtitle),
                        confirm = StringWrapper.Resource(R.string.discard_changes_action),
                        dismiss = StringWrapper.Resource(R.string.action_cancel),
                        onConfirm = { viewModelScope.launch { effectsController.push(SkillsUiEffect.Finish) } },
                    )
                )
            } else {
                effectsController.push(SkillsUiEffect.Finish)
            }
        }
    }

    /** Profile mode: the skills are saved to the profile, then the screen closes. */
    fun onSave() {
        // Uses the cached saved profile as the base so that only its skills change, and falls back
        // to the profile in progress when none is cached.
        val profile = profileRepository.profileState.value ?: progressRepository.profile
        viewModelScope.launch {
            setUiState(uiState.copy(showSaving = true))
            val result = profileRepository.updateProfile(profile.copy(skills = uiState.selectedSkills))
            // The saving flag is cleared before branching, whether the save succeeded or failed.
            setUiState(uiState.copy(showSaving = false))
            if (result.isSuccess) {
                tracker.track(ProfileEditSkillSaveEvent())
                // Moves the baseline to the saved list, so a later back press finishes without the
                // discard dialog.
                initialSkills = uiState.selectedSkills
                setUiState(uiState.copy(unsavedChanges = false))
                val token = args.checkInResolutionToken
                effectsController.push(
                    if (token != null) {
                        SkillsUiEffect.FinishWithCheckInResolution(ResolutionInfo(token, Resolution.COMPLETE))
                    } else {
                        SkillsUiEffect.Finish
                    }
                )
            } else {
                // userMessage may return null, and then no message is pushed.
                ProfileErrorUtil.userMessage(result.exceptionOrNull(), R.string.error_generic_save)
                    ?.let { effectsController.push(UserMessage.Error(it)) }
            }
        }
    }

    /** Wizard modes: the skills stay in the profile in progress and the wizard moves on. */
    fun onContinue() {
        viewModelScope.launch {
            // Saved before the effect, so the next wizard step reads the final list.
            progressRepository.saveProfile(progressRepository.profile.copy(skills = uiState.selectedSkills))
            effectsController.push(
                if (progressRepository.mode == ProgressMode.PARSE_TO_PROFILE) {
                    SkillsUiEffect.OpenReview
                } else {
                    SkillsUiEffect.FinishWithResult(uiState.selectedSkills)
                }
            )
        }
    }

    private fun setUiState(state: SkillsState) {
        uiStateHolder.value = state
    }
}
