/*
 * Turns a fired interview-reminder alarm into a push notification. It reads the response id from
 * the intent, loads the job stored for it, and shows a notification that opens the interview
 * through DeeplinkActivity.
 */
package com.valsatix.android.app.receivers

import android.content.Context
import android.content.Intent
import com.valsatix.android.R
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.app.pushnotifications.PushNotification
import com.valsatix.android.app.pushnotifications.PushNotificationsManager
import com.valsatix.android.app.pushnotifications.Source
import com.valsatix.android.features.deeplink.pending.PendingDeeplink
import com.valsatix.android.features.deeplink.ui.DeeplinkActivity
import com.valsatix.android.features.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class QuestionAlarmReceiver : Hilt_QuestionAlarmReceiver() {

  @Inject
  lateinit var manager: PushNotificationsManager
  @Inject
  lateinit var preferences: PreferencesManager

  override fun onReceive(context: Context, intent: Intent) {
    // The Hilt base class performs field injection here, so manager and preferences are usable
    // only after this call.
    super.onReceive(context, intent)
    val responseId = intent.getStringExtra("response_id") ?: return
    // A missing extra, or a job already removed by cancel, ends the broadcast silently.
    val job = preferences.getReminderJob(responseId) ?: return
    val deeplinkIntent = DeeplinkActivity.newIntent(context, PendingDeeplink.OpenInterview(job, responseId))
    val notification = PushNotification(
      source = Source.ZR,
      title = context.getString(R.string.start_interview_notification_title),
      message = context.getString(
        R.string.start_interview_notification_message,
        job.name, job.hiringCompany?.name ?: ""
      )
    )
    manager.displayNotification(context, notification, deeplinkIntent, MainActivity::class.java)
  }
}
