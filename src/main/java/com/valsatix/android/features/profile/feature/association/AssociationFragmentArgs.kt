/*
 * Navigation arguments of the association screen: a single Int index, kept under the key "index"
 * in both a Bundle and a SavedStateHandle. Each from-function reads exactly what the matching
 * to-function writes. A missing key gives -1 in both readers, for example when the screen is
 * opened without arguments.
 */
package com.valsatix.android.features.profile.feature.association

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class AssociationFragmentArgs(

    val index: Int = -1

) : NavArgs {

    companion object {
        /**
         * JvmStatic lets Java callers write AssociationFragmentArgs.fromBundle(bundle) directly on
         * the class.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssociationFragmentArgs {
            // Setting the class loader before reading lets the bundle unparcel its values with
            // this app's classes.
            bundle.classLoader = AssociationFragmentArgs::class.java.classLoader
            // The default of -1 applies only when the key is absent; toBundle always writes the
            // key, so a round trip keeps any value, including -1.
            return AssociationFragmentArgs(
                index = if (bundle.containsKey("index")) {
                    bundle.getInt("index")
                } else {
                    -1
                }
            )
        }

        /**
         * This mirrors fromBundle for a SavedStateHandle, such as the one a view model receives.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AssociationFragmentArgs {
            return AssociationFragmentArgs(
                index = if (savedStateHandle.contains("index")) {
                    // A key that is present but mapped to null is rejected rather than falling
                    // back to -1, since an Int argument has no null form.
                    savedStateHandle["index"]
                        ?: throw IllegalArgumentException("Argument \"index\" of type integer does not support null values")
                } else {
                    -1
                }
            )
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("index", index)
        return result
    }

    /**
     * The result stores the same key as toBundle, so fromSavedStateHandle reads back the same
     * index.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["index"] = index
        return result
    }
}
