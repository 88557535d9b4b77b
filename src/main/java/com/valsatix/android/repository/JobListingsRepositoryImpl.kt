/*
 * Keeps the user's job lists, the details job and per-key saved and applied overrides in
 * StateFlows, fills the lists from NewJobApi and patches or refetches them after each successful
 * save, apply or dismissal, so screens update without waiting. Only reported keys go to shared
 * preferences; the rest lives for the process and onLogout resets it. Network calls run on the IO
 * dispatcher, while setJobDetails, dismissJob and storeReportedJob change state on the caller's
 * thread.
 */
package com.valsatix.android.repository

import android.content.Context
import androidx.core.content.edit
import com.valsatix.android.pojos.Job
import com.valsatix.android.repository.api.jobsapp.NewJobApi
import com.valsatix.android.repository.response.AppliedJobResponse
import com.valsatix.android.runtime.modules.IoDispatcher
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

@Singleton
class JobListingsRepositoryImpl @Inject constructor(
    @ApplicationContext context: Context,
    private val api: NewJobApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : JobListingsRepository, CleanableRepository {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private val _savedJobListingsFlow = MutableStateFlow<List<Job>?>(null)
    override val savedJobListingsFlow: StateFlow<List<Job>?> = _savedJobListingsFlow.asStateFlow()

    private val _appliedJobListingsFlow = MutableStateFlow<List<Job>?>(null)
    override val appliedJobListingsFlow: StateFlow<List<Job>?> = _appliedJobListingsFlow.asStateFlow()

    /**
     * A missing preference starts the flow empty; toSet copies the stored set, so the instance
     * SharedPreferences returned is never changed.
     */
    private val _reportedJobsFlow =
        MutableStateFlow<Set<String>>(preferences.getStringSet(KEY_REPORTED_JOBS, null).orEmpty().toSet())
    override val reportedJobsFlow: StateFlow<Set<String>> = _reportedJobsFlow.asStateFlow()

    private val _jobDetailsFlow = MutableStateFlow<Job?>(null)
    override val jobDetailsFlow: StateFlow<Job?> = _jobDetailsFlow.asStateFlow()

    /**
     * Keys dismissed since sign-in; fetch filters them out, so a dismissed job stays hidden even
     * when the backend still lists it.
     */
    private val dismissedJobs = mutableSetOf<String>()

    private val _savedStateFlow = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    override val savedStateFlow: StateFlow<Map<String, Boolean>> = _savedStateFlow.asStateFlow()

    private val _appliedStateFlow = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    override val appliedStateFlow: StateFlow<Map<String, Boolean>> = _appliedStateFlow.asStateFlow()

    override suspend fun fetchSavedJobs(requestToken: String?) = withContext(dispatcher) {
        fetch(_savedJobListingsFlow, "fetch_saved_jobs") { api.savedJobs(requestToken).jobs.orEmpty() }
    }

    override suspend fun fetchAppliedJobs(requestToken: String?) = withContext(dispatcher) {
        fetch(_appliedJobListingsFlow, "fetch_applied_jobs") { api.appliedJobs(requestToken).jobs.orEmpty() }
    }

    /**
     * A failed fetch keeps the list loaded before (null when none was).
     */
    private suspend fun fetch(flow: MutableStateFlow<List<Job>?>, tag: String, request: suspend () -> List<Job>) {
        // runCatching absorbs any error of request, so callers of fetchSavedJobs and
        // fetchAppliedJobs never see one; a null jobs field arrives here as an empty list.
        runCatching { request() }
            .onSuccess { jobs -> flow.value = jobs.filterNot { it.listingVersionKey in dismissedJobs } }
            .onFailure { Timber.e(it, "${tag}_error") }
    }

    override suspend fun setJobDetails(job: Job) {
        _jobDetailsFlow.value = job
    }

    override suspend fun apply(job: Job, origin: String?, method: String?): AppliedJobResponse? =
        withContext(dispatcher) {
            // A failed apply is logged and yields null with no state changed.
            runCatching { api.apply(job.listingKey, origin, method) }
                .onFailure { Timber.e(it, "apply_job_error") }
                .getOrNull()
                ?.also { response ->
                    _appliedStateFlow.value = _appliedStateFlow.value + (job.listingVersionKey to true)
                    // The applied list is refetched only when it was loaded before, so a list
                    // never opened stays null.
                    if (_appliedJobListingsFlow.value != null) fetchAppliedJobs(null)
                    // The details job is replaced by the backend's copy only when the same listing
                    // is on screen, matched by listingKey.
                    if (_jobDetailsFlow.value?.listingKey == job.listingKey) _jobDetailsFlow.value = response.job
                }
        }

    /** The applied list is fetched again, so it shows the application as complete. */
    override suspend fun markJobApplicationComplete(listingKey: String) {
        if (_appliedJobListingsFlow.value != null) fetchAppliedJobs(null)
    }

    override suspend fun storeReportedJob(listingVersionKey: String) {
        val reported = _reportedJobsFlow.value + listingVersionKey
        _reportedJobsFlow.value = reported
        // The whole set is rewritten each time, after memory is updated.
        preferences.edit { putStringSet(KEY_REPORTED_JOBS, reported) }
    }

    override suspend fun dismissJob(job: Job) {
        val key = job.listingVersionKey
        dismissedJobs += key
        // Both loaded lists drop the job at once; a list still null stays null.
        listOf(_savedJobListingsFlow, _appliedJobListingsFlow).forEach { flow ->
            flow.value = flow.value?.filterNot { it.listingVersionKey == key }
        }
    }

    override suspend fun saveJob(job: Job, save: Boolean): Boolean = withContext(dispatcher) {
        val key = job.listingVersionKey
        // save picks POST or DELETE on the same path; state changes only after the call succeeds.
        runCatching { if (save) api.saveJob(key) else api.unsaveJob(key) }
            .onFailure { Timber.e(it, "save_job_error") }
            .onSuccess {
                _savedStateFlow.value = _savedStateFlow.value + (key to save)
                // Saving moves the job, marked saved, to the front after removing any copy with
                // its key: saving B into [A, B] gives [B, A]; unsaving just removes it.
                _savedJobListingsFlow.value = _savedJobListingsFlow.value?.let { saved ->
                    if (save) listOf(job.copy(saved = true)) + saved.filterNot { it.listingVersionKey == key }
                    else saved.filterNot { it.listingVersionKey == key }
                }
                // In the applied list only the saved flag of the matching job changes.
                _appliedJobListingsFlow.value = _appliedJobListingsFlow.value?.map {
                    if (it.listingVersionKey == key) it.copy(saved = save) else it
                }
                _jobDetailsFlow.value?.takeIf { it.listingVersionKey == key }?.let {
                    _jobDetailsFlow.value = it.copy(saved = save)
                }
            }
            .isSuccess
    }

    /**
     * Reported keys survive sign-out, in memory and in preferences.
     */
    override fun onLogout() {
        _savedStateFlow.value = emptyMap()
        _appliedStateFlow.value = emptyMap()
        _savedJobListingsFlow.value = null
        _appliedJobListingsFlow.value = null
        _jobDetailsFlow.value = null
        dismissedJobs.clear()
    }

    companion object {
        private const val PREFERENCES_NAME = "job_listings"
        private const val KEY_REPORTED_JOBS = "reported_jobs"
    }
}
