/*
 * Sends a job report to one of two API endpoints chosen by a boolean input flag, then records the
 * listing version key in the repository. Missing or mistyped inputs throw inside the try, so they
 * end in the same catch as API errors.
 */
package com.valsatix.android.app.workers.jobactions

import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.hasKeyWithValueOfType
import com.valsatix.android.app.workers.WorkerTask
import com.valsatix.android.app.workers.logAndConvertToWorkerResult
import com.valsatix.android.repository.JobListingsRepository
import com.valsatix.android.repository.api.jobsapp.NewJobApi
import timber.log.Timber

@StabilityInferred(parameters = 0)
internal class ReportJobTask(
    private val api: NewJobApi,
    private val jobListingsRepository: JobListingsRepository,
) : WorkerTask {

    override suspend fun perform(inputData: Data): ListenableWorker.Result {
        return try {
            // Without this check, getBoolean would return its false default for an absent flag and
            // route the report to the external endpoint.
            require(inputData.hasKeyWithValueOfType<Boolean>("is_zr_job"))
            val isZrJob = inputData.getBoolean("is_zr_job", false)
            val jobId = inputData.getString("report_job_id")!!
            val listingVersionKey = inputData.getString("listing_version_key")!!
            val reason = inputData.getString("reason")!!
            val detail = inputData.getString("details")

            if (isZrJob) {
                api.reportZrJob(jobId, reason, detail, listingVersionKey)
            } else {
                api.reportExternalJob(jobId, reason, detail, listingVersionKey)
            }

            Timber.d("report_job_success")

            // Only reached when the API call returned without throwing, so a report that failed to
            // send is never stored.
            jobListingsRepository.storeReportedJob(listingVersionKey)

            ListenableWorker.Result.success()
        } catch (ex: Exception) {
            ex.logAndConvertToWorkerResult("report_job")
        }
    }
}
