package com.valsatix.android.parse

import android.content.Intent
import com.valsatix.android.ValsaTixApp
import com.valsatix.android.features.main.MainActivity
import com.valsatix.android.features.profile.feature.reference.ReferenceActivity
import com.valsatix.android.features.reference.activity.AddReferenceActivity
import com.valsatix.android.pojos.ProfessionalReference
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
 * The parse part's jobs, from the launcher, for the seed's Jane signed in on the stand-in: her
 * professional references (listed, one removed, one requested by email).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class ParseJobsTest {
  private val host = AppHost()
  private val app = RuntimeEnvironment.getApplication() as ValsaTixApp

  @Before
  fun signIn() {
    app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
    assertTrue(host.waitFor { app.userManager.getLoggedInContact() != null })
  }

  @After
  fun tearDown() = host.close()

  private fun shows(text: String, millis: Long = 20000) = host.waitFor(millis) { text in host.visibleText() }

  /** The references screens, which nothing in the app starts any more, opened by intent. */
  private fun openByIntent(intent: Intent) {
    host.launch()
    assertTrue("${host.current}", host.waitFor(60000) { host.current is MainActivity })
    app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
  }

  @Test
  fun theReferencesAreListedAndOneIsRemoved() {
    openByIntent(Intent().setClassName(app, "com.valsatix.android.features.reference.activity.ReferencesActivity"))
    assertTrue("${host.visibleText()}", shows("Maria Lopez"))
    assertTrue("${host.visibleText()}", "Tom Baker" in host.visibleText())

    host.back()
    app.startActivity(
      ReferenceActivity.newIntent(app, ProfessionalReference(id = "ref-1", fullName = "Maria Lopez"))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
    assertTrue("${host.visibleText()}", shows("Maria Lopez"))
    host.tap("Delete")
    assertTrue(host.waitFor { host.backend.store.find("references", "professional_reference_id", "ref-1")?.get("status")?.asString == "rejected" })
  }

  @Test
  fun aReferenceIsRequestedByEmailAndAnInvalidEmailIsRefused() {
    openByIntent(AddReferenceActivity.newIntent(app, "profile"))
    assertTrue("${host.visibleText()}", shows("Send"))
    host.type("Email", "sam")
    host.tap("Send")
    assertTrue("${host.visibleText()}", shows("Enter a valid email"))

    host.type("Email", "sam@example.com")
    host.tap("Send")
    assertTrue(host.waitFor {
      host.backend.store.list("reference_requests").any { it.asJsonObject.get("email").asString == "sam@example.com" }
    })
    assertTrue(host.backend.store.list("reference_requests").none { it.asJsonObject.get("email").asString == "sam" })
  }
}
