/*
 * Starts one of three wizard flows by resetting the shared progress repository and seeding it with
 * the given profile, job and mode, replacing whatever an earlier flow left there.
 */
package com.valsatix.android.features.parseprofile.repository

import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.Profile
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProfileWizardManagerImpl @Inject constructor(
    private val progressRepository: ProfileInProgressRepository,
) : ProfileWizardManager {

    /**
     * Mode is saved last, after clear has set it to UNINITIALIZED, so a started mode appears only
     * once profile and job are in place.
     */
    private suspend fun initFlow(profile: Profile, job: Job?, internalMode: ProgressMode) {
        progressRepository.clear()
        progressRepository.saveProfile(profile)
        progressRepository.saveJob(job)
        progressRepository.saveMode(internalMode)
    }

    override suspend fun initParseToProfileFlow(profile: Profile, job: Job?) {
        initFlow(profile, job, ProgressMode.PARSE_TO_PROFILE)
    }

    override suspend fun initProfileSubscreenFlow(profile: Profile) {
        initFlow(profile, null, ProgressMode.PROFILE_SUBSCREEN)
    }

    override suspend fun initResumeBuilderFlow(profile: Profile, job: Job?) {
        initFlow(profile, job, ProgressMode.RESUME_BUILDER)
    }
}
