package com.valsatix.android.jobs

import com.valsatix.android.ValsaTixApp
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

/**
 * The main screen and the jobs, from the launcher, for the seed's Jane Doe (contact 1) signed in
 * through the app's ContactResource against the backend stand-in: the splash sends her on to the
 * main screen, and from there she taps her way.
 */
@RunWith(RobolectricTestRunner::class)
// Tall enough for Home's first cards to be laid out.
@Config(qualifiers = "w411dp-h1400dp")
class JobsJobsTest {
  private val host = AppHost()
  private val app = RuntimeEnvironment.getApplication() as ValsaTixApp

  @Before
  fun signIn() {
    app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
    assertTrue(host.waitFor { app.userManager.getLoggedInContact() != null })
  }

  @After
  fun tearDown() = host.close()

  /** Starts the app from the launcher and waits for the main screen's Home. */
  private fun launchToHome() {
    host.launch()
    val home = host.waitFor(60000) { host.current is MainActivity && "Barista" in host.visibleText() }
    assertTrue("${host.current}: ${host.visibleText()}", home)
  }

  private fun shows(text: String) = host.waitFor(20000) { text in host.visibleText() }

  @Test
  fun homeShowsTheSuggestedJobs() {
    launchToHome()
    assertTrue("${host.visibleText()}", shows("Warehouse Associate"))
  }

  @Test
  fun savingAJobListsItInMyJobs() {
    launchToHome()
    host.tap("Save job")
    assertTrue(host.waitFor {
      host.backend.store.`object`("saved_jobs").getAsJsonArray("1")?.any { it.asString == "listing-1-v1" } == true
    })

    host.tap("My Jobs")
    host.tap("Saved")
    assertTrue("${host.visibleText()}", shows("Barista"))
  }
}
