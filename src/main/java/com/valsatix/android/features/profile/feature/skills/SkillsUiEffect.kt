/*
 * One-shot events from the skills logic that the screen acts on: closing with or without a result,
 * opening the add, maximum or review screens, or showing a confirm dialog.
 */
package com.valsatix.android.features.profile.feature.skills

import com.valsatix.android.core.UiEffect
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.pojos.Skill
import com.valsatix.android.pojos.checkin.ResolutionInfo

sealed class SkillsUiEffect : UiEffect() {
    object Finish : SkillsUiEffect()
    /**
     * Closing either hands back the chosen skills or passes a check-in resolution in place of
     * them.
     */
    data class FinishWithResult(val skills: List<Skill>) : SkillsUiEffect()
    data class FinishWithCheckInResolution(val resolutionInfo: ResolutionInfo) : SkillsUiEffect()
    /**
     * The flag is carried to the add-skills screen.
     */
    data class OpenAddSkills(val isRecruiterCheckin: Boolean) : SkillsUiEffect()
    object OpenMaxSkills : SkillsUiEffect()
    object OpenReview : SkillsUiEffect()

    /** An alert the screen keeps until dismissed; confirming runs onConfirm. */
    data class DialogEffect(
        val title: StringWrapper,
        val message: StringWrapper,
        val confirm: StringWrapper,
        val dismiss: StringWrapper,
        val onConfirm: () -> Unit,
    ) : SkillsUiEffect()
}
