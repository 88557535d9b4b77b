/*
 * Sends one key/value preference to the server through ContactApi. It reads both strings from
 * WorkManager input data and maps the response to a worker result. Both values are expected under
 * "key" and "value", as StorePreferenceWorker.request writes them.
 */
package com.valsatix.android.app.workers.preferences

import androidx.work.Data
import androidx.work.ListenableWorker

import com.valsatix.android.app.workers.WorkerTask
import com.valsatix.android.app.workers.logAndConvertToWorkerResult
import com.valsatix.android.repository.api.ContactApi
import com.valsatix.android.repository.request.PreferenceBody

import timber.log.Timber

class StorePreferenceTask(
    private val contactApi: ContactApi
) : WorkerTask {

    override suspend fun perform(inputData: Data): ListenableWorker.Result {
        return try {
            val key = inputData.getString("key")!!
            // If either string is absent, its !! throws before any request is sent, and the catch
            // builds the result.
            val value = inputData.getString("value")!!
            // Only the value goes into the body; the key is passed to storePreference as a
            // separate argument.
            val body = PreferenceBody(value)

            val response = contactApi.storePreference(key, body)
            if (response.isSuccess) {
                Timber.d("store_preference_success ($key, $value)")
                ListenableWorker.Result.success()
            } else {
                Timber.d("store_preference_failure ($key, $value)")
                // A non-success response returns failure(), so WorkManager does not retry this
                // write.
                ListenableWorker.Result.failure()
            }
        } catch (e: Exception) {
            e.logAndConvertToWorkerResult("store_preference")
        }
    }
}
