/*
 * Synchronous read of the details page's current job, or null when none is held.
 */
package com.valsatix.android.features.jobdetails.usecases

import com.valsatix.android.pojos.Job

/**
 * The job whose page is open: the one the job listings repository set aside for its details.
 */
interface JobDetailsUseCase {
    fun job(): Job?
}
