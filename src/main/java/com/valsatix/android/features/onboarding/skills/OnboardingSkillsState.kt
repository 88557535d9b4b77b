/*
 * Holds the onboarding skills screen's immutable state and derives its display values once, in
 * init, from the default-skill selection map and fromPreferences.
 */
package com.valsatix.android.features.onboarding.skills

import com.valsatix.android.R
import com.valsatix.android.design.EvergreenIcon
import com.valsatix.android.design.ui.textfield.PlainTextFieldState

data class OnboardingSkillsState(
    val addSkill: PlainTextFieldState = PlainTextFieldState.Valid(),
    val defaultSuggestedSkillsAndSelectionState: Map<String, Boolean> =
        OnboardingSkillsViewModel.DEFAULT_SUGGESTED_SKILLS.associateWith { false },
    val dropDownSuggestedSkills: List<String> = emptyList(),
    val userSkills: List<String> = emptyList(),
    val startIcon: EvergreenIcon? = null,
    val endIcon: EvergreenIcon? = null,
    val showCtaSection: Boolean = true,
    val progress: Float = 0f,
    val inProgress: Boolean = false,
    val showNextButtonProgress: Boolean = false,
    val fromPreferences: Boolean = false,
) {
    val unselectedDefaultSkills: List<String>
    val nextResId: Int
    val showProgress: Boolean
    val backVisible: Boolean
    val showDefaultSkillsAllText: Boolean

    init {
        // Keeps the default suggestions whose flag is false, in the map's iteration order; for
        // example {A=true, B=false} gives [B].
        unselectedDefaultSkills = defaultSuggestedSkillsAndSelectionState
            .filterValues { !it }.keys.toList()
        // When opened from preferences, the screen shows an update label and hides progress and
        // back.
        nextResId = if (fromPreferences) R.string.action_update else R.string.action_next
        showProgress = !fromPreferences
        backVisible = !fromPreferences
        // True only when no default suggestion is unselected, which includes an empty map.
        showDefaultSkillsAllText = unselectedDefaultSkills.isEmpty()
    }
}
