/*
 * Navigation arguments for the add-skills screen, carrying one boolean flag. It writes to and
 * reads from both Bundle and SavedStateHandle under the same key, "isRecruiterCheckin". On either
 * read path a missing key gives false, which matches the constructor default.
 */
package com.valsatix.android.features.profile.feature.skills

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddSkillsFragmentArgs(
    val isRecruiterCheckin: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isRecruiterCheckin", this.isRecruiterCheckin)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isRecruiterCheckin"] = this.isRecruiterCheckin
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddSkillsFragmentArgs {
            bundle.classLoader = AddSkillsFragmentArgs::class.java.classLoader
            val __isRecruiterCheckin : Boolean
            // The key is checked first, so an absent key gives the explicit default false rather
            // than relying on getBoolean's fallback.
            if (bundle.containsKey("isRecruiterCheckin")) {
                __isRecruiterCheckin = bundle.getBoolean("isRecruiterCheckin")
            } else {
                __isRecruiterCheckin = false
            }
            return AddSkillsFragmentArgs(__isRecruiterCheckin)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AddSkillsFragmentArgs {
            val __isRecruiterCheckin : Boolean?
            if (savedStateHandle.contains("isRecruiterCheckin")) {
                // Unlike a Bundle, a SavedStateHandle can hold null under a key, so a key that is
                // present but null is handled separately from a missing one.
                __isRecruiterCheckin = savedStateHandle["isRecruiterCheckin"]
                if (__isRecruiterCheckin == null) {
                    // A key that is present but null is rejected, while a missing key quietly
                    // defaults to false.
                    throw IllegalArgumentException("""Argument "isRecruiterCheckin" of type boolean does not support null values""")
                }
            } else {
                __isRecruiterCheckin = false
            }
            return AddSkillsFragmentArgs(__isRecruiterCheckin)
        }
    }
}
