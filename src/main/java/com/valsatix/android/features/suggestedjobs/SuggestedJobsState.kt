/*
 * Carries the suggested-jobs list state: the list type, Lce data that starts as Loading, and an
 * optional recent listing key, with a fixed string resource as the logged-out title.
 */
package com.valsatix.android.features.suggestedjobs

import com.valsatix.android.R
import com.valsatix.android.core.Lce
import com.valsatix.android.pojos.jobcards.JobCardsData
import com.valsatix.android.pojos.jobcards.JobCardsState
import com.valsatix.android.pojos.jobcards.JobsListType

data class SuggestedJobsState(
    override val jobsListType: JobsListType = JobsListType.SUGGESTED_JOBS,
    override val data: Lce<JobCardsData> = Lce.Loading,
    val recentJobListingKey: String? = null,
    ) : JobCardsState {
    val loggedOutSectionTitle = R.string.suggested_jobs_header
}
