/*
 * Robolectric tests that give DeeplinkActivity a link for a signed-in user and check where the app
 * lands. Each test signs in through the contact resource and waits for the user manager to have a
 * user. It then builds DeeplinkActivity with a VIEW intent, or with the activity's own intent for
 * a pending interview. The test waits for the main activity, then polls the visible texts or the
 * host's backend store for the link's effect. The link activity is driven by
 * Robolectric.buildActivity, not the host's launch, so the host only watches the activities that
 * follow.
 */
package com.valsatix.android.onboard

import android.content.Intent
import android.net.Uri
import com.google.gson.JsonObject
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.valsatix.android.ValsaTixApp
import com.valsatix.android.features.deeplink.pending.PendingDeeplink
import com.valsatix.android.features.deeplink.ui.DeeplinkActivity
import com.valsatix.android.features.main.MainActivity
import com.valsatix.android.pojos.AppliedJob
import com.valsatix.android.pojos.Job
import com.valsatix.android.start.AppHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A link opens the app (DeeplinkActivity) for a signed-in user, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkJobsTest {

  /**
   * A new host for each test instance, closed after every test.
   */
  private val host = AppHost()

  @After
  fun close() = host.close()

  @Test
  fun aJobLinkOpensTheJobsPage() {
    val app = RuntimeEnvironment.getApplication() as ValsaTixApp
    // blockingFirst waits for the sign-in's first emission; hasUser is then polled until the user
    // manager holds the user.
    app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
    assertTrue(host.waitFor { app.userManager.hasUser() })

    // setClass makes the link intent explicit for DeeplinkActivity, so no intent resolution is
    // involved.
    val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.jobsite.example/jobs/enc-job-1"))
      .setClass(app, DeeplinkActivity::class.java)
    // setup runs the activity through create, start and resume, so it handles the link as on a
    // real open.
    Robolectric.buildActivity(DeeplinkActivity::class.java, link).setup()

    // The launcher starts the app as usual; the main screen then opens the job's page.
    assertTrue(host.waitFor { host.current is MainActivity })
    // Prints the visible texts to the test output before the job page check.
    println("SCREEN " + host.visibleText())
    assertTrue(host.visibleText().toString(), host.waitFor { "Barista at Bean There." in host.visibleText() })
  }

  // The sign-in link from the mail opens the login on the main screen, which signs in with it.
  @Test
  fun aSignInLinkSignsIn() {
    val app = RuntimeEnvironment.getApplication() as ValsaTixApp
    app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
    assertTrue(host.waitFor { app.userManager.hasUser() })
    // An unused sign-in token for the seeded address. Only the main screen's login, run from the
    // link, should use it.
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
    // The polled object is the one added to the store, since JsonArray.add keeps the element
    // itself. A change the backend makes to that entry shows here.
    assertTrue(host.waitFor { mailed.get("used").asBoolean })
  }

  // The other kinds of link, each to its screen: a web page in the app, suggested jobs, a search.
  @Test
  fun aHelpLinkOpensItsPageInTheApp() {
    open("https://www.jobsite.example/help/faq")
    // Looks through every web view in the current window for one whose shadow last loaded the help
    // page.
    assertTrue(host.waitFor { webViews(host.current.window.decorView).any { shadowOf(it).lastLoadedUrl == "https://www.jobsite.example/help/faq" } })
  }

  @Test
  fun aSuggestedJobsLinkOpensHome() {
    open("https://www.jobsite.example/suggested-jobs")
    // The link's screen is Home, where the app starts too: the opened-link event says it was the link's.
    assertTrue(host.waitFor(20000) {
      // The opened-link event's properties.type tells the link's Home apart from a plain start on
      // Home.
      host.backend.store.list("events").any { it.asJsonObject["properties"].asJsonObject["type"]?.asString == "SUGGESTED_JOBS" }
    })
    assertTrue(host.visibleText().toString(), host.waitFor { "Barista" in host.visibleText() })
  }

  @Test
  fun aSearchLinkShowsItsResults() {
    // q holds the keyword, and l holds the URL-encoded location.
    open("https://www.jobsite.example/search?q=Associate&l=Austin%2C%20TX")
    assertTrue(host.visibleText().toString(), host.waitFor(20000) { "Main Street Goods" in host.visibleText() })
    // The location narrows the results, so the associate listing elsewhere does not show.
    assertTrue("Warehouse Associate" !in host.visibleText())
  }

  // An apply link opens the job's page, which applies at once.
  @Test
  fun anApplyLinkAppliesAtOnce() {
    open("https://www.jobsite.example/apply/enc-job-1")
    assertTrue(host.waitFor(20000) {
      // An application row for listing-1 and contact "1" appears with no tap, made by opening the
      // link alone.
      host.backend.store.list("applications").any { it.asJsonObject["listing_key"].asString == "listing-1" && it.asJsonObject["contact_id"].asString == "1" }
    })
    assertTrue(host.visibleText().toString(), host.waitFor { "Bean There" in host.visibleText() })
  }

  // The interview reminder's notification opens the interview's start screen.
  @Test
  fun anInterviewReminderOpensTheInterview() {
    val app = signIn()
    // An incomplete application with response-9 in the store, which the interview screen
    // continues.
    host.backend.store.list("applications").add(JsonObject().apply {
      addProperty("contact_id", "1"); addProperty("listing_key", "listing-3")
      addProperty("response_id", "response-9"); addProperty("is_complete", false)
    })
    // The Job passed to the pending link matches the store row by listing key and response id.
    val job = Job(listingKey = "listing-3", name = "Line Cook", response = AppliedJob(responseId = "response-9"))
    // newIntent wraps the pending interview deeplink; no URL is involved.
    Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.newIntent(app, PendingDeeplink.OpenInterview(job, "response-9"))).setup()
    assertTrue(host.waitFor { host.current is MainActivity })
    val intro = "The employer asks 3 questions of applicants. Answer them to finish your application."
    assertTrue(host.visibleText().toString(), host.waitFor(20000) { intro in host.visibleText() })
  }

  /**
   * Signs in and waits for the user, returning the application for building intents.
   */
  private fun signIn(): ValsaTixApp {
    val app = RuntimeEnvironment.getApplication() as ValsaTixApp
    app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
    assertTrue(host.waitFor { app.userManager.hasUser() })
    return app
  }

  /** Opens [url] as a link for a signed-in user and waits for the main screen. */
  private fun open(url: String) {
    val app = signIn()
    // The same explicit VIEW intent as the first test, built from the given URL.
    Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(app, DeeplinkActivity::class.java)).setup()
    assertTrue(host.waitFor { host.current is MainActivity })
  }

  /**
   * WebView is itself a ViewGroup, so it is checked first; the search then stops at it instead of
   * descending into it.
   */
  private fun webViews(view: View): List<WebView> = when (view) {
    is WebView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
    else -> emptyList()
  }
}
