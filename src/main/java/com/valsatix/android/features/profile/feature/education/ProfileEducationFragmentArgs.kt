/*
 * Carries the navigation arguments for the education profile screen: a required ProfileViewMode
 * and an edit index that defaults to 0. toBundle and toSavedStateHandle write both values under
 * the keys "editIndex" and "mode". fromBundle and fromSavedStateHandle read them back under the
 * same keys, so the key strings must stay identical in all four methods. The mode is stored as
 * Parcelable or Serializable, depending on which interface ProfileViewMode implements at run time.
 * If it implements neither, every method throws UnsupportedOperationException.
 */
package com.valsatix.android.features.profile.feature.education

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valsatix.android.features.profile.ProfileViewMode
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ProfileEducationFragmentArgs(
    val mode: ProfileViewMode,
    val editIndex: Int = 0
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // editIndex is written before the mode type is checked, so if that check fails the method
        // throws and returns no Bundle.
        result.putInt("editIndex", this.editIndex)
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable; an enum passes the Serializable check because java.lang.Enum implements
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
            result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
            result.putSerializable("mode", this.mode as Serializable)
        } else {
            throw UnsupportedOperationException(ProfileViewMode::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle; fromSavedStateHandle reverses it.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("editIndex", this.editIndex)
        if (Parcelable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
            result.set("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
            result.set("mode", this.mode as Serializable)
        } else {
            throw UnsupportedOperationException(ProfileViewMode::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ProfileEducationFragmentArgs {
            // The class loader is set before any read so that a Parcelable mode can be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(ProfileEducationFragmentArgs::class.java.classLoader)
            val __editIndex : Int
            // A missing editIndex falls back to 0, matching the constructor default.
            if (bundle.containsKey("editIndex")) {
                __editIndex = bundle.getInt("editIndex")
            } else {
                __editIndex = 0
            }
            // mode has no default, so a missing key is an error rather than a fallback.
            if (!bundle.containsKey("mode")) {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ProfileViewMode::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
                throw UnsupportedOperationException(ProfileViewMode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The nullable cast lets a key that is present with a null value reach the explicit
            // check below; a non-null value of another type still throws ClassCastException.
            val __mode = bundle.get("mode") as ProfileViewMode?
            if (__mode == null) {
                throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
            }
            return ProfileEducationFragmentArgs(__mode, __editIndex)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ProfileEducationFragmentArgs {
            val __editIndex : Int?
            if (savedStateHandle.contains("editIndex")) {
                __editIndex = savedStateHandle["editIndex"]
                // A stored null here is rejected because the handle can hold an explicit null
                // under a present key, and editIndex is a non-null Int.
                if (__editIndex == null) {
                    throw IllegalArgumentException("Argument \"editIndex\" of type integer does not support null values")
                }
            } else {
                __editIndex = 0
            }
            // The same rules as fromBundle apply: a missing mode throws, and an unsupported mode
            // type throws before the value is read.
            if (!savedStateHandle.contains("mode")) {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ProfileViewMode::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
                throw UnsupportedOperationException(ProfileViewMode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // As in fromBundle, this nullable cast routes an explicit null to the check below
            // rather than failing at the cast.
            val __mode = savedStateHandle["mode"] as ProfileViewMode?
            if (__mode == null) {
                throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value")
            }
            return ProfileEducationFragmentArgs(__mode, __editIndex)
        }
    }
}
