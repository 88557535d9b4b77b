/*
 * Declares the apply entry point, which may return no navigation event, plus a screening-questions
 * readiness check.
 */
package com.valsatix.android.features.jobusecases

import com.valsatix.android.features.common.NavigationEvent
import com.valsatix.android.pojos.Job

interface CollectInfoToApplyUseCase {
    suspend fun apply(job: Job, origin: String, method: String): NavigationEvent?
    fun isOnlyMissingScreeningQuestions(job: Job): Boolean
}
