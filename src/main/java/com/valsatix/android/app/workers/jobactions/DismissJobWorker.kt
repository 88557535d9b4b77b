/*
 * Runs DismissJobTask under WorkManager on the IO dispatcher. Its dependencies are injected
 * through Hilt, while the Context and parameters are supplied for each run. request packs the
 * job's encrypted id and the origin into the input Data and adds the connected-network constraint,
 * so the call waits for connectivity.
 */
package com.valsatix.android.app.workers.jobactions

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.valsatix.android.app.workers.defaultConstraints
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.features.refreshjob.RefreshSuggestedJobsStream
import com.valsatix.android.pojos.Job
import com.valsatix.android.repository.api.JobApi
import com.valsatix.android.runtime.modules.IoDispatcher
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Tells the backend that the signed-in user dismissed a job; the job is already hidden locally.
 */
@HiltWorker
class DismissJobWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val jobApi: JobApi,
    private val loginRepository: LoginRepository,
    private val refreshSuggestedJobsStream: RefreshSuggestedJobsStream,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(dispatcher) {
        // A new task is built for each run, so no state carries over between attempts; a retry
        // result makes WorkManager call doWork again later.
        DismissJobTask(jobApi, loginRepository, refreshSuggestedJobsStream).perform(inputData)
    }

    companion object {
        /**
         * These two keys must match the ones DismissJobTask reads, or the task fails on a missing
         * id.
         */
        fun request(job: Job, origin: String): OneTimeWorkRequest = OneTimeWorkRequestBuilder<DismissJobWorker>()
            .setInputData(workDataOf("encrypted_id" to job.encryptedId, "origin" to origin))
            .setConstraints(defaultConstraints())
            .build()
    }
}
