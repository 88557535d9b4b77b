/*
 * Holds the single navigation argument initialLocation and converts it to and from a Bundle or
 * SavedStateHandle under the same key. Both readers use the default when the key is absent and
 * throw IllegalArgumentException when the key holds null, so whatever toBundle or
 * toSavedStateHandle wrote reads back unchanged.
 */
package com.valsatix.android.features.locationsearch

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LocationSearchFragmentArgs(
  val initialLocation: String = ""
) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("initialLocation", this.initialLocation)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("initialLocation", this.initialLocation)
    return result
  }

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): LocationSearchFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = LocationSearchFragmentArgs::class.java.classLoader
      val __initialLocation : String?
      if (bundle.containsKey("initialLocation")) {
        __initialLocation = bundle.getString("initialLocation")
        // A key that is present but mapped to null is rejected, not replaced by the default; only
        // an absent key falls back.
        if (__initialLocation == null) {
          throw IllegalArgumentException("Argument \"initialLocation\" is marked as non-null but was passed a null value.")
        }
      } else {
        __initialLocation = ""
      }
      // The !! cannot throw here, because each branch above either assigns a non-null value or has
      // already thrown.
      return LocationSearchFragmentArgs(__initialLocation!!)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        LocationSearchFragmentArgs {
      val __initialLocation : String?
      if (savedStateHandle.contains("initialLocation")) {
        __initialLocation = savedStateHandle["initialLocation"]
        if (__initialLocation == null) {
          throw IllegalArgumentException("Argument \"initialLocation\" is marked as non-null but was passed a null value")
        }
      } else {
        __initialLocation = ""
      }
      return LocationSearchFragmentArgs(__initialLocation!!)
    }
  }
}
