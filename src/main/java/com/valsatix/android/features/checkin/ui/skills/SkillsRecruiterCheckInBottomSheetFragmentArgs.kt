/*
 * Converts the one required resolutionToken string between a typed value and the two stores
 * navigation uses, a Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write it under
 * the key "resolutionToken", and the companion's fromBundle and fromSavedStateHandle read that
 * same key back, so the key text must match in all four for a round trip to work. Both readers
 * throw IllegalArgumentException instead of falling back to a default.
 */
package com.valsatix.android.features.checkin.ui.skills

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SkillsRecruiterCheckInBottomSheetFragmentArgs(
    val resolutionToken: String
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("resolutionToken", this.resolutionToken)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("resolutionToken", this.resolutionToken)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SkillsRecruiterCheckInBottomSheetFragmentArgs {
            // The bundle's class loader is set before any lookup, so values are read with the
            // loader that loaded this class.
            bundle.classLoader = SkillsRecruiterCheckInBottomSheetFragmentArgs::class.java.classLoader
            val __resolutionToken : String?
            if (bundle.containsKey("resolutionToken")) {
                __resolutionToken = bundle.getString("resolutionToken")
                // A key that is present with a null value is rejected separately from a missing
                // key, so the constructor only ever receives a non-null token.
                if (__resolutionToken == null) {
                    throw IllegalArgumentException("Argument \"resolutionToken\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resolutionToken\" is missing and does not have an android:defaultValue")
            }
            return SkillsRecruiterCheckInBottomSheetFragmentArgs(__resolutionToken)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SkillsRecruiterCheckInBottomSheetFragmentArgs {
            val __resolutionToken : String?
            if (savedStateHandle.contains("resolutionToken")) {
                __resolutionToken = savedStateHandle["resolutionToken"]
                if (__resolutionToken == null) {
                    throw IllegalArgumentException("Argument \"resolutionToken\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resolutionToken\" is missing and does not have an android:defaultValue")
            }
            return SkillsRecruiterCheckInBottomSheetFragmentArgs(__resolutionToken)
        }
    }
}
