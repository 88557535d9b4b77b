/*
 * Handles the interview reminder alarm broadcast by reading the response id from the intent and
 * looking up the stored reminder job in preferences. If a job is found, it builds a notification
 * naming the job and hiring company and hands it to the push notification manager. Tapping the
 * notification opens StartInterviewActivity for that response. If no job is stored, it returns
 * without posting anything.
 */
package com.valsatix.android.features.interviewquestion.receiver

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import com.valsatix.android.R
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.app.pushnotifications.PushNotification
import com.valsatix.android.app.pushnotifications.PushNotificationsManager
import com.valsatix.android.app.pushnotifications.Source
import com.valsatix.android.features.interviewquestion.activity.StartInterviewActivity
import com.valsatix.android.features.main.MainActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class QuestionAlarmReceiver : Hilt_QuestionAlarmReceiver() {

    @Inject lateinit var manager: PushNotificationsManager
    @Inject lateinit var preferences: PreferencesManager

    override fun onReceive(context: Context, intent: Intent) {
        // With Hilt, the generated base class injects the fields in super.onReceive, so this call
        // must come before manager or preferences are used.
        super.onReceive(context, intent)
        // Throws if the broadcast carries no response id.
        val responseId = intent.getStringExtra("response_id")!!
        // Returns without a notification when preferences hold no job for this response id.
        val reminderJob = preferences.getReminderJob(responseId) ?: return
        val newIntent = StartInterviewActivity.newIntent(context, reminderJob, responseId)

        manager.apply {
            // The message falls back to an empty string for the company when hiringCompany or its
            // name is null.
            val notification = PushNotification(
                    title = context.getString(R.string.start_interview_notification_title),
                    source = Source.ZR,
                    message = context.getString(
                            R.string.start_interview_notification_message,
                            reminderJob.name,
                            reminderJob.hiringCompany?.name ?: ""
                    )
            )
            displayNotification(context, notification, newIntent, MainActivity::class.java)
        }
    }
}
