/*
 * Handles the side effects of opening a job from a notification. trackNotification acts on two
 * independent inputs. A notification id schedules a WorkManager job that reports the open. An
 * encrypted job id triggers a suggested-jobs refresh, a tap event and a device registration, in
 * that order. A null input skips its branch, so two nulls do nothing, and registration failures
 * are logged and dropped, so the caller gets no error from them.
 */
package com.valsatix.android.features.jobdetails.usecases

import androidx.work.WorkManager
import com.valsatix.android.app.workers.tracking.TrackNotificationOpenedWorker
import com.valsatix.android.features.refreshjob.RefreshSuggestedJobsStream
import com.valsatix.android.features.refreshjob.TriggerEvent
import com.valsatix.android.repository.manager.DeviceResource
import com.valsatix.android.runtime.modules.IoDispatcher
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.notification.NotificationTappedEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import timber.log.Timber

class TrackNotificationUseCaseImpl @Inject constructor(
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val deviceResource: DeviceResource,
    private val refreshJobTrigger: RefreshSuggestedJobsStream,
    private val tracker: ZrTracker,
    private val workManager: WorkManager
) : TrackNotificationUseCase {
    /**
     * Runs on the IO dispatcher and suspends until the Rx register call completes. Any Exception
     * from that call is logged with its message and not rethrown.
     */
    private suspend fun registerDevice() {
        withContext(ioDispatcher) {
            try {
                val response = deviceResource.register().await()
                Timber.d("Device is registered: $response")
            } catch (ex: Exception) {
                Timber.e(ex, "Failed to register device: ${ex.message}")
            }
        }
    }

    /**
     * Makes behaviours (sequentially):
     * - enqueue the notification-opened tracking worker
     * - trigger a suggested jobs refresh and track the notification tap
     * - register device
     */
    override suspend fun trackNotification(notificationId: String?, encryptedId: String?) {
        notificationId?.let {
            val trackNotificationReq = TrackNotificationOpenedWorker.request(it)
            // enqueue returns without waiting, and the worker runs later under WorkManager's
            // scheduling, independent of this coroutine.
            workManager.enqueue(trackNotificationReq)
        }

        encryptedId?.let {
            refreshJobTrigger.capture(TriggerEvent.UserClickJob())
            tracker.track(NotificationTappedEvent(encryptedId))
            registerDevice()
        }
    }
}
