/*
 * Carries one required navigation argument, a ProfileResume, into and out of a Bundle or
 * SavedStateHandle under the key "resume". Each direction checks at runtime whether ProfileResume
 * implements Parcelable or Serializable and uses the matching storage call. If it implements
 * neither, writing always throws UnsupportedOperationException, and reading throws it once the key
 * is present. Reading also throws IllegalArgumentException when the key is absent or holds null,
 * so an instance built from stored state never lacks a resume.
 */
package com.valsatix.android.features.profile.feature.resume

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valsatix.android.pojos.ProfileResume
import java.io.Serializable

public data class ProfileResumeFragmentArgs(
  public val resume: ProfileResume,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ProfileResume::class.java)) {
      result.putParcelable("resume", this.resume as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProfileResume::class.java)) {
      result.putSerializable("resume", this.resume as Serializable)
    } else {
      throw UnsupportedOperationException(ProfileResume::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Writes the same key and value as toBundle, for code that reads its arguments from a
   * SavedStateHandle, such as a view model.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ProfileResume::class.java)) {
      result.set("resume", this.resume as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProfileResume::class.java)) {
      result.set("resume", this.resume as Serializable)
    } else {
      throw UnsupportedOperationException(ProfileResume::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): ProfileResumeFragmentArgs {
      // Setting the class loader to this class's loader lets the bundle find the ProfileResume
      // class when it unparcels the value.
      bundle.setClassLoader(ProfileResumeFragmentArgs::class.java.classLoader)
      val __resume : ProfileResume?
      if (bundle.containsKey("resume")) {
        if (Parcelable::class.java.isAssignableFrom(ProfileResume::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfileResume::class.java)) {
          // bundle.get returns the raw stored object. Casting to the nullable type lets a stored
          // null reach the check below, while a value of any other type throws ClassCastException
          // here.
          __resume = bundle.get("resume") as ProfileResume?
        } else {
          throw UnsupportedOperationException(ProfileResume::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__resume == null) {
          throw IllegalArgumentException("Argument \"resume\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resume\" is missing and does not have an android:defaultValue")
      }
      return ProfileResumeFragmentArgs(__resume)
    }

    @JvmStatic
    @JvmName("fromSavedStateHandle")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileResumeFragmentArgs {
      val __resume : ProfileResume?
      if (savedStateHandle.contains("resume")) {
        if (Parcelable::class.java.isAssignableFrom(ProfileResume::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfileResume::class.java)) {
          __resume = savedStateHandle.get<ProfileResume?>("resume")
        } else {
          throw UnsupportedOperationException(ProfileResume::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__resume == null) {
          throw IllegalArgumentException("Argument \"resume\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resume\" is missing and does not have an android:defaultValue")
      }
      return ProfileResumeFragmentArgs(__resume)
    }
  }
}
