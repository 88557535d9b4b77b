package com.valsatix.android.apply

import android.content.Context
import com.valsatix.android.features.main.MainActivity
import com.valsatix.android.start.AppHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A visitor who skipped registering browses the jobs signed out, from the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class SignedOutJobTest {
  private val host = AppHost()

  @After
  fun tearDown() = host.close()

  /** "Not interested" on a job's page asks to sign in first; nothing is dismissed. */
  @Test
  fun dismissingAJobAsksToSignInFirst() {
    val app = RuntimeEnvironment.getApplication()
    app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit().putBoolean("register_skipped", true).commit()
    host.launch()
    assertTrue("${host.current}: ${host.visibleText()}", host.waitFor(60000) { host.current is MainActivity })
    host.tap("Search")
    host.type("Job title or keyword", "Barist")
    host.tap("Barista")
    assertTrue("${host.visibleText()}", host.waitFor(20000) { "Bean There" in host.visibleText() })
    host.tap("Bean There")
    host.tap("Not interested")
    // The snackbar may be gone after the next frames: look before waiting.
    val asked = "Sign in to do that" in host.visibleText() || host.waitFor(20000) { "Sign in to do that" in host.visibleText() }
    assertTrue("${host.visibleText()}", asked)
    assertTrue(host.backend.store.`object`("dismissed_jobs").entrySet().isEmpty())
  }
}
