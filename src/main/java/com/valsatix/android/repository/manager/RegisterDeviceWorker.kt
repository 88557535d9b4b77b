/*
 * Runs device registration as WorkManager work, turning the Rx Single into a suspend call. Success
 * ends the work, and any exception asks WorkManager to retry.
 */
package com.valsatix.android.repository.manager

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.valsatix.android.app.workers.defaultConstraints
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.rx2.await
import timber.log.Timber

/**
 * Registers the device in the background, e.g. after the web sign-in changed the session.
 */
@HiltWorker
class RegisterDeviceWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val deviceResource: DeviceResource,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = try {
        // Suspends until the Single succeeds, or throws its error.
        deviceResource.register().await()
        Timber.d("register_device_success")
        Result.success()
    } catch (e: Exception) {
        Timber.e(e, "register_device_failure")
        // WorkManager runs the work again later under the request's backoff policy, with no limit
        // set here.
        Result.retry()
    }

    companion object {
        /**
         * Builds a new one-time request on each call, under the app's default constraints.
         */
        fun request(): OneTimeWorkRequest = OneTimeWorkRequestBuilder<RegisterDeviceWorker>()
            .setConstraints(defaultConstraints())
            .build()
    }
}
