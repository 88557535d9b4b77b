/*
 * One constant per job list, as reported by JobCardsState's jobsListType.
 */
package com.valsatix.android.pojos.jobcards

/**
 * The job lists that render job cards.
 */
enum class JobsListType {
    SUGGESTED_JOBS,
    EXPLORE,
    SAVED_JOBS,
    APPLIED_JOBS,
    SEARCH_RESULTS,
}
