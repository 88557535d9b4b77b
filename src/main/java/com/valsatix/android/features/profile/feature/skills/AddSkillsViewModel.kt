/*
 * Holds the add-skills screen state for Compose, starting from the in-progress profile's skills,
 * and checks each typed or suggested skill before adding it. Typed text goes through a debounced
 * query flow to the autocomplete repository, whose results fill the suggestion list. Each add or
 * remove rebuilds the remaining-count placeholder, writes the skill lists back into the profile
 * and sends tracking events. The second init block collects skillQueryFlow, so that property must
 * stay declared above it. Finishing is sent as a one-off Finish effect.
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
import com.valsatix.android.core.castOrThrow
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.core.wrapper.StringWrapper.Plural
import com.valsatix.android.core.wrapper.StringWrapper.Resource
import com.valsatix.android.design.ui.textfield.PlainTextFieldState.Error
import com.valsatix.android.design.ui.textfield.PlainTextFieldState.Valid
import com.valsatix.android.features.parseprofile.repository.ProfileInProgressRepository
import com.valsatix.android.features.profile.dropAt
import com.valsatix.android.features.profile.feature.skills.AddSkillsUiEffect.Finish
import com.valsatix.android.repository.AutoCompleteRepository
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.profile.SkillLimitReachedEvent
import com.valsatix.android.tracking.events.profile.SkillRemovedEvent
import com.valsatix.android.tracking.events.profile.SkillSelectedEvent
import com.valsatix.android.tracking.events.recruitercheckins.RecruiterCheckInEvents
import com.valsatix.android.pojos.Skill
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

@HiltViewModel
class AddSkillsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val effectsController: UiEffectsController<UiEffect>,
    private val progressRepository: ProfileInProgressRepository,
    private val autoCompleteRepository: AutoCompleteRepository,
    private val tracker: ZrTracker,
) : ViewModel(), UiEffectsListener<AddSkillsUiEffect> by effectsController.castOrThrow() {

    companion object {
        /**
         * The limit counts selectedSkills plus addedSkills together.
         */
        const val MAX_SKILLS = 30
    }

    /**
     * Only isRecruiterCheckin is read, when deciding whether to send the extra check-in event.
     */
    private val args = AddSkillsFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Each setUiState replaces the whole state, which triggers recomposition; updates build on the
     * current value with copy.
     */
    private val _uiState = mutableStateOf(AddSkillsState())
    val uiState: AddSkillsState
        get() = _uiState.value

    /**
     * Existing profile skills become selectedSkills and addedSkills stays empty, so a profile with
     * 5 skills shows a placeholder with 25 left.
     */
    init {
        val profile = progressRepository.profile
        setUiState(
            AddSkillsState(
                skill = Valid(
                    placeholder = buildSkillCountMessage(profile.skills.size)
                ), selectedSkills = profile.skills
            )
        )
    }

    private val skillQueryFlow = MutableStateFlow("")

    /**
     * Checks run in order: the limit, then blank text, then duplicates. Any failure sets the error
     * state and returns false, so callers skip the repository add and tracking.
     */
    private fun validateSkill(skill: String): Boolean {
        if (getSkillCount() >= MAX_SKILLS) {
            showError(Resource(R.string.profile_add_skills_description_max))
            tracker.track(SkillLimitReachedEvent())
            return false
        }
        if (skill.isBlank()) {
            showError(Resource(R.string.profile_skills_empty_error))
            return false
        }
        // Matching ignores case, so "Kotlin" is rejected when "kotlin" is already in either list.
        if ((uiState.selectedSkills + uiState.addedSkills).any {
                it.name.equals(
                    skill, true
                )
            }) {
            showError(
                Resource(R.string.profile_skills_duplicate_error, skill)
            )
            return false
        }

        // getSkillCount still reads the state before this copy, hence +1. The new skill is put
        // first so the newest shows at the top.
        setUiState(
            uiState.copy(
                skill = Valid(placeholder = buildSkillCountMessage(getSkillCount() + 1)),
                suggestedSkills = listOf(),
                addedSkills = listOf(Skill(skill)) + uiState.addedSkills,
            )
        )
        skillQueryFlow.value = ""
        // This runs after setUiState because saveSkills reads the updated lists.
        saveSkills()
        return true
    }

    /**
     * With 28 skills, 2 are left and the plural resource gets quantity 2; with 30, the max message
     * is used.
     */
    private fun buildSkillCountMessage(skillCount: Int): StringWrapper {
        val randomsLeft = MAX_SKILLS - skillCount
        return when (randomsLeft) {
            0 -> Resource(R.string.profile_add_skills_description_max)
            else -> Plural(
                R.plurals.profile_add_skills_description, randomsLeft, randomsLeft
            )
        }
    }

    internal fun setUiState(value: AddSkillsState) {
        _uiState.value = value
    }

    /**
     * Keeps the typed text but marks it as an error, and clears the suggestions and the query.
     */
    private fun showError(resId: StringWrapper) {
        setUiState(
            uiState.copy(skill = Error(uiState.skill.text, resId), suggestedSkills = listOf())
        )
        skillQueryFlow.value = ""
    }

    init {
        viewModelScope.launch {
            // Only a query left unchanged for 300 ms gets through. Queries of 0 or 1 characters
            // clear the suggestions without calling the repository. A failed lookup leaves the
            // current suggestions as they are.
            skillQueryFlow.debounce(300)
                .collect { query ->
                    if (query.length > 1) {
                        autoCompleteRepository.getSkills(query)
                            .onSuccess {
                                setUiState(uiState.copy(suggestedSkills = it))
                            }
                    } else setUiState(uiState.copy(suggestedSkills = listOf()))
                }
        }
    }

    private fun trackSkillSelection(type: String, isAutoComplete: Boolean) {
        tracker.track(SkillSelectedEvent(type))
        // The count sent here already includes the new skill, because validateSkill has updated
        // the state.
        if (args.isRecruiterCheckin) {
            tracker.track(RecruiterCheckInEvents.skillsAddInteraction(isAutoComplete, getSkillCount()))
        }
    }

    /**
     * The value comes from a chosen suggestion and is added to the repository as "autocomplete"
     * only if validation passes.
     */
    fun onAddAutoComplete(value: String) {
        if (validateSkill(value)) {
            progressRepository.addSkill(value, "autocomplete")
            trackSkillSelection("autocomplete", true)
        }
    }

    fun onAddManual() {
        val skillText = uiState.skill.text
        if (validateSkill(skillText)) {
            progressRepository.addSkill(skillText, "manual")
            trackSkillSelection("manual", false)
        }
    }

    /**
     * position indexes addedSkills only, so existing profile skills can't be removed here. A null
     * name is looked up as an empty string. The count is given -1 because the state has not been
     * updated yet.
     */
    fun onRemove(position: Int) {
        val skillType = progressRepository.takeSkillType(uiState.addedSkills[position].name ?: "")
        tracker.track(SkillRemovedEvent(skillType))
        setUiState(
            uiState.copy(
                skill = Valid(uiState.skill.text, buildSkillCountMessage(getSkillCount() - 1)),
                addedSkills = uiState.addedSkills.dropAt(position)
            )
        )
        saveSkills()
    }

    /**
     * Each keystroke feeds the query flow and clears any earlier error by resetting the state to
     * Valid.
     */
    fun onSkillChange(value: String) {
        skillQueryFlow.value = value
        setUiState(
            uiState.copy(
                skill = Valid(
                    value, buildSkillCountMessage(getSkillCount())
                )
            )
        )
    }

    private fun getSkillCount(): Int {
        return uiState.selectedSkills.size + uiState.addedSkills.size
    }

    /**
     * uiState is read inside the coroutine, so the lists saved are the ones current when it runs,
     * with added skills placed before selected ones.
     */
    private fun saveSkills() {
        viewModelScope.launch {
            val updatedProfile = progressRepository.profile.copy(skills = uiState.addedSkills + uiState.selectedSkills)
            progressRepository.saveProfile(updatedProfile)
        }
    }

    fun onDone() {
        viewModelScope.launch { effectsController.push(Finish) }
    }

}
