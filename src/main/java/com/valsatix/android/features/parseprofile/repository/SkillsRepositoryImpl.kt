/*
 * Implements SkillsRepository with SkillsApi, running on the injected IO dispatcher.
 */
package com.valsatix.android.features.parseprofile.repository

import com.valsatix.android.runtime.modules.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SkillsRepositoryImpl @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val api: SkillsApi,
) : SkillsRepository {

    /** A blank query asks nothing of the server. */
    override suspend fun searchSkills(query: String): List<String> = withContext(dispatcher) {
        // The query is trimmed before sending, so " kot " goes out as "kot". Only the response's
        // skills list is returned, and API errors reach the caller.
        if (query.isBlank()) emptyList() else api.searchSkills(query.trim()).skills
    }
}
