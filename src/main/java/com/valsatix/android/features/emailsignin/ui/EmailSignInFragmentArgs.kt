/*
 * Carries the email sign-in screen's navigation arguments: an email that may be null, and an
 * isInitial flag that defaults to false. toBundle and toSavedStateHandle store both values under
 * the keys "email" and "isInitial". fromBundle and fromSavedStateHandle read them back under the
 * same keys, so a round trip gives an equal instance. The "email" key must be present even when
 * its value is null.
 */
package com.valsatix.android.features.emailsignin.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EmailSignInFragmentArgs(
  val email: String?,
  val isInitial: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    result.putBoolean("isInitial", this.isInitial)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("email", this.email)
    result.set("isInitial", this.isInitial)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EmailSignInFragmentArgs {
      // Sets the class loader before any read so the bundle can unparcel its values with this
      // app's classes.
      bundle.setClassLoader(EmailSignInFragmentArgs::class.java.classLoader)
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __isInitial : Boolean
      // An absent key falls back to false, which matches the constructor default.
      if (bundle.containsKey("isInitial")) {
        __isInitial = bundle.getBoolean("isInitial")
      } else {
        __isInitial = false
      }
      return EmailSignInFragmentArgs(__email, __isInitial)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EmailSignInFragmentArgs {
      val __email : String?
      if (savedStateHandle.contains("email")) {
        __email = savedStateHandle["email"]
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      // This is typed nullable because the handle can hold null under the key. A stored null is
      // rejected, while an absent key gives false.
      val __isInitial : Boolean?
      if (savedStateHandle.contains("isInitial")) {
        __isInitial = savedStateHandle["isInitial"]
        if (__isInitial == null) {
          throw IllegalArgumentException("Argument \"isInitial\" of type boolean does not support null values")
        }
      } else {
        __isInitial = false
      }
      return EmailSignInFragmentArgs(__email, __isInitial)
    }
  }
}
