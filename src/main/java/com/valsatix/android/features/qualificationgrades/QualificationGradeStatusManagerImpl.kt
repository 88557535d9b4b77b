/*
 * Works out whether a user's qualification grade is pending, eligible or not eligible, and
 * schedules the grade-ready notification. The latest profile from ProfileRepository decides
 * eligibility and which source of truth applies. The resume is used when present, and otherwise
 * the profile. Each recorded edit stores a timestamp for its source in private SharedPreferences.
 * A grade counts as pending while less than the processing period from
 * QualificationGradeRepository has passed since that timestamp. A notification is scheduled only
 * when the edited source is the current source of truth.
 */
package com.valsatix.android.features.qualificationgrades

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.valsatix.android.core.util.DateTimeUtil
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.qualificationgrades.QualificationGradeSourceOfTruth
import com.valsatix.android.pojos.qualificationgrades.QualificationGradeStatus
import com.valsatix.android.repository.ProfileRepository
import com.valsatix.android.utility.TimeProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

class QualificationGradeStatusManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val clock: TimeProvider,
    private val profileRepository: ProfileRepository,
    private val qualificationGradeRepository: QualificationGradeRepository,
    private val timeProvider: TimeProvider,
    private val workManager: WorkManager
) : QualificationGradeStatusManager {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(
            QualificationGradeStatusManagerImpl::class.java.simpleName,
            Context.MODE_PRIVATE
        )

    /**
     * Example: with the default 3,600,000 ms period and an edit 1,800,000 ms ago, the difference
     * is below the period, so the result is true. With no stored timestamp the result is false.
     */
    private fun isWithinProcessingWindow(sourceOfTruth: QualificationGradeSourceOfTruth) =
        getLastUpdateTimestamp(sourceOfTruth)
            ?.let { clock.currentMillis() - it < getProcessingPeriodMillis() }
            ?: false

    private fun getLastUpdateTimestamp(sourceOfTruth: QualificationGradeSourceOfTruth): Long? {
        val key = when (sourceOfTruth) {
            QualificationGradeSourceOfTruth.PROFILE -> KEY_PROFILE_UPDATE_TIMESTAMP
            QualificationGradeSourceOfTruth.RESUME -> KEY_RESUME_UPDATE_TIMESTAMP
        }
        // Long.MAX_VALUE serves as the "never recorded" default, and it is mapped to null.
        return sharedPreferences.getLong(key, Long.MAX_VALUE).takeIf { it != Long.MAX_VALUE }
    }

    private fun sourceOfTruthFor(profile: Profile) = when {
        profile.resume != null -> QualificationGradeSourceOfTruth.RESUME
        else -> QualificationGradeSourceOfTruth.PROFILE
    }

    /**
     * The notification is timed from the 8 AM to 8 PM window, the current time and the processing
     * period. Errors are logged and swallowed, so recording an edit never throws from here.
     */
    private fun scheduleGradeNotification() {
        try {
            val windowStartMins = DateTimeUtil.parse12HourFormat("08:00 AM")
            val windowEndMins = DateTimeUtil.parse12HourFormat("08:00 PM")
            val initialDelay = DateTimeUtil.getDelayWithinTimeWindow(
                windowStartMins,
                windowEndMins,
                timeProvider.currentMillis(),
                getProcessingPeriodMillis()
            )
            // Unique work with REPLACE means a newer edit cancels any notification still waiting
            // and schedules it again.
            workManager.enqueueUniqueWork(
                QualificationGradeStatusManager::class.java.simpleName,
                ExistingWorkPolicy.REPLACE,
                QualificationGradeNotificationWorker.request(initialDelay)
            )
        } catch (e: Exception) {
            Timber.e(e, "Error scheduling grade update notification")
        }
    }

    companion object {
        private const val KEY_PROFILE_UPDATE_TIMESTAMP = "profile_update_timestamp"
        private const val KEY_RESUME_UPDATE_TIMESTAMP = "resume_update_timestamp"
    }

    override fun recordProfileUpdateEvent() {
        // Edits made while the profile is incomplete or missing are not recorded, so they never
        // start a processing window.
        if (isEligible()) {
            sharedPreferences.edit {
                putLong(KEY_PROFILE_UPDATE_TIMESTAMP, clock.currentMillis())
            }
            // Editing the profile while a resume exists stores the timestamp but schedules
            // nothing, because the resume is the source of truth.
            if (getSourceOfTruth() == QualificationGradeSourceOfTruth.PROFILE) {
                scheduleGradeNotification()
            }
        }
    }

    override fun recordResumeUpdateEvent() {
        if (isEligible()) {
            sharedPreferences.edit {
                putLong(KEY_RESUME_UPDATE_TIMESTAMP, clock.currentMillis())
            }
            if (getSourceOfTruth() == QualificationGradeSourceOfTruth.RESUME) {
                scheduleGradeNotification()
            }
        }
    }

    override fun status(): QualificationGradeStatus {
        val isEligible = isEligible()
        val sourceOfTruth = getSourceOfTruth()
        // Only the timestamp of the current source of truth is checked. For example, an old
        // profile edit does not make a resume-based grade pending.
        val isWithinProcessingWindow = sourceOfTruth?.let {
            isWithinProcessingWindow(sourceOfTruth)
        } ?: false
        return when {
            // A missing profile means there is no source of truth, so the status is NotEligible.
            sourceOfTruth == null -> QualificationGradeStatus.NotEligible
            isEligible && isWithinProcessingWindow -> QualificationGradeStatus.Pending(sourceOfTruth)
            isEligible && !isWithinProcessingWindow -> QualificationGradeStatus.Eligible(sourceOfTruth)
            else -> QualificationGradeStatus.NotEligible
        }
    }

    private fun getSourceOfTruth() = profileRepository.profileState.value?.let { profile ->
        sourceOfTruthFor(profile)
    }

    private fun getProcessingPeriodMillis() =
        qualificationGradeRepository.gradeProcessingPeriodMillis

    private fun isEligible(): Boolean {
        val profile = profileRepository.profileState.value
        // A null profile counts as not eligible.
        return profile?.let { isProfileComplete(profile) } ?: false
    }

    /**
     * A profile is complete with at least one school history and one job history, or with a resume
     * alone.
     */
    private fun isProfileComplete(profile: Profile) =
        (profile.schoolHistories.isNotEmpty() && profile.jobHistories.isNotEmpty())
            || (profile.resume != null)
}
