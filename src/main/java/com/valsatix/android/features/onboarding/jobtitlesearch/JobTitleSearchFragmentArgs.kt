/*
 * Holds the two navigation arguments for the job title search screen and converts them to and from
 * a Bundle and a SavedStateHandle under the same string keys. toBundle pairs with fromBundle and
 * toSavedStateHandle with fromSavedStateHandle, so a key renamed in one method must be renamed in
 * all four. When a key is absent, the readers fall back to the constructor defaults: an empty
 * title and false. When a key is present but holds null, they throw IllegalArgumentException
 * instead.
 */
package com.valsatix.android.features.onboarding.jobtitlesearch

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class JobTitleSearchFragmentArgs(
    val initialJobTitle: String = "",
    val fromPreferences: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("initialJobTitle", this@JobTitleSearchFragmentArgs.initialJobTitle)
        putBoolean("fromPreferences", this@JobTitleSearchFragmentArgs.fromPreferences)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        it["initialJobTitle"] = this.initialJobTitle
        it["fromPreferences"] = this.fromPreferences
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): JobTitleSearchFragmentArgs {
            // The class loader is set before any read so that unparcelling resolves classes
            // through this app's loader.
            bundle.classLoader = JobTitleSearchFragmentArgs::class.java.classLoader
            val __initialJobTitle : String
            if (bundle.containsKey("initialJobTitle")) {
                val initialJobTitle = bundle.getString("initialJobTitle")
                // An absent key quietly yields the empty default, but a key that is present with a
                // null value is treated as a caller error.
                if (initialJobTitle == null) {
                    throw IllegalArgumentException("Argument \"initialJobTitle\" is marked as non-null but was passed a null value.")
                } else {
                    __initialJobTitle = initialJobTitle
                }
            } else {
                __initialJobTitle = ""
            }
            val __fromPreferences : Boolean
            __fromPreferences = if (bundle.containsKey("fromPreferences")) {
                // getBoolean returns false when the stored value is not a boolean, so this path
                // has no null case to reject.
                val fromPreferences = bundle.getBoolean("fromPreferences")
                fromPreferences
            } else {
                false
            }
            return JobTitleSearchFragmentArgs(__initialJobTitle, __fromPreferences)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): JobTitleSearchFragmentArgs {
            val __initialJobTitle : String?
            if (savedStateHandle.contains("initialJobTitle")) {
                // The handle read is unchecked, so a non-String value stored under this key would
                // fail only later, at the cast.
                __initialJobTitle = savedStateHandle["initialJobTitle"]
                if (__initialJobTitle == null) {
                    throw IllegalArgumentException("Argument \"initialJobTitle\" is marked as non-null but was passed a null value")
                }
            } else {
                __initialJobTitle = ""
            }
            val __fromPreferences : Boolean?
            __fromPreferences = if (savedStateHandle.contains("fromPreferences")) {
                // A SavedStateHandle can hold a null Boolean, which the Bundle path cannot, so
                // null is checked and rejected here.
                val fromPreferences : Boolean? = savedStateHandle["fromPreferences"]
                if (fromPreferences == null) {
                    throw IllegalArgumentException("Argument \"fromPreferences\" of type boolean does not support null values")
                }
                fromPreferences
            } else {
                false
            }
            return JobTitleSearchFragmentArgs(__initialJobTitle, __fromPreferences)
        }
    }
}
