package com.valsatix.android.features.jobcards.views.jobactions

/**
 * Represents the origin of a job card.
 */
enum class JobSource {
    /**
     * Reordering or renaming constants changes ordinal and name values used elsewhere.
     */
    SUGGESTED_JOBS, SAVED_JOBS, JOB_DETAILS_TOP, JOB_DETAILS_BOTTOM, EXTERNAL_JOB, SEARCH_RESULTS
}
