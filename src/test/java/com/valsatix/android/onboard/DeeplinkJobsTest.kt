package com.valsatix.android.onboard

import android.content.Intent
import android.net.Uri
import com.google.gson.JsonObject
import com.valsatix.android.ValsaTixApp
import com.valsatix.android.features.deeplink.ui.DeeplinkActivity
import com.valsatix.android.features.main.MainActivity
import com.valsatix.android.start.AppHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A link opens the app (DeeplinkActivity) for a signed-in user, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkJobsTest {

  private val host = AppHost()

  @After
  fun close() = host.close()

  @Test
  fun aJobLinkOpensTheJobsPage() {
    val app = RuntimeEnvironment.getApplication() as ValsaTixApp
    app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
    assertTrue(host.waitFor { app.userManager.hasUser() })

    val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.jobsite.example/jobs/enc-job-1"))
      .setClass(app, DeeplinkActivity::class.java)
    Robolectric.buildActivity(DeeplinkActivity::class.java, link).setup()

    // The launcher starts the app as usual; the main screen then opens the job's page.
    assertTrue(host.waitFor { host.current is MainActivity })
    println("SCREEN " + host.visibleText())
    assertTrue(host.visibleText().toString(), host.waitFor { "Barista at Bean There." in host.visibleText() })
  }

  // Job 3: the sign-in link from the mail opens the login on the main screen, which signs in with it.
  @Test
  fun aSignInLinkSignsIn() {
    val app = RuntimeEnvironment.getApplication() as ValsaTixApp
    app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
    assertTrue(host.waitFor { app.userManager.hasUser() })
    val mailed = JsonObject().apply {
      addProperty("email", "jane@example.com")
      addProperty("token", "t-1")
      addProperty("used", false)
    }
    host.backend.store.list("magic_links").add(mailed)

    val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.jobsite.example/login?token=t-1"))
      .setClass(app, DeeplinkActivity::class.java)
    Robolectric.buildActivity(DeeplinkActivity::class.java, link).setup()

    assertTrue(host.waitFor { host.current is MainActivity })
    assertTrue(host.waitFor { mailed.get("used").asBoolean })
  }
}
