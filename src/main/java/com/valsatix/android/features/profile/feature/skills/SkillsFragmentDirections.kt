/*
 * Builds the navigation actions that leave the skills screen: to the profile screen with an
 * isDestinationMainScreen flag, to the max-skills dialog, and to the profile review screen. The
 * constructor is private, so callers use only the companion factories. Each factory returns a
 * NavDirections that pairs an action id with its argument bundle.
 */
package com.valsatix.android.features.profile.feature.skills

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsatix.android.R

public class SkillsFragmentDirections private constructor() {
  private data class ActionSkillsFragmentToProfileFragment(
    private val isDestinationMainScreen: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_skillsFragment_to_profileFragment

    /**
     * Every read builds a new Bundle holding only the flag, under "isDestinationMainScreen".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isDestinationMainScreen", this.isDestinationMainScreen)
        return result
      }
  }

  public companion object {
    /**
     * The flag defaults to true, so calling this with no argument sets isDestinationMainScreen to
     * true.
     */
    public fun actionSkillsFragmentToProfileFragment(isDestinationMainScreen: Boolean = true):
        NavDirections = ActionSkillsFragmentToProfileFragment(isDestinationMainScreen)

    /**
     * ActionOnlyNavDirections carries only the action id, with an empty argument bundle.
     */
    public fun actionSkillsFragmentToMaxSkillsDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_skillsFragment_to_maxSkillsDialog)

    public fun actionSkillsFragmentToProfileReviewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_skillsFragment_to_profileReviewFragment)
  }
}
