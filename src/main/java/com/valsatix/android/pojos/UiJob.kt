/*
 * Lets job cards and job pages share the action logic in UiJobKt through one contract.
 */
package com.valsatix.android.pojos

import com.valsatix.android.pojos.qualificationgrades.UiQualificationGrade

/**
 * A job as a screen shows it: the job itself plus what the screen knows about the user.
 */
interface UiJob {
    val job: Job
    val userLoggedIn: Boolean
    val uiQualificationGrade: UiQualificationGrade?
}
