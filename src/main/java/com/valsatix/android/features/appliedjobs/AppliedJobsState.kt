/*
 * Holds the applied-jobs screen state as a job cards state, starting in loading with the
 * applied-jobs list type.
 */
package com.valsatix.android.features.appliedjobs

import com.valsatix.android.core.Lce
import com.valsatix.android.pojos.jobcards.JobCardsData
import com.valsatix.android.pojos.jobcards.JobCardsState
import com.valsatix.android.pojos.jobcards.JobsListType

data class AppliedJobsState(
    override val jobsListType: JobsListType = JobsListType.APPLIED_JOBS,
    override val data: Lce<JobCardsData> = Lce.Loading,
) : JobCardsState
