/*
 * Schedules and runs job-view tracking in the background. request stores the job's encrypted id in
 * the input data and sets defaultConstraints. WorkManager later builds the worker through Hilt
 * assisted injection. doWork then moves to the IO dispatcher and hands the input to
 * TrackJobViewTask.
 */
package com.valsatix.android.app.workers.tracking

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.valsatix.android.app.workers.defaultConstraints
import com.valsatix.android.pojos.Job
import com.valsatix.android.repository.api.JobApi
import com.valsatix.android.runtime.modules.IoDispatcher
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Worker that reports a job view through JobApi.
@HiltWorker
class TrackJobViewWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val jobApi: JobApi
) : CoroutineWorker(context, params) {

    /**
     * The task's result is returned as-is, and the API call runs on the injected IO dispatcher.
     */
    override suspend fun doWork(): Result = withContext(dispatcher) {
        TrackJobViewTask(jobApi).perform(inputData)
    }

    companion object {
        /**
         * The "encrypted_id" key must match the key TrackJobViewTask reads, or the task fails on
         * its !! check.
         */
        fun request(job: Job): OneTimeWorkRequest = OneTimeWorkRequestBuilder<TrackJobViewWorker>()
            .setInputData(workDataOf("encrypted_id" to job.encryptedId))
            .setConstraints(defaultConstraints())
            .build()
    }
}
