/*
 * Builds the navigation actions that leave the profile review destination. Callers use only the
 * companion factories, each of which returns a private data class holding the arguments together
 * with the action resource id. The navigation library reads `arguments` when it navigates, and the
 * getter then packs the held values into a fresh Bundle under fixed keys. Skills, education and
 * experience take a ProfileViewMode, the last two also an edit index, and the resume action takes
 * a ProfileResume. The action to the profile-ready screen has no arguments.
 */
package com.valsatix.android.features.parseprofile.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.valsatix.android.R
import com.valsatix.android.features.profile.ProfileViewMode
import com.valsatix.android.pojos.ProfileResume

import java.io.Serializable

class ProfileReviewFragmentDirections {
  /**
   * Being a data class, two instances with the same mode and flag are equal.
   */
  private data class ActionToSkillsFragment(
    public val mode: ProfileViewMode,
    public val isPartOfProfileBuilderFlow: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_profileReviewFragment_to_skillsFragment

    public override val arguments: Bundle
      /**
       * The cast warning is suppressed because the compiler cannot relate ProfileViewMode to
       * Parcelable or Serializable, so the branch check below is what keeps each cast valid.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // This checks the declared class, not the runtime object, so every call takes the same
        // branch. Parcelable is tried first and wins if the type implements both. If it implements
        // neither, the exception is thrown on each read of `arguments`, at navigation time, not
        // when the action is created.
        if (Parcelable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
          result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
          result.putSerializable("mode", this.mode as Serializable)
        } else {
          throw UnsupportedOperationException(ProfileViewMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key strings must match the argument names the target destination reads, or it will
        // not find the values.
        result.putBoolean("isPartOfProfileBuilderFlow", this.isPartOfProfileBuilderFlow)
        return result
      }

    /**
     * Reports the full action name instead of the private class name, so logs show which
     * navigation action was built.
     */
    public override fun toString(): String =
        "ActionProfileReviewFragmentToSkillsFragment(mode=$mode, isPartOfProfileBuilderFlow=$isPartOfProfileBuilderFlow)"
  }

  private data class ActionToEducationFragment(
    public val mode: ProfileViewMode,
    public val editIndex: Int
  ) : NavDirections {
    /**
     * Same packing as the skills action, but the second value is an Int under "editIndex" instead
     * of a Boolean flag.
     */
    public override val actionId: Int = R.id.action_profileReviewFragment_to_educationFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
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
        // The index is stored as given, with no range check here; any bounds check is up to the
        // receiving screen.
        result.putInt("editIndex", this.editIndex)
        return result
      }

    public override fun toString(): String =
        "ActionProfileReviewFragmentToEducationFragment(mode=$mode, editIndex=$editIndex)"
  }

  private data class ActionToExperienceFragment(
    public val mode: ProfileViewMode,
    public val editIndex: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_profileReviewFragment_to_experienceFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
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
        result.putInt("editIndex", this.editIndex)
        return result
      }

    public override fun toString(): String =
        "ActionProfileReviewFragmentToExperienceFragment(mode=$mode, editIndex=$editIndex)"
  }

  /**
   * Only action carrying a ProfileResume, and it is the Bundle's only entry.
   */
  private data class ActionToProfileResumeFragment(
    public val resume: ProfileResume
  ) : NavDirections {
    public override val actionId: Int = R.id.action_profileReviewFragment_to_profileResumeFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Same Parcelable-before-Serializable choice as above, decided once by the declared
        // ProfileResume class.
        if (Parcelable::class.java.isAssignableFrom(ProfileResume::class.java)) {
          result.putParcelable("resume", this.resume as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileResume::class.java)) {
          result.putSerializable("resume", this.resume as Serializable)
        } else {
          throw UnsupportedOperationException(ProfileResume::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun toString(): String =
        "ActionProfileReviewFragmentToProfileResumeFragment(resume=$resume)"
  }

  public companion object {
    public fun actionProfileReviewFragmentToSkillsFragment(mode: ProfileViewMode,
        isPartOfProfileBuilderFlow: Boolean): NavDirections = ActionToSkillsFragment(mode,
        isPartOfProfileBuilderFlow)

    /**
     * Omitting editIndex sends 0.
     */
    public fun actionProfileReviewFragmentToEducationFragment(mode: ProfileViewMode,
        editIndex: Int = 0): NavDirections = ActionToEducationFragment(mode, editIndex)

    public fun actionProfileReviewFragmentToExperienceFragment(mode: ProfileViewMode,
        editIndex: Int = 0): NavDirections = ActionToExperienceFragment(mode, editIndex)

    /**
     * No arguments are sent, so ActionOnlyNavDirections carries just the id and an empty Bundle.
     */
    public fun
        actionProfileReviewFragmentToParseToProfileReadyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileReviewFragment_to_parseToProfileReadyFragment)

    public fun actionProfileReviewFragmentToProfileResumeFragment(resume: ProfileResume):
        NavDirections = ActionToProfileResumeFragment(resume)
  }
}
