/*
 * A screen's state names its list type and wraps its cards in Lce.
 */
package com.valsatix.android.pojos.jobcards

import com.valsatix.android.core.Lce

/**
 * The state every job list screen shares.
 */
interface JobCardsState {
    val jobsListType: JobsListType
    val data: Lce<JobCardsData>
}
