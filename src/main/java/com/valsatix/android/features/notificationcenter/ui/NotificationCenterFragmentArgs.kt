/*
 * Holds one boolean navigation argument that defaults to true, and converts it to and from a
 * Bundle or a SavedStateHandle under the same key. Both readers fall back to true when the key is
 * absent, so callers may leave it out.
 */
package com.valsatix.android.features.notificationcenter.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class NotificationCenterFragmentArgs(
  public val isDestinationMainScreen: Boolean = true,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isDestinationMainScreen", this.isDestinationMainScreen)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isDestinationMainScreen", this.isDestinationMainScreen)
    return result
  }

  public companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): NotificationCenterFragmentArgs {
      bundle.setClassLoader(NotificationCenterFragmentArgs::class.java.classLoader)
      val __isDestinationMainScreen : Boolean
      if (bundle.containsKey("isDestinationMainScreen")) {
        __isDestinationMainScreen = bundle.getBoolean("isDestinationMainScreen")
      } else {
        // A missing key gives the same default as the constructor, so fromBundle(Bundle()) equals
        // NotificationCenterFragmentArgs().
        __isDestinationMainScreen = true
      }
      return NotificationCenterFragmentArgs(__isDestinationMainScreen)
    }

    @JvmStatic
    @JvmName("fromSavedStateHandle")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        NotificationCenterFragmentArgs {
      val __isDestinationMainScreen : Boolean?
      if (savedStateHandle.contains("isDestinationMainScreen")) {
        __isDestinationMainScreen = savedStateHandle["isDestinationMainScreen"]
        // A key that is present but holds null throws, while a missing key yields true.
        if (__isDestinationMainScreen == null) {
          throw IllegalArgumentException("Argument \"isDestinationMainScreen\" of type boolean does not support null values")
        }
      } else {
        __isDestinationMainScreen = true
      }
      return NotificationCenterFragmentArgs(__isDestinationMainScreen)
    }
  }
}
