/*
 * Declares the suspend lookups behind typed-in suggestions; each reports success or failure as a
 * Result instead of throwing.
 */
package com.valsatix.android.repository

import com.valsatix.android.pojos.LocationAutoComplete

/**
 * Suggestions for what the user is typing: job titles, locations and skills.
 */
interface AutoCompleteRepository {
    suspend fun getJobTitles(query: String): Result<List<String>>
    suspend fun getLocations(query: String): Result<List<LocationAutoComplete>>
    suspend fun getSkills(query: String): Result<List<String>>
}
