/*
 * Declares the signed-in user's job state as StateFlows for screens to observe, with suspend calls
 * that fetch it, change it on the backend or adjust it locally. Results arrive through the flows,
 * except apply and saveJob, which tell the caller whether the backend accepted the request.
 */
package com.valsatix.android.repository

import com.valsatix.android.pojos.Job
import com.valsatix.android.repository.response.AppliedJobResponse
import kotlinx.coroutines.flow.StateFlow

/**
 * The job lists of the signed-in user (saved, applied), the jobs the user reported, and the job
 * whose details are shown.
 */
interface JobListingsRepository {

    /** Null until the first successful fetch. */
    val savedJobListingsFlow: StateFlow<List<Job>?>

    /** Null until the first successful fetch. */
    val appliedJobListingsFlow: StateFlow<List<Job>?>

    /** The listing version keys of the jobs the user reported, kept across restarts. */
    val reportedJobsFlow: StateFlow<Set<String>>

    /** The job of the job details screen. */
    val jobDetailsFlow: StateFlow<Job?>

    /**
     * Refreshes savedJobListingsFlow; requestToken goes to the backend as a query value and may be
     * null.
     */
    suspend fun fetchSavedJobs(requestToken: String?)

    /**
     * Refreshes appliedJobListingsFlow the same way.
     */
    suspend fun fetchAppliedJobs(requestToken: String?)

    suspend fun setJobDetails(job: Job)

    /** Applies to [job]; null when the application failed. */
    suspend fun apply(job: Job, origin: String?, method: String?): AppliedJobResponse?

    /** The screening questions of the application to [listingKey] are answered. */
    suspend fun markJobApplicationComplete(listingKey: String)

    /**
     * Adds the key to reportedJobsFlow; a key already there changes nothing.
     */
    suspend fun storeReportedJob(listingVersionKey: String)

    /** Hides [job] from the lists at once; the backend is told by DismissJobWorker. */
    suspend fun dismissJob(job: Job)

    /**
     * The saved state of the jobs saved or unsaved since sign-in, by listing version key; lists
     * loaded before show these.
     */
    val savedStateFlow: StateFlow<Map<String, Boolean>>

    /**
     * The jobs applied to since sign-in, by listing version key; lists loaded before show them
     * applied.
     */
    val appliedStateFlow: StateFlow<Map<String, Boolean>>

    /** Saves [job], or unsaves it when save is false; false when the backend refused. */
    suspend fun saveJob(job: Job, save: Boolean): Boolean
}
