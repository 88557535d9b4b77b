/*
 * Contract for the saved-jobs screen: a stream of job-card data, a fetch trigger, a lookup of a
 * job by listing key, and a screen-appearance hook.
 */
package com.valsatix.android.features.savedjobs

import com.valsatix.android.core.Lce
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.jobcards.JobCardsData
import kotlinx.coroutines.flow.Flow

interface SavedJobsUseCase {
    val savedJobCardsData: Flow<Lce<JobCardsData>>

    suspend fun fetch(requestToken: String? = null)

    suspend fun job(listingVersionKey: String): Job?

    suspend fun onScreenAppears()
}
