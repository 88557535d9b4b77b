/*
 * Gson-mapped poll reply carrying a ready flag and a next_poll_seconds integer.
 */
package com.valsatix.android.features.instantinterview.repository

import com.google.gson.annotations.SerializedName

data class PollResponse(
    @SerializedName("ready") val ready: Boolean,
    @SerializedName("next_poll_seconds") val nextPollSeconds: Int,
)
