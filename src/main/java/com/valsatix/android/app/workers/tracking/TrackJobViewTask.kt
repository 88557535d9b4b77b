/*
 * Reads the job's encrypted id from the worker input, reports the view through JobApi and maps the
 * outcome to a WorkManager result.
 */
package com.valsatix.android.app.workers.tracking

import androidx.work.Data
import androidx.work.ListenableWorker
import com.valsatix.android.app.workers.WorkerTask
import com.valsatix.android.app.workers.logAndConvertToWorkerResult
import com.valsatix.android.repository.api.JobApi
import timber.log.Timber

class TrackJobViewTask(private val jobApi: JobApi) : WorkerTask {
    override suspend fun perform(inputData: Data): ListenableWorker.Result =
        try {
            // The !! throws when "encrypted_id" is absent, so a missing id goes to the catch block
            // like any API failure.
            val encryptedId = inputData.getString("encrypted_id")!!
            jobApi.viewJob(encryptedId)
            Timber.d("track_job_viewed_success id=$encryptedId")
            ListenableWorker.Result.success()
        } catch (@Suppress("TooGenericExceptionCaught") e: Exception) {
            // Every caught exception is passed to logAndConvertToWorkerResult under the
            // "track_job_viewed" tag, which produces the returned result.
            e.logAndConvertToWorkerResult("track_job_viewed")
        }
}
