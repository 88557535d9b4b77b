/*
 * Carries the location search screen's two arguments and converts them to and from a Bundle or a
 * SavedStateHandle, using the same keys in both directions. The readers fill an absent key with
 * the constructor default, so an empty source yields an empty initialLocation and a false
 * fromPreferences. A key that is present but holds a null value throws IllegalArgumentException
 * instead of falling back to the default.
 */
package com.valsatix.android.features.onboarding.locationsearch

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OnboardingLocationSearchFragmentArgs(
  public val initialLocation: String = "",
  public val fromPreferences: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("initialLocation", this.initialLocation)
    result.putBoolean("fromPreferences", this.fromPreferences)
    return result
  }

  /**
   * Mirrors toBundle for callers that hold a SavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["initialLocation"] = this.initialLocation
    result["fromPreferences"] = this.fromPreferences
    return result
  }

  public companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): OnboardingLocationSearchFragmentArgs {
      // Points the Bundle at this class's loader before any value is read from it.
      bundle.setClassLoader(OnboardingLocationSearchFragmentArgs::class.java.classLoader)
      val __initialLocation : String?
      if (bundle.containsKey("initialLocation")) {
        __initialLocation = bundle.getString("initialLocation")
        if (__initialLocation == null) {
          throw IllegalArgumentException("""Argument "initialLocation" is marked as non-null but was passed a null value.""")
        }
      } else {
        __initialLocation = ""
      }
      val __fromPreferences : Boolean
      if (bundle.containsKey("fromPreferences")) {
        // getBoolean returns false for a null or non-Boolean value, so this path needs no null
        // check, unlike fromSavedStateHandle.
        __fromPreferences = bundle.getBoolean("fromPreferences")
      } else {
        __fromPreferences = false
      }
      return OnboardingLocationSearchFragmentArgs(__initialLocation, __fromPreferences)
    }

    @JvmStatic
    @JvmName("fromSavedStateHandle")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnboardingLocationSearchFragmentArgs {
      val __initialLocation : String?
      if (savedStateHandle.contains("initialLocation")) {
        // contains is true even when the key maps to null, so a stored null gets this far and is
        // rejected by the check below.
        __initialLocation = savedStateHandle["initialLocation"]
        if (__initialLocation == null) {
          throw IllegalArgumentException("""Argument "initialLocation" is marked as non-null but was passed a null value""")
        }
      } else {
        __initialLocation = ""
      }
      val __fromPreferences : Boolean?
      if (savedStateHandle.contains("fromPreferences")) {
        __fromPreferences = savedStateHandle["fromPreferences"]
        if (__fromPreferences == null) {
          throw IllegalArgumentException("""Argument "fromPreferences" of type boolean does not support null values""")
        }
      } else {
        __fromPreferences = false
      }
      return OnboardingLocationSearchFragmentArgs(__initialLocation, __fromPreferences)
    }
  }
}
