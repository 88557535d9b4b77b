/*
 * Checks the app's event queue across a backend outage, under Robolectric. The app is signed in
 * and launched from a campaign link, and the Profile tab is opened while the backend is still up.
 * The backend is then closed before the Settings tap, so that tap's event stays in the tracker's
 * queue on the device. A new backend on the same port receives the queue once `flush` is called.
 * The sent event must carry the link's channel, campaign and id as its attribution properties, and
 * the queue must then empty.
 */
package com.valsatix.android.settings

import android.net.Uri
import com.valsatix.android.ValsaTixApp
import com.valsatix.android.features.main.MainActivity
import com.valsatix.android.start.AppHost
import com.valsatix.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Event tracking: the app opened by a campaign link for the seed's Jane; an event tracked while
 * the backend can't be reached waits on the device and is sent, with the link's attribution, once
 * it can.
 */
@RunWith(RobolectricTestRunner::class)
class EventTrackingJobsTest {

  private val host = AppHost()
  private val app = RuntimeEnvironment.getApplication() as ValsaTixApp
  /**
   * Holds the second backend so `close` can shut it down. It stays null when the test fails before
   * the restart.
   */
  private var restarted: BackendStandIn? = null

  @After
  fun close() {
    restarted?.close()
    host.close()
  }

  @Test
  fun anEventTrackedOfflineIsQueuedAndSentLaterWithItsAttribution() {
    app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
    assertTrue(host.waitFor { app.userManager.getLoggedInContact() != null })
    // The link's parameters are its referring parameters (the Branch stand-in).
    host.launch(Uri.parse("https://www.jobsite.example/?~channel=newsletter&~campaign=spring&mid=7"))
    assertTrue(host.waitFor(60000) { runCatching { host.current is MainActivity }.getOrDefault(false) })
    host.tap("Profile")
    assertTrue(host.waitFor { "jane@example.com" in host.visibleText() })

    // The backend goes away; the tap's event waits in the device's queue.
    val port = host.backend.port()
    host.backend.close()
    host.tap("Settings")
    // The event is found in the tracker's own queue, which shows it was kept rather than dropped
    // when sending failed.
    assertTrue(host.waitFor { app.eventTracker.events().any { "settings_nav_tap" in it.data } })

    // Back on the same port, the tracker's flush sends the queue.
    restarted = BackendStandIn(port).start()
    // The flush is called directly, so the test doesn't depend on any timed retry.
    app.eventTracker.flush()
    var sent: com.google.gson.JsonObject? = null
    // Polls the new backend's events until one with this event type arrives. The match is kept in
    // `sent` for the property checks.
    assertTrue(host.waitFor {
      sent = restarted!!.store.list("events").map { it.asJsonObject }
        .firstOrNull { it["event_type"].asString == "settings_nav_tap" }
      sent != null
    })
    val properties = sent!!.getAsJsonObject("properties")
    assertEquals("newsletter", properties["utm_source"].asString)
    assertEquals("spring", properties["utm_campaign"].asString)
    assertEquals("7", properties["traffic_source_id"].asString)
    // The queue empties only after the send succeeds, so an event that was sent but still queued
    // would fail here.
    assertTrue(host.waitFor { app.eventTracker.events().isEmpty() })
  }
}
