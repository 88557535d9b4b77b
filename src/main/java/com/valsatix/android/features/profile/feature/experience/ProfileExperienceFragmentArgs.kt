/*
 * Carries the navigation arguments for the profile experience screen: a required ProfileViewMode
 * and an edit index that defaults to 0. It converts them to and from a Bundle or a
 * SavedStateHandle under the keys "editIndex" and "mode". When writing, it chooses Parcelable or
 * Serializable storage for the mode by checking at runtime which interface ProfileViewMode
 * implements, and it throws UnsupportedOperationException if neither is implemented. When reading,
 * a missing index becomes 0, but a missing or null mode throws IllegalArgumentException, so every
 * caller must supply a mode.
 */
package com.valsatix.android.features.profile.feature.experience

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valsatix.android.features.profile.ProfileViewMode
import java.io.Serializable

data class ProfileExperienceFragmentArgs(
    val mode: ProfileViewMode,
    val editIndex: Int = 0
) : NavArgs {
    /**
     * Writes editIndex first. If the mode branch then throws, no bundle is returned.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("editIndex", editIndex)
        // The check is made on the declared class rather than on the value, so every mode takes
        // the same branch. Parcelable wins if ProfileViewMode implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
            result.putParcelable("mode", mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
            result.putSerializable("mode", mode as Serializable)
        } else {
            throw UnsupportedOperationException(
                ProfileViewMode::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle can read back exactly what this method
     * writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["editIndex"] = editIndex
        if (Parcelable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
            result["mode"] = mode as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
            result["mode"] = mode as Serializable
        } else {
            throw UnsupportedOperationException(
                ProfileViewMode::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileExperienceFragmentArgs {
            // Setting the class loader before any read lets a Parcelable mode be unmarshalled with
            // this app's classes.
            bundle.setClassLoader(ProfileExperienceFragmentArgs::class.java.classLoader)
            val __editIndex: Int
            // A missing index falls back to 0, which matches the constructor default. For example,
            // a bundle holding only "mode" yields editIndex 0.
            if (bundle.containsKey("editIndex")) {
                __editIndex = bundle.getInt("editIndex")
            } else {
                __editIndex = 0
            }
            val __mode: ProfileViewMode?
            if (bundle.containsKey("mode")) {
                if (Parcelable::class.java.isAssignableFrom(ProfileViewMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProfileViewMode::class.java)
                ) {
                    // The stored object is cast directly to ProfileViewMode, so any other type
                    // stored under "mode" fails here with ClassCastException.
                    __mode = bundle.get("mode") as ProfileViewMode?
                } else {
                    throw UnsupportedOperationException(
                        ProfileViewMode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (__mode == null) {
                    throw IllegalArgumentException(
                        "Argument \"mode\" is marked as non-null but was passed a null value.",
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            return ProfileExperienceFragmentArgs(__mode, __editIndex)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileExperienceFragmentArgs {
            // Unlike the Bundle path, the index is read as a nullable Int. A key that is present
            // but holds null is therefore rejected instead of being read as 0.
            val __editIndex: Int?
            if (savedStateHandle.contains("editIndex")) {
                __editIndex = savedStateHandle["editIndex"]
                if (__editIndex == null) {
                    throw IllegalArgumentException(
                        "Argument \"editIndex\" of type integer does not support null values",
                    )
                }
            } else {
                __editIndex = 0
            }
            val __mode: ProfileViewMode?
            if (savedStateHandle.contains("mode")) {
                if (Parcelable::class.java.isAssignableFrom(ProfileViewMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProfileViewMode::class.java)
                ) {
                    __mode = savedStateHandle["mode"] as ProfileViewMode?
                } else {
                    throw UnsupportedOperationException(
                        ProfileViewMode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (__mode == null) {
                    throw IllegalArgumentException(
                        "Argument \"mode\" is marked as non-null but was passed a null value",
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            return ProfileExperienceFragmentArgs(__mode, __editIndex)
        }
    }
}
