/*
 * Keeps two notification settings in a private SharedPreferences file, mirrors them in state
 * flows, and queues WorkManager jobs for each change. Turning a setting off queues a store of its
 * disable key with the value "1", and turning it on queues a delete of that key. Each toggle
 * enqueues the work first, then writes the local preference and emits the new value to the
 * matching flow.
 */
package com.valsatix.android.app.managers

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.work.WorkManager
import com.valsatix.android.app.workers.preferences.DeletePreferenceWorker
import com.valsatix.android.app.workers.preferences.StorePreferenceWorker
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps track of the backend notification settings locally and enqueues workers that store or delete them on the backend.
 */
@Singleton
class BackendResourceManager @Inject constructor(@ApplicationContext private val context: Context, private val workManager: WorkManager) : BackendResource {

    private val preferences : SharedPreferences = context.getSharedPreferences("notification_preferences", Context.MODE_PRIVATE)

    /**
     * Both flows start from the stored value and default to true when the key was never written,
     * so a fresh install reports both settings as enabled.
     */
    override val areApplicationViewedNotificationsEnabledFlow = MutableStateFlow(preferences.getBoolean("applicationViewedNotificationsEnabled", true))
    override val areBreakingJobsNotificationsEnabledFlow = MutableStateFlow(preferences.getBoolean("breakingJobsNotificationsEnabled", true))

    /**
     * androidx edit applies asynchronously, so the flow gets the value before the write is certain
     * to reach disk; a StateFlow does not notify collectors again when it receives an equal value.
     */
    private suspend fun updateNotificationSetting(flow: MutableStateFlow<Boolean>, key: String, value: Boolean) {

        preferences.edit {
            putBoolean(key, value)
        }

        flow.emit(value)
    }

    override suspend fun turnOffApplicationViewedNotifications() {

        // The enqueue is not awaited, so the local setting changes right away whether the queued
        // work later succeeds or fails.
        this.enqueueStorePreference("push-notification.application-viewed.disable", "1")

        updateNotificationSetting(areApplicationViewedNotificationsEnabledFlow, "applicationViewedNotificationsEnabled", false)
    }

    override suspend fun turnOffBreakingJobsNotifications() {

        enqueueStorePreference("push-notification.breaking-jobs.disable", "1")

        updateNotificationSetting(areBreakingJobsNotificationsEnabledFlow, "breakingJobsNotificationsEnabled", false)
    }

    override suspend fun turnOnApplicationViewedNotifications() {

        enqueueDeletePreference("push-notification.application-viewed.disable")

        updateNotificationSetting(areApplicationViewedNotificationsEnabledFlow, "applicationViewedNotificationsEnabled", true)
    }

    override suspend fun turnOnBreakingJobsNotifications() {

        enqueueDeletePreference("push-notification.breaking-jobs.disable")

        updateNotificationSetting(areBreakingJobsNotificationsEnabledFlow, "breakingJobsNotificationsEnabled", true)
    }


    /**
     * Each call enqueues a new request, so turning a setting on and off several times queues one
     * job per call.
     */
    private  fun enqueueDeletePreference(key: String) {

        val deletePreferenceWork = DeletePreferenceWorker.request(key)

        workManager.enqueue(deletePreferenceWork)
    }

    private fun enqueueStorePreference(key: String, value: String) {

        val storePreferenceWork = StorePreferenceWorker.request(key, value)

        workManager.enqueue(storePreferenceWork)
    }

    companion object
}
