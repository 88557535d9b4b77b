/*
 * Contract for holding the job whose grade is shown and for reading the grade processing period,
 * with a debug override.
 */
package com.valsatix.android.features.qualificationgrades

import com.valsatix.android.pojos.UiJob
import kotlinx.coroutines.flow.StateFlow

interface QualificationGradeRepository {
    val uiJob: StateFlow<UiJob?>
    suspend fun store(uiJob: UiJob)

    val gradeProcessingPeriodMillis: Long
    fun saveDebugGradeProcessingPeriod(delayMillis: Long?)
    fun getDebugGradeProcessingPeriodMillis(): Long?
}
