/*
 * Contract for the applied-jobs feature: fetching applied listings, observing them as Lce card
 * data, and looking up one job by key.
 */
package com.valsatix.android.features.appliedjobs

import com.valsatix.android.core.Lce
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.jobcards.JobCardsData
import kotlinx.coroutines.flow.Flow

interface AppliedJobsUseCase {
    suspend fun onScreenAppears()

    val appliedJobCardsData: Flow<Lce<JobCardsData>>

    suspend fun fetch(requestToken: String? = null)

    suspend fun job(listingVersionKey: String): Job?
}
