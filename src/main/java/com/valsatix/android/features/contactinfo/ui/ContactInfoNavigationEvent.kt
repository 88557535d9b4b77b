/*
 * Closed set of navigation targets for the contact info screen, so an exhaustive when over it
 * needs no else branch.
 */
package com.valsatix.android.features.contactinfo.ui

import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.ResumeStatus
import com.valsatix.android.repository.response.AppliedJobResponse

sealed class ContactInfoNavigationEvent {

    data class GoToResumeOptions(
        val userLoggedIn: Boolean,
        val job: Job? = null,
        val origin: String? = null,
    ) : ContactInfoNavigationEvent()

    /**
     * Unlike resume options, job and apply response are required here; only resume status may be
     * null.
     */
    data class GoToAfterApply(
        val job: Job,
        val response: AppliedJobResponse,
        val resumeStatus: ResumeStatus?,
    ) : ContactInfoNavigationEvent()
}
