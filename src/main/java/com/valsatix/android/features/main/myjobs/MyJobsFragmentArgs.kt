/*
 * Holds the single boolean argument of the my-jobs screen and moves it to and from a Bundle or a
 * SavedStateHandle under the key isDestinationMainScreen. Reading falls back to true when the key
 * is absent, which matches the constructor default, so writing and then reading back gives the
 * same value.
 */
package com.valsatix.android.features.main.myjobs

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class MyJobsFragmentArgs(
  val isDestinationMainScreen: Boolean = true,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isDestinationMainScreen", this.isDestinationMainScreen)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isDestinationMainScreen", this.isDestinationMainScreen)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MyJobsFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = MyJobsFragmentArgs::class.java.classLoader
      val __isDestinationMainScreen : Boolean
      if (bundle.containsKey("isDestinationMainScreen")) {
        __isDestinationMainScreen = bundle.getBoolean("isDestinationMainScreen")
      } else {
        // An absent key takes the default, so fromBundle(Bundle()) returns isDestinationMainScreen
        // = true.
        __isDestinationMainScreen = true
      }
      return MyJobsFragmentArgs(__isDestinationMainScreen)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyJobsFragmentArgs {
      val __isDestinationMainScreen : Boolean?
      if (savedStateHandle.contains("isDestinationMainScreen")) {
        __isDestinationMainScreen = savedStateHandle["isDestinationMainScreen"]
        // A key that is present but mapped to null is rejected with an exception rather than
        // defaulted, unlike an absent key, which yields true.
        if (__isDestinationMainScreen == null) {
          throw IllegalArgumentException("Argument \"isDestinationMainScreen\" of type boolean does not support null values")
        }
      } else {
        __isDestinationMainScreen = true
      }
      return MyJobsFragmentArgs(__isDestinationMainScreen)
    }
  }
}
