/*
 * Builds the navigation requests that leave the experience screen. Each companion factory wraps
 * its values in a private NavDirections object: its actionId picks the navigation action, and its
 * arguments getter packs the values into a Bundle under fixed string keys. The destination reads
 * those same keys back, so key names and value types must match what it expects. Equality and
 * hashing follow the stored values, so two requests of the same class with equal values compare
 * equal. Only the profile review route carries no values and uses ActionOnlyNavDirections.
 */
package com.valsatix.android.features.profile.feature.experience

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsatix.android.R
import com.valsatix.android.features.profile.ProfileViewMode
import java.io.Serializable

class ProfileExperienceFragmentDirections {
  /**
   * Sends the experience screen back to itself, carrying a view mode and the editIndex value.
   */
  private class ActionExperienceFragmentSelf(
    private val mode: ProfileViewMode,
    private val editIndex: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_experienceFragment_self

    /**
     * A new Bundle is built on every read, so changing the returned Bundle never changes this
     * object.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putInt("editIndex", this.editIndex)
        // The check tests the ProfileViewMode class, not the value, so every call takes the same
        // branch. Parcelable is tried first, so a type that implements both is stored as
        // Parcelable. Kotlin enums extend java.lang.Enum, which implements Serializable, so an
        // enum mode goes through putSerializable. A type that implements neither makes reading
        // arguments throw UnsupportedOperationException.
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

    public override fun hashCode(): Int {
      // Mixes the two values with multiplier 31. For example, a mode hash of 5 and an editIndex of
      // 2 give 31 * 5 + 2 = 157. Int overflow wraps without error.
      var result = this.mode.hashCode()
      result = 31 * result + this.editIndex
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // The type check matches only this private class, so a different action holding the same
      // values never counts as equal.
      if (other !is ProfileExperienceFragmentDirections.ActionExperienceFragmentSelf) return false
      if (this.mode != other.mode) return false
      if (this.editIndex != other.editIndex) return false
      return true
    }

    public override fun toString(): String =
        "ActionExperienceFragmentSelf(mode=${this.mode}, editIndex=${this.editIndex})"
  }

  /**
   * Same layout and Bundle keys as the self action; only the actionId and the class differ.
   */
  private class ActionExperienceFragmentToEducationFragment(
    private val mode: ProfileViewMode,
    private val editIndex: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_experienceFragment_to_educationFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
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

    public override fun hashCode(): Int {
      var result = this.mode.hashCode()
      result = 31 * result + this.editIndex
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ProfileExperienceFragmentDirections.ActionExperienceFragmentToEducationFragment) return false
      if (this.mode != other.mode) return false
      if (this.editIndex != other.editIndex) return false
      return true
    }

    public override fun toString(): String =
        "ActionExperienceFragmentToEducationFragment(mode=${this.mode}, editIndex=${this.editIndex})"
  }

  /**
   * Carries only the isDestinationMainScreen flag, stored as a Bundle boolean.
   */
  private class ActionExperienceFragmentToProfileFragment(
    private val isDestinationMainScreen: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_experienceFragment_to_profileFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("isDestinationMainScreen", this.isDestinationMainScreen)
        return result
      }

    public override fun hashCode(): Int {
      // The hash is 1 for true and 0 for false, so only two hash values can occur.
      val result = if (this.isDestinationMainScreen) 1 else 0
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ProfileExperienceFragmentDirections.ActionExperienceFragmentToProfileFragment) return false
      if (this.isDestinationMainScreen != other.isDestinationMainScreen) return false
      return true
    }

    public override fun toString(): String =
        "ActionExperienceFragmentToProfileFragment(isDestinationMainScreen=${this.isDestinationMainScreen})"
  }

  /**
   * Carries the mode and the isPartOfProfileBuilderFlow flag. Mode is stored by the same
   * Parcelable-then-Serializable rule as the other actions.
   */
  private class ActionExperienceFragmentToSkillsFragment(
    private val mode: ProfileViewMode,
    private val isPartOfProfileBuilderFlow: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_experienceFragment_to_skillsFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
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
        result.putBoolean("isPartOfProfileBuilderFlow", this.isPartOfProfileBuilderFlow)
        return result
      }

    public override fun hashCode(): Int {
      var result = this.mode.hashCode()
      // For example, a mode hash of 5 with the flag set gives 31 * 5 + 1 = 156.
      result = 31 * result + (if (this.isPartOfProfileBuilderFlow) 1 else 0)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ProfileExperienceFragmentDirections.ActionExperienceFragmentToSkillsFragment) return false
      if (this.mode != other.mode) return false
      if (this.isPartOfProfileBuilderFlow != other.isPartOfProfileBuilderFlow) return false
      return true
    }

    public override fun toString(): String =
        "ActionExperienceFragmentToSkillsFragment(mode=${this.mode}, isPartOfProfileBuilderFlow=${this.isPartOfProfileBuilderFlow})"
  }

  /**
   * Callers build requests only through these factories. Each returns the plain NavDirections
   * type, so the private classes stay hidden. Defaults are an editIndex of 0 and an
   * isDestinationMainScreen of true. The skills route has no defaults and needs both values.
   */
  public companion object {
    public fun actionExperienceFragmentSelf(mode: ProfileViewMode, editIndex: Int = 0):
        NavDirections = ActionExperienceFragmentSelf(mode, editIndex)

    public fun actionExperienceFragmentToEducationFragment(mode: ProfileViewMode, editIndex: Int =
        0): NavDirections = ActionExperienceFragmentToEducationFragment(mode, editIndex)

    public fun actionExperienceFragmentToProfileFragment(isDestinationMainScreen: Boolean = true):
        NavDirections = ActionExperienceFragmentToProfileFragment(isDestinationMainScreen)

    /**
     * Needs no values, so it wraps only the action id.
     */
    public fun actionExperienceFragmentToProfileReviewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_experienceFragment_to_profileReviewFragment)

    public fun actionExperienceFragmentToSkillsFragment(mode: ProfileViewMode,
        isPartOfProfileBuilderFlow: Boolean): NavDirections =
        ActionExperienceFragmentToSkillsFragment(mode, isPartOfProfileBuilderFlow)
  }
}
