package com.valsatix.android.features.profile.feature.skills.ui

import androidx.annotation.StringRes
import com.valsatix.android.R
import com.valsatix.android.pojos.Skill
import kotlin.math.max

/**
 * The derived values below are set once when the state is built; copy() builds a new state and
 * recomputes them. For example, 10 skills collapsed gives shown 8, unshown 2, remaining 20.
 */
internal data class SkillsState(
    val selectedSkills: List<Skill> = emptyList(),
    val recommendedSkills: List<Skill> = emptyList(),
    @StringRes
    val recommendedDescriptionId: Int = R.string.profile_recommended_skills_description,
    val toolbarInfo: SkillsToolbarInfo = SkillsToolbarInfo(),
    val showSaveButton: Boolean = false,
    val expanded: Boolean = false,
    val unsavedChanges: Boolean = false,
    val showLoading: Boolean = false,
    val showError: Boolean = false,
    val showSaving: Boolean = false,
) {
    /**
     * Formatted string resource Id that decides what the selected skills description
     * should look like, based on the number of selected skills.
     */
    @StringRes
    val selectedSkillsDescription: Int =
        when (max(MAX_SKILLS - selectedSkills.size, 0)) {
            // The remaining count is clamped at zero, so more than MAX_SKILLS selections still
            // pick the "zero" text, never a negative branch.
            0 -> R.string.profile_selected_skills_zero
            1 -> R.string.profile_selected_skills_one
            // Matches only when nothing is selected. If MAX_SKILLS were ever 0 or 1, the earlier
            // branches would win instead.
            MAX_SKILLS -> R.string.profile_selected_skills_empty
            else -> R.string.profile_selected_skills_other
        }

    /**
     * Is true if the list of selected skills is long enough that
     * the user must expand it to see them all.
     */
    val expandable: Boolean = selectedSkills.size > MAX_UNEXPANDED_SKILL_SIZE

    /**
     * The remaining number of skills the user may select before reaching the max skill
     * limit.
     */
    val remainingSkillCount: Int = max(MAX_SKILLS - selectedSkills.size, 0)

    /**
     * The number of skills currently shown, depending on whether the list of
     * selected skills is expandable and expanded.
     */
    val shownSkillCount: Int =
        if (expandable && !expanded) MAX_UNEXPANDED_SKILL_SIZE else selectedSkills.size

    /**
     * The number of skills not currently shown; only non-zero if expandable is true.
     */
    val unshownSkillCount: Int = selectedSkills.size - shownSkillCount

    companion object {
        internal const val MAX_SKILLS = 30
        /**
         * A list of up to this many skills is never collapsed.
         */
        internal const val MAX_UNEXPANDED_SKILL_SIZE = 8
    }
}
