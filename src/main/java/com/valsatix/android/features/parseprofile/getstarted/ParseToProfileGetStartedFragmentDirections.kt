/*
 * Builds navigation actions from the get-started screen to the education, experience, skills and
 * review destinations. Callers use only the companion factories, which wrap the arguments in
 * private data classes implementing NavDirections. Those classes build a fresh Bundle each time
 * arguments is read. The Bundle keys must match the argument names that the destination screens
 * read. The review action carries no arguments.
 */
package com.valsatix.android.features.parseprofile.getstarted

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsatix.android.R
import com.valsatix.android.features.profile.ProfileViewMode
import java.io.Serializable

class ParseToProfileGetStartedFragmentDirections {
  private data class ActionParseToProfileGetStartedFragmentToEducationFragment(
    public val mode: ProfileViewMode,
    public val editIndex: Int
  ) : NavDirections {
    /**
     * The id must match an action declared on this screen's navigation graph, or navigating with
     * it fails at runtime.
     */
    public override val actionId: Int = R.id.action_parseToProfileGetStartedFragment_to_educationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // editIndex is 0 when the caller uses the factory default.
        result.putInt("editIndex", this.editIndex)
        // The Parcelable check runs first, then Serializable. For a fixed type the same branch is
        // taken on every call. An enum that is not Parcelable takes the Serializable branch,
        // because Java enums are Serializable. If neither check matches, the exception is thrown
        // when arguments is read, not when the directions object is created.
        if (Parcelable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
          result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
          result.putSerializable("mode", this.mode as Serializable)
        } else {
          throw UnsupportedOperationException(ProfileViewMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionParseToProfileGetStartedFragmentToExperienceFragment(
    public val mode: ProfileViewMode,
    public val editIndex: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_parseToProfileGetStartedFragment_to_experienceFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("editIndex", this.editIndex)
        if (Parcelable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
          result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
          result.putSerializable("mode", this.mode as Serializable)
        } else {
          throw UnsupportedOperationException(ProfileViewMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Unlike the education and experience actions, this one carries a flow flag instead of an edit
   * index. Its factory has no defaults, so both values must be supplied.
   */
  private data class ActionParseToProfileGetStartedFragmentToSkillsFragment(
    public val mode: ProfileViewMode,
    public val isPartOfProfileBuilderFlow: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_parseToProfileGetStartedFragment_to_skillsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
          result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
          result.putSerializable("mode", this.mode as Serializable)
        } else {
          throw UnsupportedOperationException(ProfileViewMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key must match the skills destination's argument name exactly.
        result.putBoolean("isPartOfProfileBuilderFlow", this.isPartOfProfileBuilderFlow)
        return result
      }
  }

  public companion object {
    public fun actionParseToProfileGetStartedFragmentToSkillsFragment(mode: ProfileViewMode,
        isPartOfProfileBuilderFlow: Boolean): NavDirections =
        ActionParseToProfileGetStartedFragmentToSkillsFragment(mode, isPartOfProfileBuilderFlow)

    public fun actionParseToProfileGetStartedFragmentToEducationFragment(mode: ProfileViewMode,
        editIndex: Int = 0): NavDirections =
        ActionParseToProfileGetStartedFragmentToEducationFragment(mode, editIndex)

    public fun actionParseToProfileGetStartedFragmentToExperienceFragment(mode: ProfileViewMode,
        editIndex: Int = 0): NavDirections =
        ActionParseToProfileGetStartedFragmentToExperienceFragment(mode, editIndex)

    /**
     * ActionOnlyNavDirections supplies an empty arguments Bundle, so the review destination gets
     * no values from this screen.
     */
    public fun actionParseToProfileGetStartedFragmentToProfileReviewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_parseToProfileGetStartedFragment_to_profileReviewFragment)
  }
}
