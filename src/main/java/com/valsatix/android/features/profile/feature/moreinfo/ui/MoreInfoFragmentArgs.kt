/*
 * Moves the one required MoreInfoViewMode argument in and out of a Bundle or a SavedStateHandle
 * under the key "mode", so the more-info screen can receive it through navigation. The two writing
 * methods check at run time which interface the type implements and store the value with the
 * matching call. The two reading methods accept either interface and cast the stored value back.
 * Reading throws IllegalArgumentException when the key is absent or holds null. Every method
 * throws UnsupportedOperationException when the type implements neither interface.
 */
package com.valsatix.android.features.profile.feature.moreinfo.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valsatix.android.features.profile.feature.moreinfo.MoreInfoViewMode
import java.io.Serializable

data class MoreInfoFragmentArgs(
    val mode: MoreInfoViewMode,
) : NavArgs {
    /**
     * The check is made on the class, not on the value, so each call takes the same branch.
     */
    fun toBundle(): Bundle =
        Bundle().apply {
            when {
                // Parcelable is tested first, so a type that implements both interfaces is stored
                // with putParcelable.
                Parcelable::class.java.isAssignableFrom(MoreInfoViewMode::class.java) ->
                    putParcelable("mode", mode as Parcelable)
                Serializable::class.java.isAssignableFrom(MoreInfoViewMode::class.java) ->
                    putSerializable("mode", mode as Serializable)
                else ->
                    throw UnsupportedOperationException(
                        MoreInfoViewMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
            }
        }

    /**
     * Mirrors toBundle with the same branch order, writing through the handle's indexed setter.
     */
    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            when {
                Parcelable::class.java.isAssignableFrom(MoreInfoViewMode::class.java) ->
                    this["mode"] = mode as Parcelable
                Serializable::class.java.isAssignableFrom(MoreInfoViewMode::class.java) ->
                    this["mode"] = mode as Serializable
                else ->
                    throw UnsupportedOperationException(
                        MoreInfoViewMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
            }
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MoreInfoFragmentArgs {
            // Without the class loader, the Bundle cannot find the app's own classes when it
            // unmarshals a parcelled value.
            bundle.classLoader = MoreInfoFragmentArgs::class.java.classLoader
            val __mode: MoreInfoViewMode?
            if (bundle.containsKey("mode")) {
                when {
                    // Either interface allows the read, because the untyped get returns the stored
                    // object whichever put call stored it.
                    Parcelable::class.java.isAssignableFrom(MoreInfoViewMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(MoreInfoViewMode::class.java) ->
                        __mode = bundle.get("mode") as MoreInfoViewMode?
                    else ->
                        throw UnsupportedOperationException(
                            MoreInfoViewMode::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                }
                // A key that is present but holds null is a separate case from a missing key, and
                // each case has its own message.
                if (__mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            // Both failure paths throw, so __mode is non-null here.
            return MoreInfoFragmentArgs(__mode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MoreInfoFragmentArgs {
            val __mode: MoreInfoViewMode?
            if (savedStateHandle.contains("mode")) {
                when {
                    // Uses the same interface check as fromBundle, but needs no class loader,
                    // because the handle returns the stored object directly.
                    Parcelable::class.java.isAssignableFrom(MoreInfoViewMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(MoreInfoViewMode::class.java) ->
                        __mode = savedStateHandle["mode"]
                    else ->
                        throw UnsupportedOperationException(
                            MoreInfoViewMode::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                }
                if (__mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            return MoreInfoFragmentArgs(__mode)
        }
    }
}
