package com.valsatix.android.features.suggestedjobs.usecases

/** The suggested jobs as other features ask for them. */
interface SuggestedJobsUseCase {
    /** Fetches the suggested jobs again, e.g. once the onboarding answers changed them. */
    suspend fun refreshSuggestedJobs()
}
