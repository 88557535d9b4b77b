/*
 * Converts the single navigation argument fromJobPage between a typed value and either a Bundle or
 * a SavedStateHandle. Both writers and both readers use the key "fromJobPage". If that string
 * changes in one place but not the others, the reader no longer finds the key and the value falls
 * back to false. Both readers treat a missing key as false, matching the constructor default.
 */
package com.valsatix.android.features.qualificationgrades.bottomsheet

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class QualificationGradeBottomSheetFragmentArgs(
    val fromJobPage: Boolean = false,
) : NavArgs {
    fun toBundle() = Bundle().also {
        it.putBoolean("fromJobPage", this.fromJobPage)
    }

    fun toSavedStateHandle() = SavedStateHandle().also {
        it["fromJobPage"] = this.fromJobPage
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QualificationGradeBottomSheetFragmentArgs {
            bundle.classLoader = QualificationGradeBottomSheetFragmentArgs::class.java.classLoader
            // An absent key gives false, the same default as the constructor.
            val __fromJobPage =
                if (bundle.containsKey("fromJobPage")) bundle.getBoolean("fromJobPage") else false
            return QualificationGradeBottomSheetFragmentArgs(fromJobPage = __fromJobPage)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QualificationGradeBottomSheetFragmentArgs {
            val __fromJobPage: Boolean = if (savedStateHandle.contains("fromJobPage")) {
                // A key that is present but holds null throws instead of defaulting, because the
                // field is a non-null Boolean.
                savedStateHandle["fromJobPage"] ?: throw IllegalArgumentException("Argument \"fromJobPage\" of type boolean does not support null values")
            } else {
                false
            }
            return QualificationGradeBottomSheetFragmentArgs(
                fromJobPage = __fromJobPage,
            )
        }
    }
}
