/*
 * Holds the skills screen's two navigation arguments: the profile view mode and whether the screen
 * is part of the profile builder flow. It also converts them to and from a Bundle or a
 * SavedStateHandle. toBundle and toSavedStateHandle write both values under the keys "mode" and
 * "isPartOfProfileBuilderFlow", and fromBundle and fromSavedStateHandle read the same keys back,
 * so the key strings must match across all four methods. Each reader throws
 * IllegalArgumentException when a key is missing or its value is null, because neither argument
 * has a default.
 */
package com.valsatix.android.features.profile.feature.skills

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valsatix.android.features.profile.ProfileViewMode
import java.io.Serializable

data class SkillsFragmentArgs(
  val mode: ProfileViewMode,
  val isPartOfProfileBuilderFlow: Boolean
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check tests the ProfileViewMode class, not the instance, so every call takes the same
    // branch. If the type is neither Parcelable nor Serializable, UnsupportedOperationException is
    // thrown before anything is written.
    if (Parcelable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
      result.putParcelable("mode", this.mode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
      result.putSerializable("mode", this.mode as Serializable)
    } else {
      throw UnsupportedOperationException(ProfileViewMode::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The flag is written unconditionally because a primitive Boolean needs no type check.
    result.putBoolean("isPartOfProfileBuilderFlow", this.isPartOfProfileBuilderFlow)
    return result
  }

  /**
   * Uses the same keys and branch order as toBundle, so fromSavedStateHandle can read back the
   * handle built here.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
      result.set("mode", this.mode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
      result.set("mode", this.mode as Serializable)
    } else {
      throw UnsupportedOperationException(ProfileViewMode::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isPartOfProfileBuilderFlow", this.isPartOfProfileBuilderFlow)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SkillsFragmentArgs {
      // Sets this class's class loader on the bundle so that a Parcelable value stored under
      // "mode" is unmarshalled with it.
      bundle.setClassLoader(SkillsFragmentArgs::class.java.classLoader)
      val __mode : ProfileViewMode?
      if (bundle.containsKey("mode")) {
        if (Parcelable::class.java.isAssignableFrom(ProfileViewMode::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
          // bundle.get returns Any?, so this cast throws ClassCastException if some other type was
          // stored under "mode".
          __mode = bundle.get("mode") as ProfileViewMode?
        } else {
          throw UnsupportedOperationException(ProfileViewMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, with a message that differs from
        // the one for a missing key.
        if (__mode == null) {
          throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
      }
      val __isPartOfProfileBuilderFlow : Boolean
      if (bundle.containsKey("isPartOfProfileBuilderFlow")) {
        // This line runs only when the key exists, so getBoolean's false fallback for an absent
        // key is never used.
        __isPartOfProfileBuilderFlow = bundle.getBoolean("isPartOfProfileBuilderFlow")
      } else {
        throw IllegalArgumentException("Required argument \"isPartOfProfileBuilderFlow\" is missing and does not have an android:defaultValue")
      }
      return SkillsFragmentArgs(__mode, __isPartOfProfileBuilderFlow)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SkillsFragmentArgs {
      val __mode : ProfileViewMode?
      if (savedStateHandle.contains("mode")) {
        if (Parcelable::class.java.isAssignableFrom(ProfileViewMode::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
          __mode = savedStateHandle.get("mode")
        } else {
          throw UnsupportedOperationException(ProfileViewMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__mode == null) {
          throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
      }
      val __isPartOfProfileBuilderFlow : Boolean?
      if (savedStateHandle.contains("isPartOfProfileBuilderFlow")) {
        // Declared Boolean? because get can return null even when the key exists. After the null
        // check below, it is smart-cast to Boolean for the constructor.
        __isPartOfProfileBuilderFlow = savedStateHandle.get<Boolean>("isPartOfProfileBuilderFlow")
        if (__isPartOfProfileBuilderFlow == null) {
          throw IllegalArgumentException("Argument \"isPartOfProfileBuilderFlow\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isPartOfProfileBuilderFlow\" is missing and does not have an android:defaultValue")
      }
      return SkillsFragmentArgs(__mode, __isPartOfProfileBuilderFlow)
    }
  }
}
