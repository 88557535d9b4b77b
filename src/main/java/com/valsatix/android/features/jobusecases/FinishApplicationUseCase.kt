/*
 * Declares the step after an interview completes, always yielding a navigation event.
 */
package com.valsatix.android.features.jobusecases

import com.valsatix.android.features.common.NavigationEvent
import com.valsatix.android.pojos.UiJob

interface FinishApplicationUseCase {
    suspend fun finishApplication(uiJob: UiJob, origin: String): NavigationEvent
}
