/*
 * Robolectric tests of a signed-out visitor. With registration marked as skipped, the app opens on
 * Home without a session, and actions that need an account open the sign-in screen instead. After
 * an email-and-password sign-in, the pending action completes. The backend store's per-contact
 * lists of dismissed and saved listing version keys show that it did.
 */
package com.valsatix.android.apply

import android.content.Context
import com.valsatix.android.features.login.ui.LoginActivity
import com.valsatix.android.features.main.MainActivity
import com.valsatix.android.start.AppHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A visitor who skipped registering browses the jobs signed out, from the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class SignedOutJobTest {
  /**
   * JUnit makes a new instance for each test, so each test gets a fresh host, which tearDown
   * closes.
   */
  private val host = AppHost()

  @Before
  fun skipRegistering() {
    val app = RuntimeEnvironment.getApplication()
    // The sign-in an action asks for is the Compose one (USE_COMPOSE_FOR_SIGN_UP_FLOW on): one screen to hand back.
    app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
      .putBoolean("register_skipped", true).putBoolean("use_compose_for_sign_up_flow", true).commit()
  }

  @After
  fun tearDown() = host.close()

  /** Searches for the seed's Barista, signed out, from the launcher. */
  private fun searchBarista() {
    host.launch()
    assertTrue("${host.current}: ${host.visibleText()}", host.waitFor(60000) { host.current is MainActivity })
    host.tap("Search")
    // Types a partial title; the Barista suggestion is then tapped to run the search.
    host.type("Job title or keyword", "Barist")
    host.tap("Barista")
    // The search results are recognised by the company name shown for the Barista job.
    assertTrue("${host.visibleText()}", host.waitFor(20000) { "Bean There" in host.visibleText() })
  }

  /** Signs Jane in on the sign-in screen an action opened; it hands its result back to the main screen. */
  private fun signIn() {
    assertTrue("${host.current}: ${host.visibleText()}", host.waitFor(20000) { host.current is LoginActivity })
    host.tap("Continue with email")
    host.type("Email", "jane@example.com")
    host.tap("Continue")
    // The password option appears only after the email step, so the test waits for it.
    assertTrue("${host.visibleText()}", host.waitFor { "Type password instead" in host.visibleText() })
    host.tap("Type password instead")
    host.type("Password", "secret123")
    host.tap("Continue")
    // The sign-in screen finishes and control returns to the main screen.
    assertTrue("${host.current}: ${host.visibleText()}", host.waitFor(20000) { host.current is MainActivity })
  }

  /**
   * Reads contact 1's entries from a store object that maps contact ids to arrays of listing
   * version keys; empty if that contact has none.
   */
  private fun janes(list: String) = host.backend.store.`object`(list).getAsJsonArray("1")?.map { it.asString }.orEmpty()

  /** "Not interested" on a job's page asks to sign in first; nothing is dismissed until Jane signs in, then it is. */
  @Test
  fun dismissingAJobAsksToSignInFirst() {
    searchBarista()
    host.tap("Bean There")
    host.tap("Not interested")
    assertTrue("${host.current}: ${host.visibleText()}", host.waitFor(20000) { host.current is LoginActivity })
    // The whole dismissed_jobs object is empty, so no contact has any dismissal before sign-in.
    assertTrue(host.backend.store.`object`("dismissed_jobs").entrySet().isEmpty())
    signIn()
    // listing-1-v1 is the Barista's version key; the dismissal reaches the store only after
    // sign-in.
    assertTrue(host.waitFor(20000) { "listing-1-v1" in janes("dismissed_jobs") })
  }

  /** Signed out, the Profile tab's visibility switch asks to sign in. */
  @Test
  fun theProfileVisibilitySwitchAsksToSignIn() {
    host.launch()
    assertTrue("${host.current}: ${host.visibleText()}", host.waitFor(60000) { host.current is MainActivity })
    host.tap("Profile")
    assertTrue("${host.visibleText()}", host.waitFor(20000) { "Your profile is hidden" in host.visibleText() })
    // The hidden-profile text is tapped as the switch.
    host.tap("Your profile is hidden")
    assertTrue("${host.current}: ${host.visibleText()}", host.waitFor(20000) { host.current is LoginActivity })
  }

  /** Saving a search result asks to sign in first; signed in, the job is saved. */
  @Test
  fun savingASearchResultAsksToSignInThenSavesIt() {
    searchBarista()
    host.tap("Save job")
    signIn()
    // The save taken while signed out is stored under contact 1 once sign-in completes.
    assertTrue(host.waitFor(20000) { "listing-1-v1" in janes("saved_jobs") })
  }
}
