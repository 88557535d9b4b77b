package com.valsatix.android.features.profile.feature.skills

import com.valsatix.android.core.UiEffect
import com.valsatix.android.pojos.Skill

/**
 * One-off navigation events for the skills screen, kept out of SkillsState so they are not
 * replayed.
 */
sealed class SkillsUiEffect : UiEffect() {
    object Finish : SkillsUiEffect()
    object FinishFlow : SkillsUiEffect()
    data class FinishWithResult(val skills: List<Skill>) : SkillsUiEffect()
    object OpenMaxSkills : SkillsUiEffect()
    object OpenReview : SkillsUiEffect()
}
