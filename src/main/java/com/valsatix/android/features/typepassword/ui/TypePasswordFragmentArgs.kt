/*
 * Carries the one required navigation argument, email, under the key "email", into and out of a
 * Bundle or a SavedStateHandle. Both readers throw IllegalArgumentException, with a message naming
 * the argument, when the key is missing or holds null.
 */
package com.valsatix.android.features.typepassword.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TypePasswordFragmentArgs(
  val email: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    return result
  }

  /**
   * Round-trips: fromSavedStateHandle on this handle gives back an equal TypePasswordFragmentArgs.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("email", this.email)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TypePasswordFragmentArgs {
      bundle.setClassLoader(TypePasswordFragmentArgs::class.java.classLoader)
      val email = requireNotNull(bundle.getString("email")) { "Required argument \"email\" is missing" }
      return TypePasswordFragmentArgs(email)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TypePasswordFragmentArgs {
      val email = requireNotNull(savedStateHandle.get<String>("email")) { "Required argument \"email\" is missing" }
      return TypePasswordFragmentArgs(email)
    }
  }
}
