/*
 * Two causes of an empty list, so its card can tell them apart.
 */
package com.valsatix.android.pojos.jobcards

/**
 * Why a job list shows its empty card: it failed to load, or it loaded with no jobs.
 */
enum class EmptyListReason {
    ERROR,
    NO_RESULTS,
}
