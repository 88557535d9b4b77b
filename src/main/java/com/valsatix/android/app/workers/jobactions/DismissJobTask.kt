/*
 * Sends one job dismissal to the backend and maps the outcome to a WorkManager result; on success
 * it asks the suggested-jobs stream to refresh. Input arrives as Data under the keys encrypted_id
 * and origin, as DismissJobWorker.request fills them. Any exception goes through
 * logAndConvertToWorkerResult, so only network errors and 5xx responses are retried.
 */
package com.valsatix.android.app.workers.jobactions

import androidx.work.Data
import androidx.work.ListenableWorker
import com.valsatix.android.app.workers.WorkerTask
import com.valsatix.android.app.workers.logAndConvertToWorkerResult
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.features.refreshjob.RefreshSuggestedJobsStream
import com.valsatix.android.features.refreshjob.TriggerEvent
import com.valsatix.android.repository.api.JobApi
import timber.log.Timber

class DismissJobTask(
    private val jobApi: JobApi,
    private val loginRepository: LoginRepository,
    private val refreshSuggestedJobsStream: RefreshSuggestedJobsStream,
) : WorkerTask {

    override suspend fun perform(inputData: Data): ListenableWorker.Result {
        return try {
            // Dismissals belong to a contact: with nobody signed in there is nothing to record.
            requireNotNull(loginRepository.getContact())
            // A missing encrypted_id throws here. That error is neither IO nor HTTP and has no
            // cause, so the work fails for good; the same holds when no contact is signed in.
            val encryptedId = inputData.getString("encrypted_id")!!
            val origin = inputData.getString("origin")
            // origin is optional and may be sent as null.
            val response = jobApi.dismissJob(encryptedId, origin)
            if (response.isSuccess) {
                Timber.d("dismiss_job_success id=$encryptedId")
                // The suggestions are fetched again without the dismissed job.
                refreshSuggestedJobsStream.capture(TriggerEvent.UserClickJob())
                ListenableWorker.Result.success()
            } else {
                Timber.d("dismiss_job_failure id=$encryptedId")
                // A response that arrives but reports no success is not retried, unlike a thrown
                // 5xx.
                ListenableWorker.Result.failure()
            }
        } catch (e: Exception) {
            e.logAndConvertToWorkerResult("dismiss_job")
        }
    }
}
