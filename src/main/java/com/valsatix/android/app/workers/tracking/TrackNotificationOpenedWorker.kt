/*
 * Sends one open event for the push notification named by the pid in the input Data, and waits on
 * the IO dispatcher for the Rx call to finish. Success is logged and returned. A thrown error,
 * including a missing pid, goes through logAndConvertToWorkerResult, so only network or 5xx
 * failures are retried. request packs the pid under the private key and adds the network
 * constraint.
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
import com.valsatix.android.app.workers.logAndConvertToWorkerResult
import com.valsatix.android.repository.manager.NotificationResource
import com.valsatix.android.runtime.modules.IoDispatcher
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import timber.log.Timber

// Worker that tells the backend a push notification was opened.
@HiltWorker
class TrackNotificationOpenedWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val notificationResource: NotificationResource
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(dispatcher) {
        try {
            // A missing pid throws here; the error has no cause, so the work fails without retry.
            val pid = inputData.getString(KEY_PID)!!
            // await suspends until the Rx source completes and rethrows its error, so the catch
            // below sees network and HTTP failures.
            notificationResource.openNotification(pid).await()
            Timber.d("track_notification_opened_success pid=$pid")
            Result.success()
        } catch (@Suppress("TooGenericExceptionCaught") e: Exception) {
            e.logAndConvertToWorkerResult("track_notification_opened")
        }
    }

    companion object {
        private const val KEY_PID = "pid"

        fun request(pid: String): OneTimeWorkRequest = OneTimeWorkRequestBuilder<TrackNotificationOpenedWorker>()
            .setInputData(workDataOf(KEY_PID to pid))
            .setConstraints(defaultConstraints())
            .build()
    }
}
