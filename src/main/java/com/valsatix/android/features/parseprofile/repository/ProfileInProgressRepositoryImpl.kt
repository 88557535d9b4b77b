/*
 * Holds the in-progress profile, job, mode and skipped info as in-memory state flows, so each read
 * property returns the latest saved value and collectors see every change. A separate map pairs
 * skill names with types, and taking a type removes its entry, so each type is handed out once.
 * clear resets the four flows to their starting values but leaves the skill map untouched.
 */
package com.valsatix.android.features.parseprofile.repository

import com.valsatix.android.features.parseprofile.ParseToProfileSkippedInfo
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.Profile
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class ProfileInProgressRepositoryImpl @Inject constructor() : ProfileInProgressRepository {

    override val modeFlow = MutableStateFlow(ProgressMode.UNINITIALIZED)

    override val profileFlow = MutableStateFlow(Profile())

    override val skippedInfoFlow = MutableStateFlow(ParseToProfileSkippedInfo())

    override val jobFlow = MutableStateFlow<Job?>(null)

    private val skillTypes: HashMap<String, String> = hashMapOf()

    override val job get() = jobFlow.value

    override val mode get() = modeFlow.value

    override val profile get() = profileFlow.value

    override val skippedInfo get() = skippedInfoFlow.value

    override fun addSkill(skill: String, type: String) {
        skillTypes[skill] = type
    }

    /**
     * Returns null when the skill was never added or was already taken, so a second call for the
     * same skill yields null.
     */
    override fun takeSkillType(skill: String) = skillTypes.remove(skill)

    override suspend fun clear() {
        modeFlow.emit(ProgressMode.UNINITIALIZED)
        profileFlow.emit(Profile())
        skippedInfoFlow.emit(ParseToProfileSkippedInfo())
        jobFlow.emit(null)
    }

    override suspend fun saveJob(job: Job?) {
        jobFlow.emit(job)
    }

    override suspend fun saveMode(mode: ProgressMode) {
        modeFlow.emit(mode)
    }

    override suspend fun saveProfile(profile: Profile) {
        profileFlow.emit(profile)
    }

    override suspend fun saveSkippedInfo(skippedInfo: ParseToProfileSkippedInfo) {
        skippedInfoFlow.emit(skippedInfo)
    }
}
