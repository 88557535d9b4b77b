/*
 * Loads the user's applied job listings through the job listings repository and exposes them as
 * card data. The card flow pairs the repository's applied listings with the profile state and maps
 * each pair into Lce card data. fetch and onScreenAppears share one fetching flag. job reads the
 * latest cached list directly instead of collecting the flow.
 */
package com.valsatix.android.features.appliedjobs

import com.valsatix.android.core.Lce
import com.valsatix.android.core.ext.coroutine.combine
import com.valsatix.android.features.joblistingsdata.JobListingsMapper
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.findJob
import com.valsatix.android.pojos.jobcards.JobCardsData
import com.valsatix.android.repository.JobListingsRepository
import com.valsatix.android.repository.ProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@ExperimentalCoroutinesApi
class AppliedJobsUseCaseImpl
    @Inject
    constructor(
        private val jobListingsRepository: JobListingsRepository,
        private val loginRepository: LoginRepository,
        private val profileRepository: ProfileRepository,
    ) : AppliedJobsUseCase {
        // Set while a fetch is running so overlapping fetches are skipped.
        private var fetching = false

        // The flag is cleared only after fetchAppliedJobs returns, so calls made in the meantime
        // return at once and are not queued.
        override suspend fun fetch(requestToken: String?) {
            if (!fetching) {
                fetching = true
                jobListingsRepository.fetchAppliedJobs(requestToken)
                fetching = false
            }
        }

        // Each access builds a new flow, and isUserLoggedIn is read again for every emitted pair.
        override val appliedJobCardsData: Flow<Lce<JobCardsData>>
            get() =
                jobListingsRepository.appliedJobListingsFlow
                    .combine(profileRepository.profileState)
                    .map { (jobListState, profileState) ->
                        JobListingsMapper.mapToLceJobCardsData(jobListState, profileState, loginRepository.isUserLoggedIn, false)
                    }

        // Returns null while the cached list value is null, so no job is found before a fetch has
        // filled it.
        override suspend fun job(listingVersionKey: String): Job? =
            jobListingsRepository.appliedJobListingsFlow.value
                ?.let { it.findJob(listingVersionKey) }

        override suspend fun onScreenAppears() {
            // Fetches only once per empty cache, so later appearances reuse the loaded list and
            // pass no request token.
            if (!fetching && jobListingsRepository.appliedJobListingsFlow.value == null) {
                fetch()
            }
        }
    }
