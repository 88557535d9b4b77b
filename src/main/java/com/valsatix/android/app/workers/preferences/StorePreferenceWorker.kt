/*
 * Wraps StorePreferenceTask in a Hilt-injected coroutine worker and builds the one-time request
 * that schedules it. request puts the key and value into input data. WorkManager creates the
 * worker with context and params through assisted injection. doWork then hands that input data to
 * the task on the injected IO dispatcher.
 */
package com.valsatix.android.app.workers.preferences

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.valsatix.android.app.workers.defaultConstraints
import com.valsatix.android.repository.api.ContactApi
import com.valsatix.android.runtime.modules.IoDispatcher

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@HiltWorker
class StorePreferenceWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val contactApi: ContactApi
) : CoroutineWorker(
    context,
    params
) {

    /**
     * The task's result is returned as is, so success, failure or any retry outcome comes entirely
     * from StorePreferenceTask.
     */
    override suspend fun doWork(): Result =
        withContext(dispatcher) {
            StorePreferenceTask(
                contactApi = contactApi
            ).perform(inputData)
        }

    companion object {

        /**
         * The entries are named "key" and "value", matching what StorePreferenceTask reads; a
         * mismatch on either name makes the task throw before calling the API.
         */
        fun request(key: String, value: String) = OneTimeWorkRequestBuilder<StorePreferenceWorker>()
            .setInputData(workDataOf("key" to key, "value" to value))
            .setConstraints(defaultConstraints())
            .build()
    }

}
