/*
 * Declares suspending lookups of degree names, filtered by a query or all.
 */
package com.valsatix.android.features.profile.feature.education.repository

interface DegreeRepository {
    suspend fun searchDegrees(query: String): List<String>
    suspend fun getDegrees(): List<String>
}
