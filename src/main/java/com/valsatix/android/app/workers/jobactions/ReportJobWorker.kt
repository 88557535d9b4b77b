/*
 * Wraps ReportJobTask in a Hilt-injected coroutine worker and builds the one-time request that
 * feeds it. The companion writes the same five input keys that the task reads, so any key name
 * must change in both files together.
 */
package com.valsatix.android.app.workers.jobactions

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.valsatix.android.app.workers.defaultConstraints
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.PossibleReportReason
import com.valsatix.android.repository.JobListingsRepository
import com.valsatix.android.repository.api.jobsapp.NewJobApi
import com.valsatix.android.runtime.modules.IoDispatcher
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@HiltWorker
@StabilityInferred(parameters = 0)
internal class ReportJobWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val api: NewJobApi,
    private val jobListingsRepository: JobListingsRepository,
) : CoroutineWorker(context, params) {

    /**
     * A new task is built on each run and executed on the injected IO dispatcher, and its result
     * becomes the worker result unchanged.
     */
    override suspend fun doWork(): Result = withContext(dispatcher) {
        ReportJobTask(api, jobListingsRepository).perform(inputData)
    }

    companion object {
        fun request(
            job: Job,
            possibleReportReason: PossibleReportReason,
            details: String?,
        ) = OneTimeWorkRequestBuilder<ReportJobWorker>()
            .setConstraints(defaultConstraints())
            .setInputData(workDataOf(
                "is_zr_job" to job.isZrJob,
                "report_job_id" to if (job.isZrJob) job.encryptedId else job.jobId,
                "listing_version_key" to job.listingVersionKey,
                "reason" to possibleReportReason.reason,
                "details" to details)
            )
            .build()
    }
}
