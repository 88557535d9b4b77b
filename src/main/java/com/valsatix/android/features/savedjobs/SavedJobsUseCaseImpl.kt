/*
 * Serves saved jobs by handing fetches to the job listings repository and combining its
 * saved-listings flow with the profile state into job-card data. onScreenAppears fetches only when
 * no saved listings are loaded yet. fetch ignores calls made while an earlier fetch is still
 * running.
 */
package com.valsatix.android.features.savedjobs

import com.valsatix.android.core.Lce
import com.valsatix.android.core.ext.coroutine.combine
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.features.joblistingsdata.JobListingsMapper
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
class SavedJobsUseCaseImpl @Inject constructor(
    private val jobListingsRepository: JobListingsRepository,
    private val profileRepository: ProfileRepository,
    internal val loginRepository: LoginRepository,
) : SavedJobsUseCase {
    /**
     * Set only while fetch is suspended in fetchSavedJobs. Both fetch and onScreenAppears read it
     * to avoid starting a second request.
     */
    private var fetching = false

    override suspend fun fetch(requestToken: String?) {
        if (fetching) return
        fetching = true
        jobListingsRepository.fetchSavedJobs(requestToken)
        fetching = false
    }

    /**
     * This is a getter, so each read builds a new combined flow. Each emission reads the login
     * state again and maps with the insights component hidden and the saved-jobs holder flag set.
     */
    override val savedJobCardsData: Flow<Lce<JobCardsData>>
        get() = combine(
            jobListingsRepository.savedJobListingsFlow,
            profileRepository.profileState,
        ).map { (lce, profile) ->
            JobListingsMapper.mapToLceJobCardsData(
                data = lce,
                profile = profile,
                userLoggedIn = loginRepository.isUserLoggedIn(),
                showInsightsComponent = false,
                holderSavedJobs = true,
            )
        }

    /**
     * Reads only the current value and never triggers a fetch. It returns null while the flow
     * holds no value yet.
     */
    override suspend fun job(listingVersionKey: String): Job? =
        jobListingsRepository.savedJobListingsFlow.value?.findJob(listingVersionKey)

    override suspend fun onScreenAppears() {
        // Once any value is present, later appearances of the screen do not fetch again.
        if (!fetching && jobListingsRepository.savedJobListingsFlow.value == null) {
            fetch()
        }
    }
}
