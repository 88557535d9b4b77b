/*
 * State for the saved-jobs screen. By default the list type is SAVED_JOBS and the data starts as
 * Lce.Loading.
 */
package com.valsatix.android.features.savedjobs

import com.valsatix.android.core.Lce
import com.valsatix.android.pojos.jobcards.JobCardsData
import com.valsatix.android.pojos.jobcards.JobCardsState
import com.valsatix.android.pojos.jobcards.JobsListType

data class SavedJobsState(
    override val jobsListType: JobsListType = JobsListType.SAVED_JOBS,
    override val data: Lce<JobCardsData> = Lce.Loading,
) : JobCardsState
