/*
 * Backs the onboarding skills screen: it turns the onboarding repository's state and progress into
 * an OnboardingSkillsState, tracks which default suggested skills are picked alongside the user's
 * own skill list, and runs debounced autocomplete lookups on the typed text. Every change replaces
 * the whole state through updateUiState, and each copy is taken from the current uiState snapshot.
 * Next, back and close hand the collected skills to the onboarding resolver or push an exit effect
 * through effectsController, which this class also uses as its effects listener by delegation.
 */
package com.valsatix.android.features.onboarding.skills

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.R
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.UserMessage
import com.valsatix.android.core.castOrThrow
import com.valsatix.android.core.ext.coroutine.combine
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.features.onboarding.OnboardingEventsUtil
import com.valsatix.android.features.onboarding.OnboardingResolver
import com.valsatix.android.features.onboarding.OnboardingUiEffect
import com.valsatix.android.features.onboarding.repository.OnboardingRepository
import com.valsatix.android.pojos.onboarding.Resolution
import com.valsatix.android.pojos.onboarding.State
import com.valsatix.android.repository.AutoCompleteRepository
import com.valsatix.android.tracking.ZrTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class OnboardingSkillsViewModel @Inject constructor(
    private val onboardingRepository: OnboardingRepository,
    private val autoCompleteRepository: AutoCompleteRepository,
    private val onboardingResolver: OnboardingResolver,
    private val tracker: ZrTracker,
    private val effectsController: UiEffectsController<OnboardingUiEffect>,
) : ViewModel(),
    UiEffectsListener<OnboardingUiEffect> by effectsController.castOrThrow() {
    companion object {
        /**
         * Holds fifteen entries, the same as DEFAULT_SUGGESTED_SKILL_COUNT; initState marks each
         * one as selected when the saved skills contain it, ignoring case.
         */
        val DEFAULT_SUGGESTED_SKILLS: List<String> = listOf(
            "Customer Service", "Communication", "Driving", "Scheduling", "Hospitality", "Collaboration", "MS Office", "General Labor", "Social Media", "Product Management", "Sales", "Housekeeping", "Administrative", "Management", "Detail Oriented"
        )
        const val DEFAULT_SUGGESTED_SKILL_COUNT: Int = 15
        /**
         * Both adding paths check this cap, the default chips and the typed field, and both show
         * the same max error once the user list holds 30 entries.
         */
        const val MAX_SKILLS = 30
    }

    /**
     * Compose state, so composables that read uiState recompose whenever a new state object is
     * assigned.
     */
    private val uiStateHolder = mutableStateOf(OnboardingSkillsState())
    private val skillInputFlow = MutableStateFlow("")

    val uiState: OnboardingSkillsState get() = uiStateHolder.value

    init {
        viewModelScope.launch {
            // Each emission of either state or progress rebuilds the screen state from scratch, so
            // local edits such as typed text or open suggestions are replaced; a null state means
            // there is no onboarding to show, and the screen exits.
            onboardingRepository.stateFlow.combine(onboardingRepository.progressFlow).collect { (state, progress) ->
                if (state != null) {
                    updateUiState(state.initState(progress.toFloat()))
                } else {
                    effectsController.push(OnboardingUiEffect.ExitOnboarding(false))
                }
            }
        }

        viewModelScope.launch {
            // Only text that has stayed unchanged for 300 ms is looked up; a failed lookup leaves
            // the previous suggestions in place.
            skillInputFlow.debounce(300).collect { input ->
                if (input.isBlank()) {
                    updateUiState(uiState.copy(dropDownSuggestedSkills = emptyList()))
                } else {
                    val suggestions = autoCompleteRepository.getSkills(input)
                    if (suggestions.isSuccess) {
                        updateUiState(uiState.copy(dropDownSuggestedSkills = suggestions.getOrThrow()))
                    }
                }
            }
        }
    }

    /**
     * For example, saved skills ["sales", "Welding"] mark only "Sales" as selected among the
     * defaults, while userSkills keeps both entries in their saved casing. A non-null
     * returnToScreen means the screen was opened from preferences, which shows a back icon at the
     * start instead of a close icon at the end; both icons call onCloseClick.
     */
    private fun State.initState(progress: Float): OnboardingSkillsState {
        val selectedSkills = this.skills.map { it.lowercase() }.toSet()
        val defaultSuggestedSkillsAndSelectionState = DEFAULT_SUGGESTED_SKILLS.associateWith { skill ->
            selectedSkills.contains(skill.lowercase())
        }
        val isBackVisible = this.returnToScreen != null

        return OnboardingSkillsState(
            defaultSuggestedSkillsAndSelectionState = defaultSuggestedSkillsAndSelectionState,
            userSkills = this.skills,
            progress = progress,
            fromPreferences = isBackVisible,
            startIcon = if (isBackVisible) DrawableIcon.back(::onCloseClick) else null,
            endIcon = if (!isBackVisible) DrawableIcon.close(::onCloseClick) else null
        )
    }

    private fun updateUiState(state: OnboardingSkillsState) {
        uiStateHolder.value = state
    }

    fun onBackClick() {
        // From preferences, the repository state is resolved unchanged, so skill edits made on
        // this screen are not written back.
        if (uiState.fromPreferences) {
            onNextClick(useCurrentState = true)
        } else {
            viewModelScope.launch {
                onboardingRepository.runIfResolverAvailable {
                    updateUiState(uiState.copy(inProgress = true))
                    onboardingResolver.resolveBack(effectsController)
                    updateUiState(uiState.copy(inProgress = false))
                }
            }
        }
    }

    fun onCloseClick() {
        if (uiState.fromPreferences) {
            this.onNextClick(useCurrentState = true)
        } else {
            viewModelScope.launch {
                effectsController.push(OnboardingUiEffect.ExitOnboarding())
            }
        }
    }

    fun onDefaultSkillClick(skill: String) {
        // The cap is checked before the toggle, so at 30 skills any tap on a default chip,
        // selected or not, shows the max error.
        if (uiState.userSkills.size >= MAX_SKILLS) {
            showAddSkillError(StringWrapper.Resource(R.string.profile_add_skills_description_max))
            return
        }
        if (uiState.defaultSuggestedSkillsAndSelectionState.keys.contains(skill)) {
            // The map's key check above means the key exists, so the lookup is not null here.
            // Selecting adds the skill through onAddSkill, and deselecting removes it from
            // userSkills.
            val newDefaultSkillState = !uiState.defaultSuggestedSkillsAndSelectionState[skill]!!
            val newDefaultSkillsState = uiState.defaultSuggestedSkillsAndSelectionState.toMutableMap()
            newDefaultSkillsState[skill] = newDefaultSkillState

            updateUiState(uiState.copy(defaultSuggestedSkillsAndSelectionState = newDefaultSkillsState.toMap())
            )

            if (newDefaultSkillState) {
                onAddSkill(skill)
            } else {
                // The comparison ignores case, so a matching entry typed in different casing is
                // removed as well.
                updateUiState(uiState.copy(userSkills = uiState.userSkills.filterNot { it.equals(skill, true) }))
            }
        }
    }

    fun onFocusChange(focused: Boolean) {
        // The CTA section is hidden while the text field has focus.
        updateUiState(uiState.copy(showCtaSection = !focused))
    }

    fun onNextClick(useCurrentState: Boolean = false) {
        viewModelScope.launch {
            onboardingRepository.runIfResolverAvailable {
                // Starts from the repository's state; only the Next button path (useCurrentState
                // false) replaces its skills with the local list.
                var updatedState = onboardingRepository.stateFlow.value
                if (!useCurrentState) {
                    updatedState = updatedState?.copy(skills = uiState.userSkills)
                }

                // An empty skill list resolves as SKIP, except when the screen was opened from
                // preferences, which always resolves as NEXT.
                val resolution = if (uiState.fromPreferences) {
                    Resolution.NEXT
                } else {
                    if (updatedState?.skills?.isEmpty() == true) Resolution.SKIP else Resolution.NEXT
                }

                if (useCurrentState) {
                    updateUiState(uiState.copy(inProgress = true))
                } else {
                    updateUiState(uiState.copy(showNextButtonProgress = true))
                }

                // Selected default chips count as default skills and the rest of userSkills as
                // custom; for example, 5 user skills with 2 chips selected are tracked as 2
                // default and 3 custom.
                val numDefaultSkillsSelected = uiState.defaultSuggestedSkillsAndSelectionState.filter { it.value }.size
                tracker.track(OnboardingEventsUtil.skillsAnswer(defaultSkillCount = numDefaultSkillsSelected, customSkillCount = uiState.userSkills.size - numDefaultSkillsSelected))
                onboardingResolver.resolve(state = updatedState, resolution = resolution, effectsController = effectsController)
                if (useCurrentState) {
                    updateUiState(uiState.copy(inProgress = false))
                } else {
                    updateUiState(uiState.copy(showNextButtonProgress = false))
                }
            }
        }
    }

    fun onRemoveUserSkillClick(skill: String) {
        // Removes the first entry that matches exactly; when that skill was a selected default
        // chip, toggling the chip clears its selection, and the case-insensitive removal that
        // follows finds nothing left to remove.
        updateUiState(uiState.copy(userSkills = uiState.userSkills.minus(skill)))

        if (uiState.defaultSuggestedSkillsAndSelectionState[skill] == true) { // Was this a selected default skill?
            onDefaultSkillClick(skill)
        }
    }

    fun onSkillChange(text: String) {
        // Setting a Valid state clears any earlier error, and the text also goes to the debounced
        // lookup.
        updateUiState(uiState.copy(addSkill = PlainTextFieldState.Valid(text)))
        skillInputFlow.value = text
    }

    fun onAddSkill(skill: String) {
        val atMaxSkills = uiState.userSkills.size >= MAX_SKILLS
        // Checks run in order: cap, then blank input, then a case-insensitive duplicate; for
        // example, "sales" with "Sales" already present gives the duplicate error naming "sales".
        when {
            atMaxSkills -> showAddSkillError(StringWrapper.Resource(R.string.profile_add_skills_description_max))
            skill.isBlank() -> showAddSkillError(StringWrapper.Resource(R.string.profile_skills_empty_error))
            uiState.userSkills.any { it.equals(skill, true) } -> showAddSkillError(StringWrapper.Resource(R.string.profile_skills_duplicate_error, skill))
            else -> {
                updateUiState(uiState.copy(
                    addSkill = PlainTextFieldState.Valid(),
                    dropDownSuggestedSkills = emptyList(),
                    userSkills = uiState.userSkills.plus(skill),
                ))
                // Clearing the input lets the debounced collector clear the suggestions again
                // after 300 ms.
                skillInputFlow.value = ""
            }
        }
    }

    // Private functions
    private fun showAddSkillError(message: StringWrapper) {
        // The typed text stays in the field next to the error, while the suggestions and the
        // lookup input are cleared.
        updateUiState(uiState.copy(
            addSkill = PlainTextFieldState.Error(text = uiState.addSkill.text, error = message),
            dropDownSuggestedSkills = emptyList(),
        ))
        skillInputFlow.value = ""
    }
}
