/*
 * Supplies the navigation actions that leave the education screen, each as a NavDirections value
 * that pairs a navigation action id with a Bundle of arguments. Callers go through the companion
 * factory functions. Four of these wrap their arguments in private data classes whose arguments
 * getter builds a fresh Bundle on each read. The review-screen action uses ActionOnlyNavDirections
 * and carries no arguments. Bundle keys must match the argument names the destination screen
 * reads, so renaming a key here alone breaks that screen.
 */
package com.valsatix.android.features.profile.feature.education

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsatix.android.R
import com.valsatix.android.features.autocomplete.AutoCompleteTopBarType
import com.valsatix.android.features.autocomplete.AutoCompleteType
import com.valsatix.android.features.profile.ProfileViewMode
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; only its companion functions are
 * used.
 */
class ProfileEducationFragmentDirections private constructor() {
  /**
   * Navigates back to this same screen with a new mode and editIndex, where editIndex defaults to
   * 0.
   */
  private data class ActionEducationFragmentSelf(
    public val mode: ProfileViewMode,
    public val editIndex: Int = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.action_educationFragment_self

    /**
     * Every read creates a new Bundle, but the fields are val, so repeated reads yield equal
     * contents.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putInt("editIndex", this.editIndex)
        // The check looks at the declared class, not the runtime value. Java enums implement
        // Serializable, so an enum type without Parcelable falls through to the putSerializable
        // branch.
        if (Parcelable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
          result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
          result.putSerializable("mode", this.mode as Serializable)
        } else {
          // This is thrown when the arguments are read during navigation, not when the directions
          // object is created.
          throw UnsupportedOperationException(ProfileViewMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Opens the autocomplete screen. Because of the defaults, a call that passes only type still
   * sends all three keys: topBarType BACK and an empty initialText.
   */
  private data class ActionEducationFragmentToAutoCompleteFragment(
    public val type: AutoCompleteType,
    public val topBarType: AutoCompleteTopBarType = AutoCompleteTopBarType.BACK,
    public val initialText: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_educationFragment_to_autoCompleteFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AutoCompleteType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AutoCompleteType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(AutoCompleteType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The top bar type is stored only when its class is Parcelable or Serializable; otherwise
        // the Bundle has no topBarType entry.
        if (Parcelable::class.java.isAssignableFrom(AutoCompleteTopBarType::class.java)) {
          result.putParcelable("topBarType", this.topBarType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AutoCompleteTopBarType::class.java)) {
          result.putSerializable("topBarType", this.topBarType as Serializable)
        }
        result.putString("initialText", this.initialText)
        return result
      }
  }

  /**
   * The flag defaults to true, so actionEducationFragmentToProfileFragment() sends
   * isDestinationMainScreen = true.
   */
  private data class ActionEducationFragmentToProfileFragment(
    public val isDestinationMainScreen: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_educationFragment_to_profileFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putBoolean("isDestinationMainScreen", this.isDestinationMainScreen)
        return result
      }
  }

  /**
   * Neither argument has a default, so every caller must state both the mode and whether it is in
   * the profile builder flow.
   */
  private data class ActionEducationFragmentToSkillsFragment(
    public val mode: ProfileViewMode,
    public val isPartOfProfileBuilderFlow: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_educationFragment_to_skillsFragment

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
        result.putBoolean("isPartOfProfileBuilderFlow", this.isPartOfProfileBuilderFlow)
        return result
      }
  }

  /**
   * The factories return the NavDirections interface so the concrete classes stay private.
   * Data-class equality makes two calls with equal arguments produce equal objects.
   */
  companion object {
    public fun actionEducationFragmentSelf(mode: ProfileViewMode, editIndex: Int = 0): NavDirections
        = ActionEducationFragmentSelf(mode, editIndex)

    public fun actionEducationFragmentToAutoCompleteFragment(
      type: AutoCompleteType,
      topBarType: AutoCompleteTopBarType = AutoCompleteTopBarType.BACK,
      initialText: String = ""
    ): NavDirections = ActionEducationFragmentToAutoCompleteFragment(type, topBarType, initialText)

    public fun actionEducationFragmentToProfileFragment(isDestinationMainScreen: Boolean = true):
        NavDirections = ActionEducationFragmentToProfileFragment(isDestinationMainScreen)

    /**
     * This action sends an empty argument set to the review screen.
     */
    public fun actionEducationFragmentToProfileReviewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_educationFragment_to_profileReviewFragment)

    public fun actionEducationFragmentToSkillsFragment(mode: ProfileViewMode,
        isPartOfProfileBuilderFlow: Boolean): NavDirections = ActionEducationFragmentToSkillsFragment(mode, isPartOfProfileBuilderFlow)
  }
}
