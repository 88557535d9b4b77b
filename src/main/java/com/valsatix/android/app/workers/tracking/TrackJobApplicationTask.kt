/*
 * Reports a job application from background work: the encrypted id from the input is passed to the
 * job API, success follows a call that returns, and any exception, including a missing id, goes to
 * logAndConvertToWorkerResult.
 */
package com.valsatix.android.app.workers.tracking

import androidx.work.Data
import androidx.work.ListenableWorker
import com.valsatix.android.app.workers.WorkerTask
import com.valsatix.android.app.workers.logAndConvertToWorkerResult
import com.valsatix.android.repository.api.JobApi
import timber.log.Timber

class TrackJobApplicationTask(
  private val jobApi: JobApi,
) : WorkerTask {
  override suspend fun perform(inputData: Data): ListenableWorker.Result {
    return try {
      val encryptedId = inputData.getString("encrypted_id")!!
      jobApi.trackApplyJob(encryptedId, encryptedId)
      Timber.d("track_job_application_success id=$encryptedId")
      ListenableWorker.Result.success()
    } catch (t: Exception) {
      t.logAndConvertToWorkerResult("track_job_application")
    }
  }
}
