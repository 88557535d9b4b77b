/*
 * Schedules and runs TrackJobApplicationTask through WorkManager. request stores the job's
 * encrypted id in input Data and applies defaultConstraints. When the work runs, doWork builds the
 * task from the injected JobApi and executes it on the IO dispatcher, returning the task's Result
 * unchanged.
 */
package com.valsatix.android.app.workers.tracking

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.valsatix.android.app.workers.defaultConstraints
import com.valsatix.android.pojos.Job
import com.valsatix.android.repository.api.JobApi
import com.valsatix.android.runtime.modules.IoDispatcher
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@HiltWorker
class TrackJobApplicationWorker @AssistedInject constructor(
  @Assisted context: Context,
  @Assisted params: WorkerParameters,
  @IoDispatcher private val dispatcher: CoroutineDispatcher,
  private val jobApi: JobApi,
) : CoroutineWorker(context, params) {
  override suspend fun doWork(): Result =
    withContext(dispatcher) {
      TrackJobApplicationTask(jobApi).perform(inputData)
    }

  companion object {
    fun request(job: Job): OneTimeWorkRequest {
      val data =
        Data.Builder()
          .put("encrypted_id", job.encryptedId)
          .build()

      return OneTimeWorkRequest.Builder(TrackJobApplicationWorker::class.java)
        .setInputData(data)
        .setConstraints(defaultConstraints())
        .build()
    }
  }
}
