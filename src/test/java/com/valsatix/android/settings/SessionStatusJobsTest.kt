/*
 * Checks that a session the backend no longer knows also ends in the app. The test signs in
 * through contactResource, launches from the launcher and waits for the main screen and a tracking
 * id. It then removes the user record from the backend store and opens the Profile tab, so the
 * app's next call is refused. It expects the logged-in contact to be cleared, ptid to stay
 * unchanged, and the launcher activity to be started again.
 */
package com.valsatix.android.settings

import com.valsatix.android.ValsaTixApp
import com.valsatix.android.features.main.MainActivity
import com.valsatix.android.start.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The session status watcher: the seed's Jane, signed in, uses the app from its launcher when the
 * backend no longer knows her session; its refusal signs her out here too.
 */
@RunWith(RobolectricTestRunner::class)
class SessionStatusJobsTest {

  private val host = AppHost()
  private val app = RuntimeEnvironment.getApplication() as ValsaTixApp

  @After
  fun close() = host.close()

  @Test
  fun aSessionTheBackendEndedEndsInTheAppAndItStartsAgain() {
    app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
    assertTrue(host.waitFor { app.userManager.getLoggedInContact() != null })
    host.launch()
    // The wait allows 60 seconds for the splash and the first backend calls. runCatching turns the
    // error that current raises while no activity shows into false, so the loop keeps waiting.
    assertTrue(host.waitFor(60000) { runCatching { host.current is MainActivity }.getOrDefault(false) && app.prefsManager.ptid != null })
    val ptid = app.prefsManager.ptid

    // The session ends on the backend (its contact is gone); the profile's call is refused.
    host.backend.store.list("users").remove(host.backend.store.find("users", "email", "jane@example.com"))
    host.tap("Profile")
    assertTrue(host.waitFor { app.userManager.getLoggedInContact() == null })
    assertEquals(ptid, app.prefsManager.ptid)
    val started = shadowOf(app).peekNextStartedActivity()
    assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, started.component)
  }
}
