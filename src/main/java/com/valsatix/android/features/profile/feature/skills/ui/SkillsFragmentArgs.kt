/*
 * Holds the three navigation arguments of the skills screen and converts them to and from a Bundle
 * or a SavedStateHandle. It uses the fixed keys "mode", "isPartOfProfileBuilderFlow" and
 * "checkInResolutionToken". The to-methods write all three values, and the from-methods read them
 * back. When reading, mode and the flag are required, while the token falls back to null when its
 * key is absent. Writers and readers must use the same key strings, because a key renamed on one
 * side makes the matching reader throw for mode or the flag.
 */
package com.valsatix.android.features.profile.feature.skills.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.valsatix.android.features.profile.ProfileViewMode

import java.io.Serializable

/**
 * checkInResolutionToken is the only optional argument. mode and isPartOfProfileBuilderFlow have
 * no default here, and both readers throw when either is missing.
 */
data class SkillsFragmentArgs(
  val mode: ProfileViewMode,
  val isPartOfProfileBuilderFlow: Boolean,
  val checkInResolutionToken: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Chooses how to store mode by checking the ProfileViewMode class, not the value, for
    // Parcelable first and then Serializable. The same branch therefore runs for every instance.
    if (Parcelable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
      result.putParcelable("mode", this.mode as Parcelable)
    }
    else if (Serializable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
      result.putSerializable("mode", this.mode as Serializable)
    }
    else {
      // Reached only when ProfileViewMode implements neither interface. In that case every call
      // throws before any other argument is written.
      throw UnsupportedOperationException(ProfileViewMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isPartOfProfileBuilderFlow", this.isPartOfProfileBuilderFlow)
    // A null token is still written under its key. Readers then find the key and get null back,
    // rather than taking their absent-key branch.
    result.putString("checkInResolutionToken", this.checkInResolutionToken)
    return result
  }

  /**
   * Mirrors toBundle, using the same keys and the same type check, but writes into a new
   * SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
      result.set("mode", this.mode as Parcelable)
    }
    else if (Serializable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
      result.set("mode", this.mode as Serializable)
    }
    else {
      throw UnsupportedOperationException(ProfileViewMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isPartOfProfileBuilderFlow", this.isPartOfProfileBuilderFlow)
    result.set("checkInResolutionToken", this.checkInResolutionToken)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SkillsFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read, so a
      // Parcelable mode is unmarshalled with this app's classes available.
      bundle.classLoader = SkillsFragmentArgs::class.java.classLoader
      val __mode : ProfileViewMode?
      if (bundle.containsKey("mode")) {
        if (Parcelable::class.java.isAssignableFrom(ProfileViewMode::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
          // Reads mode through the untyped get and casts it. A non-null value of another type
          // fails the cast with a ClassCastException.
          __mode = bundle.get("mode") as ProfileViewMode?
        }
        else {
          throw UnsupportedOperationException(ProfileViewMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, separately from the missing-key
        // error below.
        if (__mode == null) {
          throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
      }
      val __isPartOfProfileBuilderFlow : Boolean
      if (bundle.containsKey("isPartOfProfileBuilderFlow")) {
        // getBoolean is reached only when the key exists, so its false fallback never stands in
        // for a missing flag.
        __isPartOfProfileBuilderFlow = bundle.getBoolean("isPartOfProfileBuilderFlow")
      } else {
        throw IllegalArgumentException("Required argument \"isPartOfProfileBuilderFlow\" is missing and does not have an android:defaultValue")
      }
      val __checkInResolutionToken : String?
      if (bundle.containsKey("checkInResolutionToken")) {
        // A missing key and a stored null both yield a null token.
        __checkInResolutionToken = bundle.getString("checkInResolutionToken")
      } else {
        __checkInResolutionToken = null
      }
      return SkillsFragmentArgs(__mode, __isPartOfProfileBuilderFlow,
          __checkInResolutionToken)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SkillsFragmentArgs {
      val __mode : ProfileViewMode?
      if (savedStateHandle.contains("mode")) {
        if (Parcelable::class.java.isAssignableFrom(ProfileViewMode::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
          // Unlike fromBundle, this reads mode through a typed get and sets no class loader first.
          __mode = savedStateHandle.get<ProfileViewMode?>("mode")
        }
        else {
          throw UnsupportedOperationException(ProfileViewMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__mode == null) {
          throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
      }
      // Declared nullable because a SavedStateHandle can hold null under a present key. A null
      // flag throws here instead of defaulting to false.
      val __isPartOfProfileBuilderFlow : Boolean?
      if (savedStateHandle.contains("isPartOfProfileBuilderFlow")) {
        __isPartOfProfileBuilderFlow = savedStateHandle["isPartOfProfileBuilderFlow"]
        if (__isPartOfProfileBuilderFlow == null) {
          throw IllegalArgumentException("Argument \"isPartOfProfileBuilderFlow\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isPartOfProfileBuilderFlow\" is missing and does not have an android:defaultValue")
      }
      val __checkInResolutionToken : String?
      if (savedStateHandle.contains("checkInResolutionToken")) {
        __checkInResolutionToken = savedStateHandle["checkInResolutionToken"]
      } else {
        __checkInResolutionToken = null
      }
      // Example: a handle holding a mode and false under the flag key, with no token key, yields
      // args whose checkInResolutionToken is null.
      return SkillsFragmentArgs(__mode, __isPartOfProfileBuilderFlow,
          __checkInResolutionToken)
    }
  }
}
