/*
 * Keeps the job currently shown for grading in memory and stores an optional debug override of the
 * grade processing period in private SharedPreferences. Callers publish a job through store and
 * observe it through uiJob. The processing period comes from the override when one is set and
 * otherwise from a one-hour default.
 */
package com.valsatix.android.features.qualificationgrades

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.valsatix.android.pojos.UiJob
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class QualificationGradeRepositoryImpl @Inject constructor(
    @ApplicationContext context: Context
) : QualificationGradeRepository {

    private val mutableUiJob = MutableStateFlow<UiJob?>(null)

    /**
     * Read-only view of the job, which starts as null until store is first called.
     */
    override val uiJob: StateFlow<UiJob?> = mutableUiJob.asStateFlow()

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(this::class.java.simpleName, Context.MODE_PRIVATE)

    private val defaultDelayMillis = TimeUnit.HOURS.toMillis(1)

    /**
     * Returns the raw override only when one was saved, so callers can tell "not set" apart from a
     * saved value.
     */
    override fun getDebugGradeProcessingPeriodMillis(): Long? =
        if (sharedPreferences.contains(KEY_PROCESSING_DELAY_MS)) {
            sharedPreferences.getLong(KEY_PROCESSING_DELAY_MS, 0)
        } else {
            null
        }

    /**
     * Example: with no override saved this is 3,600,000 ms, and once 60000 is saved it becomes
     * 60000.
     */
    override val gradeProcessingPeriodMillis: Long
        get() = if (sharedPreferences.contains(KEY_PROCESSING_DELAY_MS)) {
            sharedPreferences.getLong(KEY_PROCESSING_DELAY_MS, defaultDelayMillis)
        } else {
            defaultDelayMillis
        }

    override fun saveDebugGradeProcessingPeriod(delayMillis: Long?) {
        sharedPreferences.edit {
            // A null argument removes the key, so the period falls back to the one-hour default.
            delayMillis?.run { putLong(KEY_PROCESSING_DELAY_MS, delayMillis) }
                ?: remove(KEY_PROCESSING_DELAY_MS)
        }
    }

    /**
     * StateFlow does not notify collectors again when the new job equals the current one.
     */
    override suspend fun store(uiJob: UiJob) {
        mutableUiJob.emit(uiJob)
    }

    companion object {
        private const val KEY_PROCESSING_DELAY_MS = "delay_key"
    }
}
