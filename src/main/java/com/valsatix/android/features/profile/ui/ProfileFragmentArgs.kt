/*
 * Holds the profile screen's single navigation flag, which defaults to true, and converts it to
 * and from a Bundle and a SavedStateHandle under the same key. Both readers fall back to true when
 * the key is absent.
 */
package com.valsatix.android.features.profile.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ProfileFragmentArgs(
    val isDestinationMainScreen: Boolean = true
) : NavArgs {
    @Suppress("CyclomaticComplexMethod", "LongMethod")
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
        fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = ProfileFragmentArgs::class.java.classLoader
            val __isDestinationMainScreen : Boolean
            // getBoolean returns false for a missing key, so without this check an absent argument
            // would flip the default from true to false.
            if (bundle.containsKey("isDestinationMainScreen")) {
                __isDestinationMainScreen = bundle.getBoolean("isDestinationMainScreen")
            } else {
                __isDestinationMainScreen = true
            }
            return ProfileFragmentArgs(__isDestinationMainScreen)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileFragmentArgs {
            val __isDestinationMainScreen : Boolean?
            if (savedStateHandle.contains("isDestinationMainScreen")) {
                // A key that is present but holds null is rejected rather than replaced by the
                // default.
                __isDestinationMainScreen = savedStateHandle["isDestinationMainScreen"]
                if (__isDestinationMainScreen == null) {
                    throw IllegalArgumentException("Argument \"isDestinationMainScreen\" of type boolean does not support null values")
                }
            } else {
                __isDestinationMainScreen = true
            }
            return ProfileFragmentArgs(__isDestinationMainScreen)
        }
    }
}
