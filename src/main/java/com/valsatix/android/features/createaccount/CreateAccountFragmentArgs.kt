/*
 * Carries the two arguments of the create-account screen, email and initialOnboarding, and
 * converts them to and from a Bundle or a SavedStateHandle under the same string keys. The
 * to-methods write both keys, and the from-methods read them back. The from-methods throw
 * IllegalArgumentException when a key is absent or holds null, so a round trip gives back an equal
 * instance. The key strings must stay identical across all four methods, or reading fails with the
 * missing-argument error.
 */
package com.valsatix.android.features.createaccount

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class CreateAccountFragmentArgs(
  public val email: String,
  public val initialOnboarding: Boolean,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    result.putBoolean("initialOnboarding", this.initialOnboarding)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("email", this.email)
    result.set("initialOnboarding", this.initialOnboarding)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CreateAccountFragmentArgs {
      // The class loader is set before any read so that the Bundle unparcels its values with this
      // class's loader.
      bundle.setClassLoader(CreateAccountFragmentArgs::class.java.getClassLoader())
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __initialOnboarding : Boolean
      // The containsKey check is needed because getBoolean quietly returns false for an absent
      // key; without it, a missing argument would read as false instead of failing.
      if (bundle.containsKey("initialOnboarding")) {
        __initialOnboarding = bundle.getBoolean("initialOnboarding")
      } else {
        throw IllegalArgumentException("Required argument \"initialOnboarding\" is missing and does not have an android:defaultValue")
      }
      return CreateAccountFragmentArgs(__email, __initialOnboarding)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CreateAccountFragmentArgs {
      val __email : String?
      if (savedStateHandle.contains("email")) {
        // A key that is present but mapped to null still fails below, so email is never null in
        // the result.
        __email = savedStateHandle["email"]
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      // The value is read as nullable because a SavedStateHandle can hold null under a key; unlike
      // the Bundle path, that null is rejected here.
      val __initialOnboarding : Boolean?
      if (savedStateHandle.contains("initialOnboarding")) {
        __initialOnboarding = savedStateHandle["initialOnboarding"]
        if (__initialOnboarding == null) {
          throw IllegalArgumentException("Argument \"initialOnboarding\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"initialOnboarding\" is missing and does not have an android:defaultValue")
      }
      return CreateAccountFragmentArgs(__email, __initialOnboarding)
    }
  }
}
