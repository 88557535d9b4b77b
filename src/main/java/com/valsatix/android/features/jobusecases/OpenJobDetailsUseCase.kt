/*
 * Declares the step that hands a job to the details screen and yields the navigation event.
 */
package com.valsatix.android.features.jobusecases

import com.valsatix.android.features.common.OneTimeEvent
import com.valsatix.android.pojos.Job

interface OpenJobDetailsUseCase {
    /**
     * Sets job aside for the job details screen and returns the navigation there.
     */
    suspend fun openJobDetails(job: Job, origin: String): OneTimeEvent
}
