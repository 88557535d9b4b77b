/*
 * Deletes one stored preference on the server through ContactApi. It reads the key from
 * WorkManager input data and maps the outcome to a worker result.
 */
package com.valsatix.android.app.workers.preferences

import androidx.work.Data
import androidx.work.ListenableWorker

import com.valsatix.android.app.workers.WorkerTask
import com.valsatix.android.app.workers.logAndConvertToWorkerResult
import com.valsatix.android.repository.api.ContactApi

import timber.log.Timber

class DeletePreferenceTask(
    private val contactApi: ContactApi
) : WorkerTask {

    override suspend fun perform(inputData: Data): ListenableWorker.Result {
        return try {
            // A missing "key" makes !! throw here, so the API is never called and the catch below
            // decides the result.
            val key = inputData.getString("key")!!

            val response = contactApi.deletePreference(key)
            if (response.isSuccess) {
                Timber.d("delete_preference_success $key")
                ListenableWorker.Result.success()
            } else {
                Timber.d("delete_preference_failure $key")
                // failure() ends the work without a retry. A thrown exception instead gets
                // whatever result logAndConvertToWorkerResult returns.
                ListenableWorker.Result.failure()
            }
        } catch (e: Exception) {
            e.logAndConvertToWorkerResult("delete_preference")
        }
    }
}
