package com.valsatix.android.features.parseprofile.getstarted

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.valsatix.android.R
import com.valsatix.android.features.profile.ProfileViewMode

import java.io.Serializable

/**
 * Navigation directions from the overwrite dialog to the experience screen; the private
 * constructor means instances are reached only through the companion factory.
 */
class ParseToProfileOverwriteDialogDirections private constructor() {
  private data class ActionParseToProfileOverwriteDialogToExperienceFragment(
    public val mode: ProfileViewMode,
    public val editIndex: Int = 0,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_parse_to_profile_overwrite_dialog_to_experienceFragment

    @Suppress("CYCLOMATIC_COMPLEXITY", "NPATH_COMPLEXITY")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // editIndex defaults to 0 when the caller leaves it out.
        result.putInt("editIndex", this.editIndex)
        // The check runs on the declared class, not on the runtime value, so it picks Parcelable
        // first, then Serializable (enums count as Serializable), and otherwise throws when the
        // arguments are read.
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
   * Returns the directions as the NavDirections interface, so callers never see the private data
   * class.
   */
  public companion object {
    public fun actionParseToProfileOverwriteDialogToExperienceFragment(mode: ProfileViewMode,
        editIndex: Int = 0): NavDirections =
        ActionParseToProfileOverwriteDialogToExperienceFragment(mode, editIndex)
  }
}
