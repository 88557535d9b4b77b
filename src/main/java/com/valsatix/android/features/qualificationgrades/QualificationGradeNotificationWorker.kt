/*
 * Shows a local "grades updated" notification once WorkManager runs this job after a delay.
 * WorkManager supplies the context and parameters through assisted injection, and Hilt provides
 * the notifications and user managers. The notification opens the deeplink activity when tapped.
 * If no user is signed in, the job ends quietly without showing anything.
 */
package com.valsatix.android.features.qualificationgrades

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.valsatix.android.R
import com.valsatix.android.app.managers.UserManager
import com.valsatix.android.app.pushnotifications.PushNotification
import com.valsatix.android.app.pushnotifications.PushNotificationsManager
import com.valsatix.android.app.pushnotifications.Source
import com.valsatix.android.features.deeplink.pending.PendingDeeplink
import com.valsatix.android.features.deeplink.ui.DeeplinkActivity
import com.valsatix.android.features.main.MainActivity
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import timber.log.Timber

@HiltWorker
class QualificationGradeNotificationWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted params: WorkerParameters,
    val pushNotificationsManager: PushNotificationsManager,
    val userManager: UserManager,
) : Worker(context, params) {
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun doWork(): Result =
        if (userManager.hasUser() == false) {
            // Without a user there is nothing to notify about, so the job reports success and
            // WorkManager does not run it again.
            Result.success()
        } else {
            try {
                // The deeplink carries the fixed tag "local_insights_push" so the deeplink
                // activity can tell where the app open came from.
                val deeplink = PendingDeeplink.SimpleAppOpenNotification(null, "local_insights_push")
                val intent = DeeplinkActivity.newIntent(context, deeplink)
                // The notification title is the app name, it is tagged with Source.ZR, and
                // MainActivity is passed alongside the deeplink intent.
                pushNotificationsManager.displayNotification(
                    context,
                    PushNotification(
                        title = context.getString(R.string.app_name),
                        source = Source.ZR,
                        message = context.getString(R.string.insights_grades_updated_push_message)
                    ),
                    intent,
                    MainActivity::class.java
                )
                Result.success()
            } catch (e: Exception) {
                // Any error while building or showing the notification is logged and ends the job
                // as failed, and WorkManager does not retry a failed job.
                Timber.e(e, "error creating grades update notification")
                Result.failure()
            }
        }

    companion object {
        /**
         * Builds a one-time request that is held back by initialDelayMillis, given in
         * milliseconds, before the worker runs.
         */
        fun request(initialDelayMillis: Long): OneTimeWorkRequest = OneTimeWorkRequestBuilder<QualificationGradeNotificationWorker>()
            .setInitialDelay(initialDelayMillis, TimeUnit.MILLISECONDS)
            .build()
    }
}
