/*
 * Gson shape of the answer for one stored preference.
 */
package com.valsatix.android.features.login.repository

import com.google.gson.annotations.SerializedName

/**
 * One stored contact preference, as GET contact/preference/{key} answers it.
 */
data class PreferenceResponse(
    @SerializedName("preference")
    val preference: Preference? = null,
) {
    /**
     * Every field defaults to null, so a missing preference, key or value reads as null instead of
     * failing.
     */
    data class Preference(
        @SerializedName("pref_key")
        val prefKey: String? = null,
        @SerializedName("pref_value")
        val prefValue: String? = null,
    )
}
