/*
 * A one-off effect for the add-skills screen, whose only case is Finish.
 */
package com.valsatix.android.features.profile.feature.skills

import com.valsatix.android.core.UiEffect

sealed class AddSkillsUiEffect: UiEffect() {
    object Finish: AddSkillsUiEffect()
}
