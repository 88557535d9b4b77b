/*
 * Runs the app's background work end to end under Robolectric, against the local backend that
 * AppHost starts. Each test signs the seeded user in and launches the app first. The first test
 * fires a scheduled interview-reminder alarm. It then checks that the notification, the launcher
 * badge broadcast, the notification A/B entry recorded on the backend, and the deep-link hop back
 * to the launcher all follow. The second test enqueues seven workers directly through WorkManager.
 * It waits for every one to succeed, then reads the backend's store to confirm each call landed
 * for the signed-in user.
 */
package com.valsatix.android.settings

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.IntentFilter
import android.content.Context
import com.google.gson.Gson
import com.valsatix.android.R
import com.valsatix.android.ValsaTixApp
import com.valsatix.android.app.managers.InterviewReminderManagerImpl
import com.valsatix.android.features.deeplink.ui.DeeplinkActivity
import com.valsatix.android.features.main.MainActivity
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.PossibleReportReason
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.valsatix.android.app.workers.jobactions.ReportJobWorker
import com.valsatix.android.app.workers.preferences.AcceptTermsWorker
import com.valsatix.android.app.workers.preferences.EmailOptInWorker
import com.valsatix.android.app.workers.tracking.TrackJobApplicationWorker
import com.valsatix.android.app.workers.tracking.TrackJobViewWorker
import com.valsatix.android.app.workers.tracking.TrackNotificationOpenedWorker
import com.valsatix.android.repository.manager.RegisterDeviceWorker
import com.valsatix.android.start.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The background work, for the seed's Jane signed in on the stand-in and the app started from its
 * launcher: an interview reminder shown as a notification that enters the notification A/B test
 * and opens the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class BackgroundJobsTest {

  private val host = AppHost()
  /**
   * The cast gives access to the app's contact resource, user manager and preferences, which the
   * tests use directly.
   */
  private val app = RuntimeEnvironment.getApplication() as ValsaTixApp
  private val context: Context = app

  @Before
  fun signInAndLaunch() {
    app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
    assertTrue(host.waitFor { app.userManager.getLoggedInContact() != null })
    host.launch()
    // Waits up to 60 s for MainActivity and a tracking id, because the A/B entry checked later is
    // matched on that id. `runCatching` turns a failure in reading `host.current` into false, so
    // the poll keeps going.
    assertTrue(host.waitFor(60000) { runCatching { host.current is MainActivity }.getOrDefault(false) && app.prefsManager.ptid != null })
  }

  @After
  fun close() = host.close()

  @Test
  fun anInterviewReminderIsShownEntersTheNotificationTestAndOpensTheApp() {
    // Decodes the first stored job, which the reminder is then scheduled for.
    val job = Gson().fromJson(host.backend.store.list("jobs")[0], Job::class.java)
    // A launcher that shows badges hears the count (ShortcutBadger's default broadcast).
    val badges = ComponentName("launcher.example", "launcher.example.BadgeReceiver")
    shadowOf(context.packageManager).addReceiverIfNotPresent(badges)
    // Registers a receiver for both badge actions, so the badge broadcast has a target when it is
    // checked later.
    shadowOf(context.packageManager).addIntentFilterForReceiver(badges, IntentFilter("android.intent.action.BADGE_COUNT_UPDATE")
      .apply { addAction("me.leolin.shortcutbadger.BADGE_COUNT_UPDATE") })
    InterviewReminderManagerImpl(context, app.prefsManager).schedule("response-1", job)
    val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
    // Sends the alarm's PendingIntent directly instead of advancing the clock. `settle` then lets
    // the work it starts finish.
    alarms.nextScheduledAlarm!!.operation!!.send()
    host.settle()

    val notifications = context.getSystemService(NotificationManager::class.java)!!
    // `single()` fails on zero notifications as well as on more than one, so the reminder must be
    // shown exactly once.
    val shown = shadowOf(notifications).allNotifications.single()
    assertEquals("main", shown.channelId)
    assertTrue(notifications.getNotificationChannel("main") != null)
    assertEquals(context.getString(R.string.start_interview_notification_title),
      shown.extras.getString(android.app.Notification.EXTRA_TITLE))

    // Any recorded broadcast with `badge_count` 1 will do, whichever of the two badge actions it
    // used.
    assertTrue(shadowOf(app).broadcastIntents.any { it.getIntExtra("badge_count", 0) == 1 })

    // The notification entered the A/B test: the worker reports the entry, the event follows.
    assertTrue(host.waitFor {
      // The entry must name the notification-center test and carry this device's tracking id, so
      // an entry from some other device or test won't match.
      host.backend.store.list("abtest_entries").any {
        it.asJsonObject["ab_test_name"].asString == "android_NOTIFICATION-CENTER" &&
          it.asJsonObject["ptid"].asString == app.prefsManager.ptid
      }
    })

    // Opened, it goes through the deep-link activity back to the launcher, the interview with it.
    shown.contentIntent.send()
    // Drains every started activity until `nextStartedActivity` gives null, so the deep-link start
    // is found wherever it sits in the queue.
    val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
    val deeplink = started.single { it.component?.className == DeeplinkActivity::class.java.name }
    Robolectric.buildActivity(DeeplinkActivity::class.java, deeplink).setup()
    // Setting up DeeplinkActivity is what starts the launcher activity. It carries the pending
    // deep link as an extra, and that extra is checked next.
    val launcher = shadowOf(app).nextStartedActivity
    assertEquals(context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component, launcher.component)
    assertTrue(launcher.hasExtra(DeeplinkActivity.EXTRA_PENDING_DEEPLINK))
  }

  /**
   * The workers whose callers are gone or not in the build (README): the app's worker factory
   * builds each, and its call reaches the stand-in for the signed-in contact.
   */
  @Test
  fun theWorkersWithoutACallerRunAgainstTheBackend() {
    // Takes the first stored listing as the job for the tracking and report workers.
    val job = Gson().fromJson(host.backend.store.list("job_listings")[0], Job::class.java)
    val jane = host.backend.store.find("users", "email", "jane@example.com")!!
    // Empties the devices list so the device record checked at the end can only come from the
    // register worker.
    host.backend.store.list("devices").removeAll { true } // registered at start; the worker does it again
    val requests = listOf(
      AcceptTermsWorker.request(),
      EmailOptInWorker.request(false),
      TrackJobViewWorker.request(job),
      TrackJobApplicationWorker.request(job),
      TrackNotificationOpenedWorker.request("push-7"),
      ReportJobWorker.request(job, PossibleReportReason(reason = "spam"), "a test"),
      RegisterDeviceWorker.request(),
    )
    // All seven requests are enqueued in one call, so their order of completion isn't fixed. The
    // wait checks each request by its id.
    val work = WorkManager.getInstance(context).apply { enqueue(requests) }
    assertTrue(host.waitFor { requests.all { work.getWorkInfoById(it.id).get()?.state == WorkInfo.State.SUCCEEDED } })
    // The `?.` makes a record that lacks the field count as no match rather than throw.
    fun recorded(list: String, field: String, value: String) =
      host.backend.store.list(list).any { it.asJsonObject[field]?.asString == value }
    // A single assertion covers every worker. The user's flags show the terms and opt-out calls,
    // where `request(false)` is expected to leave `get_job_alerts` false. The lists show the
    // tracking, report and device calls.
    assertTrue(
      jane["terms_accepted"]?.asBoolean == true && jane["get_job_alerts"]?.asBoolean == false &&
        recorded("job_views", "encrypted_id", job.encryptedId!!) &&
        recorded("apply_tracks", "encrypted_id", job.encryptedId!!) &&
        recorded("opened_notifications", "pid", "push-7") &&
        recorded("reported_jobs", "reason", "spam") &&
        recorded("devices", "device_id", app.prefsManager.deviceId)
    )
  }
}
