/*
 * Gson-mapped poll body that holds only the optional fixture, which is null by default.
 */
package com.valsatix.android.features.instantinterview.repository

import com.google.gson.annotations.SerializedName

data class PollRequest(
    @SerializedName("fixture") val fixture: Fixture? = null,
)
