/*
 * Converts a single integer navigation argument, index, to and from a Bundle and a
 * SavedStateHandle, both under the key "index". An absent key falls back to -1, so a
 * default-constructed instance round-trips unchanged.
 */
package com.valsatix.android.features.profile.feature.certificate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CertificateFragmentArgs(
  val index: Int = -1
) : NavArgs {
  @Suppress("CanBeVal")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("index", this.index)
    return result
  }

  @Suppress("CanBeVal")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("index", this.index)
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): CertificateFragmentArgs {
      // Assigns this class's loader to the bundle before any read, so unparcelling uses it.
      bundle.classLoader = CertificateFragmentArgs::class.java.classLoader
      val __index : Int
      if (bundle.containsKey("index")) {
        __index = bundle.getInt("index")
      } else {
        // For example, an empty Bundle yields index -1, and a Bundle holding 3 yields 3.
        __index = -1
      }
      return CertificateFragmentArgs(__index)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CertificateFragmentArgs {
      val __index : Int?
      if (savedStateHandle.contains("index")) {
        // A key that is present but holds null throws instead of falling back to -1.
        __index = savedStateHandle["index"]
        if (__index == null) {
          throw IllegalArgumentException("Argument \"index\" of type integer does not support null values")
        }
      } else {
        __index = -1
      }
      return CertificateFragmentArgs(__index)
    }
  }
}
