/*
 * Immutable state for adding skills: the text-field state, suggested names as plain strings, and
 * lists of selected and added skills.
 */
package com.valsatix.android.features.profile.feature.skills

import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.pojos.Skill

data class AddSkillsState(
    val skill: PlainTextFieldState = PlainTextFieldState.Valid(),
    val suggestedSkills: List<String> = emptyList(),
    val selectedSkills: List<Skill> = emptyList(),
    val addedSkills: List<Skill> = emptyList()
)
