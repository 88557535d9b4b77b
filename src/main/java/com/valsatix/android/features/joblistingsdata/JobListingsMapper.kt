package com.valsatix.android.features.joblistingsdata

import com.valsatix.android.core.Lce
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.jobcards.JobCardsData
import com.valsatix.android.pojos.jobcards.JobCardsSection
import com.valsatix.android.pojos.jobcards.UiJobCard
import com.valsatix.android.repository.response.jobsapp.JobsResponseSection

/**
 * Turns job lists into the sections the job card lists show.
 */
object JobListingsMapper {
    /**
     * A list not loaded yet (null) is loading; a loaded list is one section of its cards. In the
     * saved jobs list (holderSavedJobs) every job shows as saved. profile and showInsightsComponent
     * are for the qualification insights, which no card gets: a Job here carries no grade.
     */
    fun mapToLceJobCardsData(
        data: List<Job>?,
        profile: Profile?,
        userLoggedIn: Boolean,
        showInsightsComponent: Boolean,
        holderSavedJobs: Boolean = false,
    ): Lce<JobCardsData> {
        val jobs = data ?: return Lce.Loading
        val cards = jobs.map { job ->
            UiJobCard(
                job = if (holderSavedJobs) job.copy(saved = true) else job,
                userLoggedIn = userLoggedIn,
            )
        }
        val sectionId = if (holderSavedJobs) "saved_jobs" else "jobs"
        return Lce.Content(JobCardsData(listOf(JobCardsSection(uniqueId = sectionId, jobCards = cards))))
    }

    /**
     * The backend's sections as card sections; savedState overrides the saved flag of the jobs
     * saved or unsaved since they were fetched, appliedState the applied flag of the jobs applied
     * to since.
     */
    fun mapSections(
        sections: List<JobsResponseSection>,
        userLoggedIn: Boolean,
        savedState: Map<String, Boolean> = emptyMap(),
        appliedState: Map<String, Boolean> = emptyMap(),
    ): JobCardsData = JobCardsData(
        sections.map { section ->
            JobCardsSection(
                uniqueId = section.uniqueId,
                title = section.title,
                subtitle = section.subtitle,
                description = section.description,
                orthogonal = section.orthogonal,
                jobCards = section.jobs.map { job ->
                    val saved = savedState[job.listingVersionKey] ?: job.saved
                    val applied = appliedState[job.listingVersionKey] ?: job.applied
                    UiJobCard(job = job.copy(saved = saved, applied = applied), userLoggedIn = userLoggedIn)
                },
                token = section.token,
            )
        }
    )
}
