package com.valsatix.android.pojos.jobcards

/**
 * What a job list shows: its sections, and whether to ask for a resume above them.
 */
data class JobCardsData(
    val sectionModels: List<JobCardsSection> = emptyList(),
    val askForResume: Boolean = false,
)
