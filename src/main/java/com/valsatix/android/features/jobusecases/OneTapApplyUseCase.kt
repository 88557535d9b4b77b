/*
 * Declares one-tap apply, which emits a stream of one-time events, plus an observable boolean
 * state with a reset method.
 */
package com.valsatix.android.features.jobusecases

import com.valsatix.android.features.common.OneTimeEvent
import com.valsatix.android.pojos.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface OneTapApplyUseCase {
    val zalviRiaStudyFlow: StateFlow<Boolean>
    fun resetZalviRiaStudyFlow()
    suspend fun apply(job: Job, origin: String, method: String): Flow<OneTimeEvent>
}
