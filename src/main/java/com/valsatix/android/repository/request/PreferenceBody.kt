package com.valsatix.android.repository.request

import com.google.gson.annotations.SerializedName

/**
 * The body of POST contact/preference/{key}.
 */
data class PreferenceBody(
    @SerializedName("value")
    val value: String,
)
