/*
 * Carries the three navigation arguments of the interview question screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys startIndex, currentIndex and
 * fromResumeUpload. toBundle pairs with fromBundle, and toSavedStateHandle pairs with
 * fromSavedStateHandle, so each pair round-trips the same values. A key that is absent falls back
 * to the constructor default of 0, 0 or false, so an empty source yields the all-default instance.
 */
package com.valsatix.android.features.screeningquestions.interviewquestion

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class InterviewQuestionFragmentArgs(
  public val startIndex: Int = 0,
  public val currentIndex: Int = 0,
  public val fromResumeUpload: Boolean = false,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("startIndex", this.startIndex)
    result.putInt("currentIndex", this.currentIndex)
    result.putBoolean("fromResumeUpload", this.fromResumeUpload)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["startIndex"] = this.startIndex
    result["currentIndex"] = this.currentIndex
    result["fromResumeUpload"] = this.fromResumeUpload
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): InterviewQuestionFragmentArgs {
      // Points the bundle at this class's loader before any value is read from it.
      bundle.setClassLoader(InterviewQuestionFragmentArgs::class.java.classLoader)
      val __startIndex : Int
      if (bundle.containsKey("startIndex")) {
        // getInt returns 0 when the key holds a value of another type, so a present but mistyped
        // entry also reads as 0 here.
        __startIndex = bundle.getInt("startIndex")
      } else {
        __startIndex = 0
      }
      val __currentIndex : Int
      if (bundle.containsKey("currentIndex")) {
        __currentIndex = bundle.getInt("currentIndex")
      } else {
        __currentIndex = 0
      }
      val __fromResumeUpload : Boolean
      if (bundle.containsKey("fromResumeUpload")) {
        __fromResumeUpload = bundle.getBoolean("fromResumeUpload")
      } else {
        __fromResumeUpload = false
      }
      return InterviewQuestionFragmentArgs(__startIndex, __currentIndex, __fromResumeUpload)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InterviewQuestionFragmentArgs {
      val __startIndex : Int?
      if (savedStateHandle.contains("startIndex")) {
        __startIndex = savedStateHandle["startIndex"]
        // A key that is present but stored as null is rejected, unlike an absent key:
        // handle["startIndex"] = null throws, while no entry at all yields 0.
        if (__startIndex == null) {
          throw IllegalArgumentException("Argument \"startIndex\" of type integer does not support null values")
        }
      } else {
        __startIndex = 0
      }
      val __currentIndex : Int?
      if (savedStateHandle.contains("currentIndex")) {
        __currentIndex = savedStateHandle["currentIndex"]
        if (__currentIndex == null) {
          throw IllegalArgumentException("Argument \"currentIndex\" of type integer does not support null values")
        }
      } else {
        __currentIndex = 0
      }
      val __fromResumeUpload : Boolean?
      if (savedStateHandle.contains("fromResumeUpload")) {
        __fromResumeUpload = savedStateHandle["fromResumeUpload"]
        if (__fromResumeUpload == null) {
          throw IllegalArgumentException("Argument \"fromResumeUpload\" of type boolean does not support null values")
        }
      } else {
        // Only an absent key reaches this default; a stored null has already thrown above.
        __fromResumeUpload = false
      }
      return InterviewQuestionFragmentArgs(__startIndex, __currentIndex, __fromResumeUpload)
    }
  }
}
