/*
 * Three suspend entry points, one for each kind of editing flow, each taking the profile to edit.
 * Only the parse-to-profile and resume builder flows carry a job, and either may pass null.
 */
package com.valsatix.android.features.parseprofile.repository

import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.Profile

/**
 * Starts a flow of profile editors (parse to profile, resume builder, or one profile subscreen):
 * the profile to edit and the job it is for go into [ProfileInProgressRepository], with the mode
 * that tells each editor where to go next.
 */
interface ProfileWizardManager {

    suspend fun initParseToProfileFlow(profile: Profile, job: Job?)

    suspend fun initProfileSubscreenFlow(profile: Profile)

    suspend fun initResumeBuilderFlow(profile: Profile, job: Job?)
}
