/*
 * Builds the NavDirections for the three destinations reachable from the skills screen. The
 * add-skills screen gets an isRecruiterCheckin flag in its argument bundle. The max-skills dialog
 * and the profile review carry only an action id. The private constructor leaves the companion
 * functions as the only way to obtain these directions.
 */
package com.valsatix.android.features.profile.feature.skills.ui

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.valsatix.android.R

class SkillsFragmentDirections private constructor() {
  private data class ActionSkillsFragmentToAddSkillsFragment(
    val isRecruiterCheckin: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_skillsFragment_to_addSkillsFragment

    /**
     * Builds a fresh Bundle on each read and always includes the flag, which is false unless the
     * caller passes true.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isRecruiterCheckin", this.isRecruiterCheckin)
        return result
      }
  }

  companion object {
    fun actionSkillsFragmentToAddSkillsFragment(isRecruiterCheckin: Boolean = false): NavDirections
        = ActionSkillsFragmentToAddSkillsFragment(isRecruiterCheckin)

    fun actionSkillsFragmentToMaxSkillsDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_skillsFragment_to_maxSkillsDialog)

    fun actionSkillsFragmentToProfileReviewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_skillsFragment_to_profileReviewFragment)
  }
}
