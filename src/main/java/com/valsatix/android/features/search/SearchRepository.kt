/*
 * Holds one results state for the search screen and updates it from SearchApi on the IO
 * dispatcher. search replaces everything with Loading, then Content or Error. fetchMore appends a
 * page to one section, and removeJob filters a job out of every section. Collectors observe every
 * change through resultsFlow, and searchCount ties each page request to the search it began under.
 */
package com.valsatix.android.features.search

import com.valsatix.android.core.Lce
import com.valsatix.android.pojos.SearchParams
import com.valsatix.android.repository.response.jobsapp.JobsResponseSection
import com.valsatix.android.runtime.modules.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The results of the search screen's current search, in sections; a section's token pages on.
 */
class SearchRepository @Inject constructor(
    private val api: SearchApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {
    private val _resultsFlow = MutableStateFlow<Lce<List<JobsResponseSection>>?>(null)

    /** Null until the first search. */
    val resultsFlow: StateFlow<Lce<List<JobsResponseSection>>?> = _resultsFlow.asStateFlow()

    /** Counts the searches, so that a next page of an earlier search stays out of a later one. */
    private var searchCount = 0

    /**
     * The count goes up first, so a page request already in flight sees a changed count and drops
     * its result.
     */
    suspend fun search(params: SearchParams) = withContext(dispatcher) {
        searchCount++
        _resultsFlow.value = Lce.Loading
        // A failure becomes an Error that holds the throwable; by then the earlier results have
        // already been replaced by Loading.
        runCatching { fetch(params, null) }
            .onSuccess { _resultsFlow.value = Lce.Content(it.sections) }
            .onFailure {
                Timber.e(it, "search_error")
                _resultsFlow.value = Lce.Error(it)
            }
    }

    /**
     * Appends the next page of the section whose token is continueFrom to that section.
     */
    suspend fun fetchMore(params: SearchParams, continueFrom: String) = withContext(dispatcher) {
        // This does nothing unless results are showing and some section still holds this token, so
        // there is no request while loading, after an error, or for a token an earlier page
        // already used.
        val current = (_resultsFlow.value as? Lce.Content)?.value ?: return@withContext
        val section = current.firstOrNull { it.token == continueFrom } ?: return@withContext
        // The count is captured before the network call; if it differs afterwards, a new search
        // started in the meantime.
        val search = searchCount
        // A failed page is only logged, and the section keeps its token, so reaching the bottom
        // again can retry.
        runCatching { fetch(params, continueFrom) }
            .onSuccess { response ->
                val page = response.sections.firstOrNull { it.uniqueId == section.uniqueId } ?: response.sections.firstOrNull()
                // update works on the latest state atomically, so a removeJob or another page
                // applied during the call is not overwritten.
                _resultsFlow.update { state ->
                    val latest = (state as? Lce.Content)?.value?.takeIf { search == searchCount } ?: return@update state
                    // The token is checked again against the latest list; if a page for this
                    // section already landed, the token has moved on and this page is dropped.
                    val target = latest.firstOrNull { it.uniqueId == section.uniqueId && it.token == continueFrom }
                        ?: return@update state
                    // For example, a section of 20 jobs with token A and a page of 10 jobs with
                    // token B gives 30 jobs and token B. A null page token, or no page at all,
                    // leaves the section without a token, and then onBottomReached fetches nothing
                    // for it.
                    val merged = target.copy(jobs = target.jobs + page?.jobs.orEmpty(), token = page?.token)
                    Lce.Content(latest.map { if (it.uniqueId == section.uniqueId) merged else it })
                }
            }
            .onFailure { Timber.e(it, "search_more_error") }
    }

    /** Drops the job from the results, as when it was dismissed. */
    fun removeJob(listingVersionKey: String) {
        // This is a no-op unless results are showing; it is not a suspend function, so it runs on
        // the caller's thread.
        val current = (_resultsFlow.value as? Lce.Content)?.value ?: return
        _resultsFlow.value = Lce.Content(
            current.map { section -> section.copy(jobs = section.jobs.filterNot { it.listingVersionKey == listingVersionKey }) }
        )
    }

    /**
     * Turns the params into form fields, and null fields are left out. A blank location, and a
     * daysAgo or radius of zero or less, become null; for example, a date filter with daysAgo 0
     * sends no days_ago. The employment type is sent as its name in lowercase.
     */
    private suspend fun fetch(params: SearchParams, continueFrom: String?) = api.search(
        keyword = params.keyword,
        location = params.location?.ifBlank { null },
        daysAgo = params.dateSearchFilter.daysAgo.takeIf { it > 0 },
        radius = params.distanceSearchFilter.queryParam.takeIf { it > 0 },
        minSalary = params.minSalary,
        employmentType = params.employmentType?.name?.lowercase(),
        continueFrom = continueFrom,
    )
}
