/*
 * Holds the string list that Gson reads from the JSON "licenses" field.
 */
package com.valsatix.android.repository.response.jobsapp

import com.google.gson.annotations.SerializedName

data class LicenseAutoCompleteResponse(
    @SerializedName("licenses")
    val licenses: List<String>
)
