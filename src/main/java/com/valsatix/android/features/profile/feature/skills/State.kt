/*
 * Render state holding a loading flag, a skill list and optional helper text.
 */
package com.valsatix.android.features.profile.feature.skills

import com.valsatix.android.pojos.Skill

data class State(
    val loading: Boolean = false,
    val skills: List<Skill> = emptyList(),
    val helperTextResId: Int? = null
)
