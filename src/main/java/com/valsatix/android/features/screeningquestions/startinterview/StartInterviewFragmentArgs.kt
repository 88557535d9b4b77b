/*
 * Carries the start-interview screen's arguments: a required origin string and a fromResumeUpload
 * flag that defaults to false. They move to and from a Bundle or a SavedStateHandle under the keys
 * "origin" and "fromResumeUpload". Both companion readers follow the same rules: a missing flag
 * becomes false, while a missing or null origin throws IllegalArgumentException. This lets the
 * fragment and a ViewModel rebuild identical values.
 */
package com.valsatix.android.features.screeningquestions.startinterview

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.lifecycle.SavedStateHandle

data class StartInterviewFragmentArgs(
  val origin: String,
  val fromResumeUpload: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("fromResumeUpload", this.fromResumeUpload)
    result.putString("origin", this.origin)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromResumeUpload", this.fromResumeUpload)
    result.set("origin", this.origin)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StartInterviewFragmentArgs {
      // A Bundle unparcels its contents with its class loader, so that loader is set to this
      // class's loader before any value is read.
      bundle.setClassLoader(StartInterviewFragmentArgs::class.java.classLoader)
      val __fromResumeUpload : Boolean
      if (bundle.containsKey("fromResumeUpload")) {
        __fromResumeUpload = bundle.getBoolean("fromResumeUpload")
      } else {
        __fromResumeUpload = false
      }
      if (bundle.containsKey("origin")) {
        val origin : String?
        origin = bundle.getString("origin")
        // getString yields null both for a stored null and for a value of another type, so either
        // case is rejected here.
        if (origin == null) {
          throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
        }
        return StartInterviewFragmentArgs(origin, __fromResumeUpload)
      } else {
        throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
      }
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StartInterviewFragmentArgs {
      val __fromResumeUpload : Boolean?
      if (savedStateHandle.contains("fromResumeUpload")) {
        // The value is read as Boolean? so that a key stored with an explicit null can be told
        // apart and rejected.
        __fromResumeUpload = savedStateHandle["fromResumeUpload"]
        if (__fromResumeUpload == null) {
          throw IllegalArgumentException("Argument \"fromResumeUpload\" of type boolean does not support null values")
        }
      } else {
        // For example, a handle holding only origin "x" yields StartInterviewFragmentArgs("x",
        // false).
        __fromResumeUpload = false
      }
      val origin : String?
      if (savedStateHandle.contains("origin")) {
        origin = savedStateHandle["origin"]
        if (origin == null) {
          throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
      }
      return StartInterviewFragmentArgs(origin, __fromResumeUpload)
    }
  }
}
