/*
 * Immutable UI state for a skills screen, replaced by copying with changed fields rather than
 * mutated. Its getters derive everything the screen shows from the stored fields: whether skipping
 * is offered, whether a save button appears, and how many selected skills fit before the list is
 * collapsed.
 */
package com.valsatix.android.features.profile.feature.skills

import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.features.parseprofile.repository.ProgressMode
import com.valsatix.android.features.profile.ProfileViewMode
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.Skill
import kotlin.collections.emptyList

data class SkillsState(
    val job: Job? = null,
    val progressMode: ProgressMode = ProgressMode.UNINITIALIZED,
    val viewMode: ProfileViewMode = ProfileViewMode.PREVIEW,
    val progress: Float? = null,
    val skill: PlainTextFieldState = PlainTextFieldState.Valid(),
    val suggestedSkills: List<String> = emptyList(),
    val selectedSkills: List<Skill> = emptyList(),
    val initialSelectedSkills: List<Skill> = emptyList(),
    val recommendedSkills: List<Skill> = emptyList(),
    val expanded: Boolean = false,
    val showLoading: Boolean = false,
    val showError: Boolean = false,
    val showSaving: Boolean = false,
    val showRecommendedSkillsLoading: Boolean = false,
    val showDiscardModal: Boolean = false,
    val showSkipModal: Boolean = false,
) {

    /**
     * Skipping is offered only in the parse-to-profile flow while previewing, so editing in that
     * same flow hides it.
     */
    val isSkippable: Boolean
        get() = progressMode == ProgressMode.PARSE_TO_PROFILE && viewMode == ProfileViewMode.PREVIEW

    val showSaveButton: Boolean
        get() = progressMode == ProgressMode.PARSE_TO_PROFILE || progressMode == ProgressMode.RESUME_BUILDER

    val expandable: Boolean
        get() = selectedSkills.size > MAX_UNEXPANDED_SKILL_SIZE

    /**
     * For example, with 12 selected skills and expanded false, 8 are shown and unshownSkillCount
     * is 4; expanding shows all 12. With 5 selected, expandable is false, so all 5 show whatever
     * expanded holds.
     */
    val shownSkillCount: Int
        get() = when {
            !expandable || expanded -> selectedSkills.size
            else -> MAX_UNEXPANDED_SKILL_SIZE
        }

    val unshownSkillCount: Int
        get() = selectedSkills.size - shownSkillCount

    companion object {
        const val MAX_SKILLS = 30
        const val MAX_UNEXPANDED_SKILL_SIZE = 8
    }
}
