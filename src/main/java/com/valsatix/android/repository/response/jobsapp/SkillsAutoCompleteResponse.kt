package com.valsatix.android.repository.response.jobsapp

import com.google.gson.annotations.SerializedName

/**
 * The skills matching a typed prefix, best first.
 */
data class SkillsAutoCompleteResponse(
    @SerializedName("skills")
    val skills: List<String> = emptyList(),
)
