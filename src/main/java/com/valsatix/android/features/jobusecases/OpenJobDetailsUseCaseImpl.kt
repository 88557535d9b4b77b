/*
 * Stores the job in JobListingsRepository and returns a JobDetails event that carries origin.
 */
package com.valsatix.android.features.jobusecases

import com.valsatix.android.features.common.JobDetails
import com.valsatix.android.features.common.OneTimeEvent
import com.valsatix.android.pojos.Job
import com.valsatix.android.repository.JobListingsRepository
import javax.inject.Inject

class OpenJobDetailsUseCaseImpl @Inject constructor(
    private val jobListingsRepository: JobListingsRepository,
) : OpenJobDetailsUseCase {

    override suspend fun openJobDetails(job: Job, origin: String): OneTimeEvent {
        // The job is stored before the event exists, so the details screen can find it.
        jobListingsRepository.setJobDetails(job)
        return JobDetails(origin)
    }
}
