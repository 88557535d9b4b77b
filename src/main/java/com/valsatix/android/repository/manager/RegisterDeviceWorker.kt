package com.valsatix.android.repository.manager

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.valsatix.android.app.workers.defaultConstraints
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey
import javax.inject.Provider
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
        deviceResource.register().await()
        Timber.d("register_device_success")
        Result.success()
    } catch (e: Exception) {
        Timber.e(e, "register_device_failure")
        Result.retry()
    }

    companion object {
        fun request(): OneTimeWorkRequest = OneTimeWorkRequestBuilder<RegisterDeviceWorker>()
            .setConstraints(defaultConstraints())
            .build()
    }
}

/**
 * This worker's entry in HiltWorkerFactory's map, which androidx.hilt's processor (not served)
 * would write; without it WorkManager can't build the worker and the device is never registered.
 */
@dagger.Module
@InstallIn(SingletonComponent::class)
object RegisterDeviceWorkerModule {
    @dagger.Provides
    @IntoMap
    @StringKey("com.valsatix.android.repository.manager.RegisterDeviceWorker")
    fun factory(deviceResource: Provider<DeviceResource>): WorkerAssistedFactory<out ListenableWorker> =
        WorkerAssistedFactory { context, params -> RegisterDeviceWorker(context, params, deviceResource.get()) }
}
