/*
 * Drives the rate-app card on an applied job's page through the real UI under Robolectric. Setup
 * writes an application record into the backend store, signs in and raises the stored applied
 * count. It then opens the job from the Applied list and waits for the first question. A yes
 * followed by agreeing to rate opens the app's store page. A no followed by sending feedback opens
 * a chooser around a mail intent whose body holds the contact id and the screen name. Either way
 * the preferences record the card as answered.
 */
package com.valsatix.android.settings

import android.content.Intent
import com.google.gson.JsonObject
import com.valsatix.android.ValsaTixApp
import com.valsatix.android.features.main.MainActivity
import com.valsatix.android.start.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The rate-app card on an applied job's page: three questions, a yes leading to the store, a no to
 * the feedback e-mail with its technical info; once answered it asks no more.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class RateAppFlowTest {

  private val host = AppHost()
  private val app = RuntimeEnvironment.getApplication() as ValsaTixApp

  /**
   * Polls up to 20 s for the text anywhere on screen, since each answer loads the next question
   * after some delay.
   */
  private fun shows(text: String) = host.waitFor(20000) { text in host.visibleText() }

  /** Jane, signed in, applied to the Line Cook job and to enough others; she opens its page. */
  @Before
  fun openAnAppliedJob() {
    // The record is stored before sign-in, so it is already on the backend when the Applied list
    // is loaded.
    val application = JsonObject()
    application.addProperty("contact_id", "1")
    application.addProperty("listing_key", "listing-3")
    application.addProperty("response_id", "response-1")
    application.addProperty("is_complete", true)
    host.backend.store.list("applications").add(application)
    app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
    assertTrue(host.waitFor { app.userManager.getLoggedInContact() != null })
    // Adds 10 to the stored applied count, the other condition this setup gives before the card is
    // expected.
    app.prefsManager.plusAppliedCount(10)
    host.launch()
    assertTrue(host.waitFor(60000) { runCatching { host.current is MainActivity }.getOrDefault(false) })
    host.tap("My Jobs")
    host.tap("Applied")
    assertTrue(shows("Line Cook"))
    host.tap("Line Cook")
    // The message holds the visible text, so a failure shows what the page had on it instead of
    // the card.
    assertTrue("${host.visibleText()}", shows("Are you enjoying the app?"))
  }

  @After
  fun close() = host.close()

  @Test
  fun twoYesesOpenTheStoreAndTheCardIsNotShownAgain() {
    host.tap("Yes!")
    assertTrue(shows("Would you rate us in the store?"))
    host.tap("Sure")
    // The store intent targets the release package id, whatever build the test runs.
    assertEquals("market://details?id=com.valsatix.android.release", shadowOf(app).nextStartedActivity.dataString)
    assertTrue(app.prefsManager.hasRated())
    // After rating, the second question is gone from the screen, not just recorded in preferences.
    assertFalse("Would you rate us in the store?" in host.visibleText())
  }

  @Test
  fun aNoLeadsToTheFeedbackEmailWithTheTechnicalInfo() {
    host.tap("Not really")
    assertTrue(shows("Would you tell us what we could do better?"))
    host.tap("Send feedback")
    assertTrue(app.prefsManager.hasRated())

    // The first started activity is a chooser, and the mail intent itself is inside its
    // `EXTRA_INTENT`.
    val chooser = shadowOf(app).nextStartedActivity
    val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    assertEquals("mailto:", mail.dataString)
    val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
    // The body is passed as the assertion message, so a failure prints what the mail actually
    // said.
    assertTrue(body, "Contact id: ${app.userManager.getLoggedInContact()!!.contactId}" in body && "Screen: RatingAsk" in body)
  }
}
