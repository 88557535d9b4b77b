package com.valsatix.android.settings

import android.net.Uri
import com.google.gson.JsonObject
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
  private var restarted: BackendStandIn? = null

  @After
  fun close() {
    restarted?.close()
    host.close()
  }

  /** Signs in the seed's Jane, opens the app (by [link] if given) and her Profile tab. */
  private fun openJanesProfile(link: Uri? = null) {
    app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
    assertTrue(host.waitFor { app.userManager.getLoggedInContact() != null })
    host.launch(link)
    assertTrue(host.waitFor(60000) { runCatching { host.current is MainActivity }.getOrDefault(false) })
    host.tap("Profile")
    assertTrue(host.waitFor { "jane@example.com" in host.visibleText() })
  }

  /** The first stored event of [type] the stand-in at [backend] received, once there is one. */
  private fun sentEvent(type: String, backend: BackendStandIn = host.backend): JsonObject {
    var sent: JsonObject? = null
    assertTrue(host.waitFor {
      sent = backend.store.list("events").map { it.asJsonObject }
        .firstOrNull { it["event_type"].asString == type }
      sent != null
    })
    return sent!!
  }

  @Test
  fun anEventTrackedOfflineIsQueuedAndSentLaterWithItsAttribution() {
    // The link's parameters are its referring parameters (the Branch stand-in).
    openJanesProfile(Uri.parse("https://www.jobsite.example/?~channel=newsletter&~campaign=spring&mid=7"))

    // The backend goes away; the tap's event waits in the device's queue.
    val port = host.backend.port()
    host.backend.close()
    host.tap("Settings")
    assertTrue(host.waitFor { app.eventTracker.events().any { "settings_nav_tap" in it.data } })

    // Back on the same port, the tracker's flush sends the queue.
    restarted = BackendStandIn(port).start()
    app.eventTracker.flush()
    val properties = sentEvent("settings_nav_tap", restarted!!).getAsJsonObject("properties")
    assertEquals("newsletter", properties["utm_source"].asString)
    assertEquals("spring", properties["utm_campaign"].asString)
    assertEquals("7", properties["traffic_source_id"].asString)
    assertTrue(host.waitFor { app.eventTracker.events().isEmpty() })
  }

  /** An event sent straight to the backend while Jane is signed in carries her contact id. */
  @Test
  fun aDirectlySentEventCarriesTheSignedInContactId() {
    openJanesProfile()
    host.tap("Settings")
    val jane = host.backend.store.find("users", "email", "jane@example.com")
    assertEquals(jane["contact_id"].asString, sentEvent("settings_nav_tap")["contact_id"]?.asString)
  }

  /** The first run's install event carries the app version the device registered with. */
  @Test
  fun theFirstRunsInstallEventCarriesTheRegisteredAppVersion() {
    host.launch()
    val installed = sentEvent("first_run").getAsJsonObject("properties")["app_inst_ver"].asString
    assertTrue(host.waitFor { host.backend.store.list("devices").size() == 1 })
    assertEquals(host.backend.store.list("devices")[0].asJsonObject["app_version"].asString, installed)
  }
}
