package com.valsatix.android.pojos.jobcards

import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.UiJob
import com.valsatix.android.pojos.qualificationgrades.UiQualificationGrade

/**
 * A job in a job list; showDetails lets a carousel card show pay, benefits and employment type.
 */
data class UiJobCard(
    override val job: Job,
    override val userLoggedIn: Boolean = false,
    override val uiQualificationGrade: UiQualificationGrade? = null,
    val showDetails: Boolean = true,
) : UiJob
