/*
 * Reads one boolean from the input Data and sends it to the contact API as "1" or "0" on the IO
 * dispatcher. Success ends the work; a thrown error is logged and becomes a retry for network or
 * 5xx failures and a failure otherwise. request is the only way to build input under the private
 * key, and it also makes the work wait for a connected network.
 */
package com.valsatix.android.app.workers.preferences

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.valsatix.android.app.workers.defaultConstraints
import com.valsatix.android.app.workers.logAndConvertToWorkerResult
import com.valsatix.android.repository.api.ContactApi
import com.valsatix.android.runtime.modules.IoDispatcher

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Sends the signed-in contact's email-alerts choice (the explicit opt-in asked after sign-up)
 * when the direct call failed; a network or server failure is retried later.
 */
@HiltWorker
class EmailOptInWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val contactApi: ContactApi
) : CoroutineWorker(
    context,
    params
) {

    override suspend fun doWork(): Result =
        withContext(dispatcher) {
            runCatching {
                // A missing key reads as false, so the call then sends "0".
                contactApi.emailAlertOptIn(if (inputData.getBoolean(KEY_OPT_IN, false)) "1" else "0")
            }.fold(
                onSuccess = { Result.success() },
                onFailure = { it.logAndConvertToWorkerResult("email_opt_in") },
            )
        }

    companion object {
        private const val KEY_OPT_IN = "opt_in"

        /**
         * The key and the constraint are set together here, so every request carries the value the
         * worker reads.
         */
        fun request(optIn: Boolean) = OneTimeWorkRequestBuilder<EmailOptInWorker>()
            .setInputData(workDataOf(KEY_OPT_IN to optIn))
            .setConstraints(defaultConstraints())
            .build()
    }
}
