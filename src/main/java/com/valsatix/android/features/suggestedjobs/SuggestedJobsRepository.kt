/*
 * Keeps the suggested-jobs sections in one app-wide state flow that SuggestedJobsViewModel
 * observes. fetch replaces the whole list, fetchMore adds one more page to a single section, and
 * removeJob filters locally without a request. onLogout puts the flow back to null. Requests run
 * on the injected IO dispatcher. Once the state is Content it is never replaced by Loading or
 * Error, so a refresh keeps the loaded sections on screen.
 */
package com.valsatix.android.features.suggestedjobs

import com.valsatix.android.core.Lce
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.repository.CleanableRepository
import com.valsatix.android.repository.api.jobsapp.SuggestedJobsApi
import com.valsatix.android.repository.response.jobsapp.JobsResponseSection
import com.valsatix.android.runtime.modules.IoDispatcher
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The signed-in contact's suggested jobs (POST suggested-jobs/contact/{id}), in sections. A signed
 * out user has none: the list is empty.
 */
@Singleton
class SuggestedJobsRepository @Inject constructor(
    private val api: SuggestedJobsApi,
    private val loginRepository: LoginRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CleanableRepository {

    private val _sectionsFlow = MutableStateFlow<Lce<List<JobsResponseSection>>?>(null)

    /** Null until the first fetch starts. */
    val sectionsFlow: StateFlow<Lce<List<JobsResponseSection>>?> = _sectionsFlow.asStateFlow()

    /**
     * Fetches the first page again; a failure shows as an error only when nothing was loaded.
     */
    suspend fun fetch(recentJobListingKey: String? = null) = withContext(dispatcher) {
        val contactId = loginRepository.getContact()?.contactId
        if (contactId == null) {
            _sectionsFlow.value = Lce.Content(emptyList())
            return@withContext
        }
        // Loading shows only when the state is null, Loading or Error. A refresh over loaded
        // sections leaves them visible until the answer arrives.
        if (_sectionsFlow.value !is Lce.Content) _sectionsFlow.value = Lce.Loading
        runCatching { api.suggestedJobs(contactId, recentlyViewedJobListingKey = recentJobListingKey) }
            .onSuccess { _sectionsFlow.value = Lce.Content(it.sections) }
            .onFailure {
                Timber.e(it, "fetch_suggested_jobs_error")
                // When sections are already loaded, a failed refresh is only logged and the old
                // list stays.
                if (_sectionsFlow.value !is Lce.Content) _sectionsFlow.value = Lce.Error(it)
            }
    }

    /**
     * Appends the next page of the section whose token is continueFrom to that section.
     */
    suspend fun fetchMore(continueFrom: String) = withContext(dispatcher) {
        val contactId = loginRepository.getContact()?.contactId ?: return@withContext
        // Paging needs loaded sections. While the state is null, Loading or Error, a load-more
        // request does nothing.
        val current = (_sectionsFlow.value as? Lce.Content)?.value ?: return@withContext
        val section = current.firstOrNull { it.token == continueFrom } ?: return@withContext
        runCatching { api.suggestedJobs(contactId, continueFrom = continueFrom) }
            .onSuccess { response ->
                val page = response.sections.firstOrNull { it.uniqueId == section.uniqueId } ?: response.sections.firstOrNull()
                // The page is the response section with the same uniqueId, or else the response's
                // first section. If the response has no sections, page is null, nothing is
                // appended and the section's token becomes null.
                _sectionsFlow.update { state ->
                    val latest = (state as? Lce.Content)?.value ?: return@update state
                    Lce.Content(
                        latest.map {
                            // The token must still equal continueFrom. So when two requests for
                            // the same token both succeed, only the first to land appends.
                            if (it.uniqueId == section.uniqueId && it.token == continueFrom) {
                                // For example, 10 jobs with token A plus a page of 8 jobs with
                                // token B gives 18 jobs with token B.
                                it.copy(jobs = it.jobs + page?.jobs.orEmpty(), token = page?.token)
                            } else {
                                it
                            }
                        }
                    )
                }
            }
            .onFailure { Timber.e(it, "fetch_more_suggested_jobs_error") }
    }

    /** Drops the job from every section, as when it was dismissed. */
    fun removeJob(listingVersionKey: String) {
        val current = (_sectionsFlow.value as? Lce.Content)?.value ?: return
        _sectionsFlow.value = Lce.Content(
            current.map { section -> section.copy(jobs = section.jobs.filterNot { it.listingVersionKey == listingVersionKey }) }
        )
    }

    override fun onLogout() {
        // Null again, so the next SuggestedJobsViewModel.onStart fetches afresh.
        _sectionsFlow.value = null
    }
}
