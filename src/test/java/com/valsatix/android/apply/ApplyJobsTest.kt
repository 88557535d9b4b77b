package com.valsatix.android.apply

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.gson.JsonObject
import com.valsatix.android.ValsaTixApp
import com.valsatix.android.features.main.MainActivity
import com.valsatix.android.start.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Applying from a job's page, from the launcher, for the seed's Jane Doe (contact 1) signed in
 * against the backend stand-in: one-tap apply, and the screening questions of a job that has them
 * (the seed's Line Cook), answered in the app and kept on the stand-in's application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class ApplyJobsTest {
  private val host = AppHost()
  private val app = RuntimeEnvironment.getApplication() as ValsaTixApp

  @Before
  fun signIn() {
    // WorkManager runs network work (the job view's tracking) only on a validated network.
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

    app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
    assertTrue(host.waitFor { app.userManager.getLoggedInContact() != null })
  }

  @After
  fun tearDown() = host.close()

  private fun shows(text: String) = host.waitFor(20000) { text in host.visibleText() }

  /** Starts the app from the launcher and opens the page of the job named [name] from Home. */
  private fun openJobFromHome(name: String) {
    host.launch()
    val home = host.waitFor(60000) { host.current is MainActivity && name in host.visibleText() }
    assertTrue("${host.current}: ${host.visibleText()}", home)
    host.tap(name)
    assertTrue("${host.visibleText()}", shows("1-Tap Apply"))
  }

  /** Puts the seed's Line Cook (it has screening questions) first on Home. */
  private fun lineCookFirst() {
    val listings = host.backend.store.list("job_listings")
    val first = listings[0]
    listings[0] = listings[2]
    listings[2] = first
  }

  private fun application(listingKey: String): JsonObject? =
    host.backend.store.list("applications").map { it.asJsonObject }
      .firstOrNull { it["contact_id"].asString == "1" && it["listing_key"].asString == listingKey }

  @Test
  fun oneTapApplySendsTheApplication() {
    openJobFromHome("Barista")
    host.tap("1-Tap Apply")
    assertTrue("${host.visibleText()}", shows("Application sent"))
    assertTrue(application("listing-1")!!["is_complete"].asBoolean)
  }

  @Test
  fun theScreeningQuestionsAreAnsweredBeforeTheApplicationIsComplete() {
    lineCookFirst()
    openJobFromHome("Line Cook")
    host.tap("1-Tap Apply")
    assertTrue("${host.visibleText()}", shows("The employer asks 3 questions of applicants. Answer them to finish your application."))
    assertEquals(false, application("listing-3")!!["is_complete"].asBoolean)

    host.tap("Get started")
    assertTrue("${host.visibleText()}", shows("Do you have a food handler card?"))
    host.tap("Yes")
    host.tap("Continue")
    assertTrue("${host.visibleText()}", shows("How many years have you worked in a kitchen?"))
    host.type("", "4")
    host.tap("Continue")
    // The last question is optional: it may be left blank.
    assertTrue("${host.visibleText()}", shows("Anything else the kitchen should know?"))
    host.tap("Continue")

    assertTrue(host.waitFor(20000) { application("listing-3")!!["is_complete"].asBoolean })
    val answers = application("listing-3")!!.getAsJsonObject("answers")
    assertEquals("c-yes", answers.getAsJsonObject("q-1")["value"].asString)
    assertEquals("4", answers.getAsJsonObject("q-2")["value"].asString)
    // Back on the job's page, which the questions were started from.
    assertTrue("${host.visibleText()}", shows("Line Cook"))
  }

  /** From the job's page to the first screening question of the seed's Line Cook. */
  private fun startLineCooksQuestions() {
    lineCookFirst()
    openJobFromHome("Line Cook")
    host.tap("1-Tap Apply")
    assertTrue("${host.visibleText()}", shows("Get started"))
  }

  @Test
  fun anAnswerOutOfRangeOrRefusedByTheServerIsNotSaved() {
    startLineCooksQuestions()
    host.tap("Get started")
    assertTrue("${host.visibleText()}", shows("Do you have a food handler card?"))
    host.tap("Yes")
    host.tap("Continue")
    assertTrue("${host.visibleText()}", shows("Between 0 and 50"))

    host.type("", "99")
    assertTrue("${host.visibleText()}", shows("Enter a number in the allowed range."))

    // The stand-in no longer knows the job's questions: saving the answer fails.
    host.backend.store.`object`("interview_questions").remove("listing-3")
    host.type("", "4")
    host.tap("Continue")
    assertTrue("${host.visibleText()}", shows("Your answer could not be saved. Please try again."))
    assertTrue("${host.visibleText()}", "How many years have you worked in a kitchen?" in host.visibleText())
    assertEquals(false, application("listing-3")!!.getAsJsonObject("answers").has("q-2"))
  }

  @Test
  fun remindMeLaterSetsAnAlarmWhoseReceiverPostsTheReminder() {
    startLineCooksQuestions()
    host.tap("Remind me later")
    assertTrue("${host.visibleText()}", shows("Finish later?"))
    host.tap("Remind me")

    val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)!!)
    assertTrue(host.waitFor { alarms.scheduledAlarms.isNotEmpty() })
    alarms.scheduledAlarms.first().operation.send()
    host.settle()

    val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)!!)
    assertTrue(host.waitFor { notifications.allNotifications.isNotEmpty() })
    val reminder = notifications.allNotifications.first()
    assertEquals(
      "Answer a few questions to complete your application for Line Cook at Corner Kitchen.",
      reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString(),
    )
  }
}
