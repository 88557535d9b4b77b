/*
 * The abstraction through which profile editors search skills, as a suspend call.
 */
package com.valsatix.android.features.parseprofile.repository

/**
 * Source of skill names matching what the user types, best first.
 */
interface SkillsRepository {
    suspend fun searchSkills(query: String): List<String>
}
