/*
 * Carries the one navigation argument of the new-request screen, the boolean "cancelledRequest",
 * and converts it to and from a Bundle or a SavedStateHandle under that same key. toBundle and
 * toSavedStateHandle write the field, and the fromBundle and fromSavedStateHandle factories read
 * it back. When the key is absent, both factories fall back to false, which matches the
 * constructor default.
 */
package com.valsatix.android.features.ccpa.datarequest.newrequest

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class NewRequestFragmentArgs(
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
        fun fromBundle(bundle: Bundle): NewRequestFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // the bundle.
            bundle.classLoader = NewRequestFragmentArgs::class.java.classLoader
            val _cancelledRequest : Boolean
            // A missing key gives false, so fromBundle(Bundle()) produces the same arguments as
            // NewRequestFragmentArgs().
            if (bundle.containsKey("cancelledRequest")) {
                _cancelledRequest = bundle.getBoolean("cancelledRequest")
            } else {
                _cancelledRequest = false
            }
            return NewRequestFragmentArgs(_cancelledRequest)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewRequestFragmentArgs {
            val _cancelledRequest : Boolean?
            if (savedStateHandle.contains("cancelledRequest")) {
                _cancelledRequest = savedStateHandle["cancelledRequest"]
                // A SavedStateHandle can hold the key with a null value, but this argument is a
                // non-null Boolean, so that case throws instead of using the default.
                if (_cancelledRequest == null) {
                    throw IllegalArgumentException("Argument \"cancelledRequest\" of type boolean does not support null values")
                }
            } else {
                _cancelledRequest = false
            }
            return NewRequestFragmentArgs(_cancelledRequest)
        }
    }
}
