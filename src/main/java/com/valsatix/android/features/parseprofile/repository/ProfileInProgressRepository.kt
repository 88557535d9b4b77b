package com.valsatix.android.features.parseprofile.repository

import com.valsatix.android.features.parseprofile.ParseToProfileSkippedInfo
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.Profile
import kotlinx.coroutines.flow.StateFlow

/**
 * Saved profile and job in progress to communicate it
 * between multiple screens and allows cancelling the flow
 */
interface ProfileInProgressRepository {

    fun addSkill(skill: String, type: String)

    /**
     * Consumes the stored type: returns it once and forgets it, null when none was added.
     */
    fun takeSkillType(skill: String): String?

    suspend fun clear()

    val job: Job?

    val jobFlow: StateFlow<Job?>

    val mode: ProgressMode

    val modeFlow: StateFlow<ProgressMode>

    /**
     * Returns the most recent version of profile that
     * saved in this repository
     */
    val profile: Profile

    val profileFlow: StateFlow<Profile>

    val skippedInfo: ParseToProfileSkippedInfo
    suspend fun saveJob(job: Job?)
    suspend fun saveMode(mode: ProgressMode)
    suspend fun saveProfile(profile: Profile)

    /**
     * Overwrites any previous value; clear() restores the default instance.
     */
    suspend fun saveSkippedInfo(skippedInfo: ParseToProfileSkippedInfo)

    val skippedInfoFlow: StateFlow<ParseToProfileSkippedInfo>
}
