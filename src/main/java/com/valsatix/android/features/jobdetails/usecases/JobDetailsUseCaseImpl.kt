/*
 * Returns the current value of the repository's jobDetailsFlow, so callers get a snapshot rather
 * than updates, and null while no job is held.
 */
package com.valsatix.android.features.jobdetails.usecases

import com.valsatix.android.pojos.Job
import com.valsatix.android.repository.JobListingsRepository
import javax.inject.Inject

class JobDetailsUseCaseImpl @Inject constructor(
    private val jobListingsRepository: JobListingsRepository,
) : JobDetailsUseCase {

    override fun job(): Job? = jobListingsRepository.jobDetailsFlow.value
}
