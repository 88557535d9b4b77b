/*
 * Wraps DeletePreferenceTask in a Hilt-injected coroutine worker and builds the one-time request
 * that schedules it. The key goes into the request's input data. WorkManager later creates the
 * worker, with context and params supplied through assisted injection. doWork then passes that
 * same input data to the task.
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
class DeletePreferenceWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val contactApi: ContactApi
) : CoroutineWorker(
    context,
    params
) {

    /**
     * The task runs on the injected IO dispatcher so the network call happens there, and its
     * Result is returned unchanged.
     */
    override suspend fun doWork(): Result =
        withContext(dispatcher) {
            DeletePreferenceTask(
                contactApi = contactApi
            ).perform(inputData)
        }

    companion object {

        /**
         * The key is stored under "key", the exact name DeletePreferenceTask reads; renaming
         * either side makes the task throw on a null key.
         */
        fun request(key: String) = OneTimeWorkRequestBuilder<DeletePreferenceWorker>()
            .setInputData(workDataOf("key" to key))
            .setConstraints(defaultConstraints())
            .build()

    }

}
