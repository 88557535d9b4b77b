/*
 * Carries the screen's arguments in a Bundle under fixed keys. toBundle and fromBundle use the
 * same keys and defaults, so a round trip yields an equal object.
 */
package com.valsatix.android.features.autocomplete

import android.os.Bundle
import androidx.navigation.NavArgs

/** The autocomplete screen's navigation arguments. */
data class AutoCompleteFragmentArgs(
    val type: AutoCompleteType,
    val initialText: String = "",
    val topBarType: AutoCompleteTopBarType = AutoCompleteTopBarType.BACK,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putSerializable("type", type)
        putString("initialText", initialText)
        putSerializable("topBarType", topBarType)
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): AutoCompleteFragmentArgs {
            // Set so the serialized enum values in the bundle can be read back.
            bundle.classLoader = AutoCompleteFragmentArgs::class.java.classLoader
            // Only "type" is required: a missing or wrongly typed value throws, while the other
            // two arguments fall back to their defaults.
            val type = bundle.getSerializable("type") as? AutoCompleteType
                ?: throw IllegalArgumentException("Argument \"type\" is missing and does not have an android:defaultValue")
            return AutoCompleteFragmentArgs(
                type = type,
                initialText = bundle.getString("initialText") ?: "",
                topBarType = bundle.getSerializable("topBarType") as? AutoCompleteTopBarType ?: AutoCompleteTopBarType.BACK,
            )
        }
    }
}
