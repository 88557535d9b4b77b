package com.valsatix.android.repository.response.jobsapp

import com.google.gson.annotations.SerializedName

/**
 * The job titles (searches) matching a typed prefix, best first.
 */
data class AutoCompleteJobSearchResponse(
    @SerializedName("completions")
    val completions: List<String> = emptyList(),
)
