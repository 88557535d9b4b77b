/*
 * Carries the single cancelledRequest flag for the new-request screen and converts it to and from
 * a Bundle or a SavedStateHandle under the key "cancelledRequest". Both readers fall back to false
 * when the key is absent, so an empty Bundle or handle yields the default.
 */
package com.valsatix.android.features.ccpa.delete.newrequest

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DeletionNewRequestFragmentArgs(
    val cancelledRequest: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("cancelledRequest", this.cancelledRequest)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("cancelledRequest", this.cancelledRequest)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeletionNewRequestFragmentArgs {
            // Points unparcelling at this class's loader before any value is read.
            bundle.classLoader = DeletionNewRequestFragmentArgs::class.java.classLoader
            val __cancelledRequest : Boolean
            if (bundle.containsKey("cancelledRequest")) {
                __cancelledRequest = bundle.getBoolean("cancelledRequest")
            } else {
                __cancelledRequest = false
            }
            return DeletionNewRequestFragmentArgs(__cancelledRequest)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeletionNewRequestFragmentArgs {
            val __cancelledRequest : Boolean?
            if (savedStateHandle.contains("cancelledRequest")) {
                __cancelledRequest = savedStateHandle["cancelledRequest"]
                // A present key can still map to null in a SavedStateHandle. That case is rejected
                // with an exception instead of being treated as false, unlike a missing key.
                if (__cancelledRequest == null) {
                    throw IllegalArgumentException("Argument \"cancelledRequest\" of type boolean does not support null values")
                }
            } else {
                __cancelledRequest = false
            }
            return DeletionNewRequestFragmentArgs(__cancelledRequest)
        }
    }
}
