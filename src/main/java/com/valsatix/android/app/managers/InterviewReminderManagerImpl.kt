/*
 * Schedules one wake-up alarm per response id, which later broadcasts to QuestionAlarmReceiver.
 * schedule() stores the job in preferences first so the receiver can look it up, and cancel()
 * rebuilds the same intent to find and cancel the alarm before it removes the job.
 */
package com.valsatix.android.app.managers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.valsatix.android.app.receivers.QuestionAlarmReceiver
import com.valsatix.android.pojos.Job
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.GregorianCalendar
import javax.inject.Inject

class InterviewReminderManagerImpl @Inject constructor(
  @ApplicationContext private val context: Context,
  private val preferencesManager: PreferencesManager
) : InterviewReminderManager {

  private val alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
  private val baseUri = "interview_reminder://"

  private val pendingIntentFlags: Int
    get() = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

  override fun schedule(responseId: String, job: Job) {
    // The reminder delay is added to current epoch millis, so a delay of 3,600,000 fires one hour
    // from now.
    val triggerTime = GregorianCalendar().timeInMillis + preferencesManager.screeningReminderTimer
    val intent = receiverFor(responseId)
    preferencesManager.setReminderJob(responseId, job)
    alarmManager[AlarmManager.RTC_WAKEUP, triggerTime] =
      PendingIntent.getBroadcast(context, 0, intent, pendingIntentFlags)
  }

  override fun cancel(responseId: String) {
    // Without a stored job nothing was scheduled, so there is nothing to cancel.
    preferencesManager.getReminderJob(responseId) ?: return
    val intent = receiverFor(responseId)
    val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, pendingIntentFlags)
    alarmManager.cancel(pendingIntent)
    preferencesManager.removeReminderJob(responseId)
  }

  @VisibleForTesting
  internal fun receiverFor(responseId: String): Intent {
    val receiverIntent = Intent(context, QuestionAlarmReceiver::class.java)
    // The unique data URI keeps each response's PendingIntent distinct, even though every one uses
    // request code 0.
    receiverIntent.data = Uri.parse(baseUri + responseId)
    receiverIntent.putExtra("response_id", responseId)
    return receiverIntent
  }
}
