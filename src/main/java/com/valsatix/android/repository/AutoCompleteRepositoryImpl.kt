/*
 * Answers each suggestion lookup by awaiting an Rx call of AutoCompleteApi on the injected IO
 * dispatcher and wrapping the outcome in a Result.
 */
package com.valsatix.android.repository

import com.valsatix.android.pojos.LocationAutoComplete
import com.valsatix.android.repository.api.jobsapp.AutoCompleteApi
import com.valsatix.android.runtime.modules.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class AutoCompleteRepositoryImpl @Inject constructor(
    private val api: AutoCompleteApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : AutoCompleteRepository {

    override suspend fun getJobTitles(query: String): Result<List<String>> = withContext(dispatcher) {
        // await suspends until the Rx source emits; an error it signals, such as a failed request,
        // becomes a failed Result instead of an exception.
        runCatching { api.autoCompleteJobSearches(query).await().completions }
    }

    override suspend fun getLocations(query: String): Result<List<LocationAutoComplete>> = withContext(dispatcher) {
        runCatching { api.autoCompleteLocations(query).await().completions }
    }

    override suspend fun getSkills(query: String): Result<List<String>> = withContext(dispatcher) {
        // Skills are read from the response's skills field rather than completions.
        runCatching { api.autoCompleteSkills(query).await().skills }
    }
}
