/*
 * Retrofit call for skill autocomplete; the typed text is sent as the prefix query, for example
 * autocomplete/skills?prefix=kot.
 */
package com.valsatix.android.features.parseprofile.repository

import com.valsatix.android.repository.response.jobsapp.SkillsAutoCompleteResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Skill suggestions for a typed prefix (JobsApp Retrofit).
 */
interface SkillsApi {
    @GET("autocomplete/skills")
    suspend fun searchSkills(@Query("prefix") prefix: String): SkillsAutoCompleteResponse
}
