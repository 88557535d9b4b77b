package com.valsatix.android.pojos

import com.valsatix.android.pojos.qualificationgrades.UiQualificationGrade

/**
 * The job a job page shows.
 */
data class UiJobDetails(
    override val job: Job,
    override val userLoggedIn: Boolean = false,
    override val uiQualificationGrade: UiQualificationGrade? = null,
) : UiJob
