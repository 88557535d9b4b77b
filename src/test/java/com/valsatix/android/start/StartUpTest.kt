/*
 * Drives a cold start through AppHost and checks only its outcome: one device stored in the
 * backend, and the splash finishing and handing over to onboarding or login.
 */
package com.valsatix.android.start

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartUpTest {

  /**
   * A new user opens the app from the launcher: the splash decides the domestic mode, registers
   * the device and fetches the config from the backend, then sends the user on to onboarding.
   */
  @Test
  fun aNewUserIsRegisteredAndSentOnToOnboarding() {
    // use closes the host when the block ends, even after a failed assertion.
    AppHost().use { host ->
      val splash = host.launch()
      assertEquals("SplashScreenActivity", splash.javaClass.simpleName)

      val app = shadowOf(RuntimeEnvironment.getApplication())
      // Peeking leaves the started intent queued, so nextStartedActivity can still read it below.
      assertTrue("start-up never moved on", host.waitFor { app.peekNextStartedActivity() != null })

      assertEquals(1, host.backend.store.list("devices").size())
      val next = app.nextStartedActivity.component!!.className
      assertTrue(next, next.endsWith("OnboardingActivity") || next.endsWith("LoginActivity"))
      assertTrue(splash.isFinishing)
    }
  }
}
