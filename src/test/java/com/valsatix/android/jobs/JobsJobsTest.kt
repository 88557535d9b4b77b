/*
 * End-to-end Robolectric tests of the job screens for the seeded contact 1, driven through
 * AppHost. Each test may first seed or change rows in the host's backend store, then launches the
 * app, taps and types by visible text, and polls with waitFor until the screen or the store shows
 * the expected result. Before each test, the contact is signed in and the test waits until the
 * user manager holds a logged-in contact; after it, the host is closed. Some screen parts can't be
 * reached by a text tap, so private helpers walk each window's views down to the Compose semantics
 * nodes to click pickers, scroll lists and sample drawn pixels.
 */
package com.valsatix.android.jobs

import com.valsatix.android.ValsaTixApp
import com.valsatix.android.features.jobdetails.JobDetailsActivity
import com.valsatix.android.features.main.MainActivity
import com.valsatix.android.features.search.SearchActivity
import com.valsatix.android.pojos.SearchParams
import com.valsatix.android.start.AppHost
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.graphics.toArgb
import com.valsatix.android.design.Colors
import com.valsatix.android.app.widgets.JobWebView
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The main screen and the jobs, from the launcher, for the seed's Jane Doe (contact 1) signed in
 * through the app's ContactResource against the backend stand-in: the splash sends her on to the
 * main screen, and from there she taps her way.
 */
@RunWith(RobolectricTestRunner::class)
// Tall enough for Home's first cards to be laid out.
@Config(qualifiers = "w411dp-h1400dp")
class JobsJobsTest {
  /**
   * JUnit builds a new instance for every test, so each test gets its own host, which tearDown
   * closes.
   */
  private val host = AppHost()
  /**
   * The Robolectric application, cast to the app class so the tests can reach its contact
   * resource, user manager and prefs manager.
   */
  private val app = RuntimeEnvironment.getApplication() as ValsaTixApp

  @Before
  fun signIn() {
    // blockingFirst blocks until the sign-in stream's first emission. The wait below then covers
    // the user manager being updated after that.
    app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
    // waitFor returns a Boolean instead of throwing, so assertTrue turns a timed-out wait into a
    // test failure.
    assertTrue(host.waitFor { app.userManager.getLoggedInContact() != null })
  }

  @After
  fun tearDown() = host.close()

  /** Starts the app from the launcher and waits for the main screen's Home. */
  private fun launchToHome() {
    host.launch()
    // Both conditions are needed: the main activity can be on top before Home's cards arrive. The
    // 60-second limit leaves room for the splash to route first.
    val home = host.waitFor(60000) { host.current is MainActivity && "Barista" in host.visibleText() }
    // The message names the current activity and its visible texts, so a failed start shows where
    // the app stopped.
    assertTrue("${host.current}: ${host.visibleText()}", home)
  }

  /**
   * Waits up to 20 seconds for an entry equal to text among the visible texts. It returns false on
   * timeout, and callers pass the screen's texts as the assertion message.
   */
  private fun shows(text: String) = host.waitFor(20000) { text in host.visibleText() }

  @Test
  fun homeShowsTheSuggestedJobs() {
    launchToHome()
    assertTrue("${host.visibleText()}", shows("Warehouse Associate"))
  }

  @Test
  fun savingAJobListsItInMyJobs() {
    launchToHome()
    // The store check below looks up the saved key under contact "1". It proves the save reached
    // the backend before My Jobs is opened.
    host.tap("Save job")
    assertTrue(host.waitFor {
      // object is a Kotlin keyword, hence the backticks. The array is null until something is
      // saved, so the chain ends in == true to turn null into false.
      host.backend.store.`object`("saved_jobs").getAsJsonArray("1")?.any { it.asString == "listing-1-v1" } == true
    })

    host.tap("My Jobs")
    host.tap("Saved")
    assertTrue("${host.visibleText()}", shows("Barista"))
    host.tap("Barista")
    assertTrue("${host.visibleText()}", shows("Share"))
  }

  @Test
  fun anAppliedJobOpensFromMyJobs() {
    // A completed application for listing-3 is added before launch, so My Jobs finds it on its
    // first load.
    val application = JsonObject()
    application.addProperty("contact_id", "1")
    application.addProperty("listing_key", "listing-3")
    application.addProperty("response_id", "response-1")
    application.addProperty("is_complete", true)
    application.addProperty("created_via_mobile", true)
    host.backend.store.list("applications").add(application)
    launchToHome()
    host.tap("My Jobs")
    host.tap("Applied")
    assertTrue("${host.visibleText()}", shows("Line Cook"))
    host.tap("Line Cook")
    assertTrue("${host.visibleText()}", shows("Corner Kitchen") && shows("Share"))
  }

  /**
   * The location picker, from the contact info asked before applying (here for a missing last
   * name) to a job that needs the applicant's location: the place picked there is saved to the
   * profile.
   */
  @Test
  fun theLocationPickerFillsTheContactInfosLocation() {
    // find returns null when no row matches, and the !! fails the test at once on a missing seed
    // row. Requiring a location and blanking the last name makes apply stop at the contact-info
    // form.
    host.backend.store.find("job_listings", "listing_key", "listing-1")!!.addProperty("requires_profile_location", true)
    host.backend.store.find("users", "contact_id", "1")!!.addProperty("last_name", "")
    launchToHome()
    host.tap("Barista")
    assertTrue("${host.visibleText()}", shows("1-Tap Apply"))
    host.tap("1-Tap Apply")
    assertTrue("${host.visibleText()}", shows("Location"))
    // A tap by text would focus the field. The helper instead clicks the layer that lies over it.
    tapPickerOver("Location")
    // The picker has replaced the form: the Location title is shown, but the form's Continue
    // button is not.
    assertTrue("${host.visibleText()}", shows("Location") && "Continue" !in host.visibleText())
    host.type("City, state or zip code", "Aus")
    assertTrue("${host.visibleText()}", shows("Austin, TX"))
    host.tap("Austin, TX")
    // After the pick, the field's label and its value are in one text entry, so the check looks
    // for a single entry holding both.
    assertTrue("${host.visibleText()}", host.waitFor { host.visibleText().any { "Location" in it && "Austin, TX" in it } })

    host.type("Last name", "Doe")
    host.type("Phone number", "201-555-0123")
    host.tap("Continue")
    // A lambda, so every poll reads the profile row afresh rather than keeping the row from before
    // Continue.
    val profile = { host.backend.store.find("profiles", "id", "1") }
    // city can be a JSON null, and asString on a JsonNull throws. takeIf turns that case into
    // null.
    assertTrue("${profile()}", host.waitFor { profile()?.get("city")?.takeIf { !it.isJsonNull }?.asString == "Austin" })
  }

  /** Taps what lies over the field labelled [label] to open its picker (a tap on the field would focus it). */
  private fun tapPickerOver(label: String) {
    // Nodes are gathered from every window, because the form can sit in a window other than the
    // activity's.
    val all = host.windows.flatMap(::composeNodes)
    // The field is the editable node that has a child whose text is exactly the label.
    val field = all.first { n ->
      SemanticsProperties.EditableText in n.config && n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
    }
    // The picker is a sibling of the field that is clickable, is not editable and covers the
    // field's centre point.
    val picker = field.parent!!.children.first { n ->
      SemanticsActions.OnClick in n.config && SemanticsProperties.EditableText !in n.config && n.boundsInRoot.contains(field.boundsInRoot.center)
    }
    // The click action is run directly, without a touch event. settle then lets the UI process the
    // click before the next check.
    picker.config[SemanticsActions.OnClick].action!!.invoke()
    host.settle()
  }

  /**
   * Recurses through view groups to each Compose root and flattens its unmerged tree. Unmerged
   * keeps a field's label node separate from the field.
   */
  private fun composeNodes(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode)
    is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
    else -> emptyList()
  }

  /** A job's page: saved, then unsaved; shared as its name and link. */
  @Test
  fun aJobsPageSavesUnsavesAndShares() {
    launchToHome()
    host.tap("Barista")
    host.tap("Save job")
    // Waiting for the label to flip to "Unsave job" comes before the store is read. savedKeys
    // reads the store once and does not poll.
    assertTrue("${host.visibleText()}", shows("Unsave job"))
    assertTrue(savedKeys().contains("listing-1-v1"))
    host.tap("Unsave job")
    assertTrue("${host.visibleText()}", shows("Save job"))
    assertTrue(savedKeys().isEmpty())

    host.tap("Share")
    // Share starts a chooser; the send intent it offers is the chooser's EXTRA_INTENT.
    val chooser = shadowOf(app).nextStartedActivity
    val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    assertEquals(Intent.ACTION_SEND, share.action)
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://jobs.example.com/job-1"))
  }

  /**
   * Keys saved for contact "1", or an empty list when that contact has no array yet.
   */
  private fun savedKeys() = host.backend.store.`object`("saved_jobs").getAsJsonArray("1")?.map { it.asString }.orEmpty()

  /** "Not interested" on a job's page: the stand-in keeps it dismissed, and the page closes. */
  @Test
  fun dismissingAJobFromItsPage() {
    launchToHome()
    host.tap("Barista")
    host.tap("Not interested")
    assertTrue(host.waitFor {
      // The dismissal is kept in dismissed_jobs under contact "1", by listing version key.
      host.backend.store.`object`("dismissed_jobs").getAsJsonArray("1")?.any { it.asString == "listing-1-v1" } == true
    })
    // Share gone and a Home card back together show that the job page closed back onto Home.
    assertTrue("${host.visibleText()}", host.waitFor { "Share" !in host.visibleText() && "Warehouse Associate" in host.visibleText() })
  }

  /** The notification center: the newest first, the next page at the list's end; viewing marks them seen. */
  @Test
  fun theNotificationCenterPagesAndMarksThemViewed() {
    // The notification center only shows when this config flag is set in the store.
    host.backend.store.`object`("config").addProperty("notification_center_enabled", true)
    // Twelve alerts, each with hour i in its create time, so alert 12 is the newest. The oldest,
    // alert 1, is expected only after scrolling to load the next page.
    for (i in 1..12) {
      val n = JsonObject()
      n.addProperty("id", "alert-$i")
      n.addProperty("contact_id", "1")
      n.addProperty("type", "new_jobs")
      n.addProperty("title", "Job alert $i")
      n.addProperty("body", "New jobs near you")
      // %02d zero-pads the hour, so i = 3 gives "03" and the twelve strings sort in time order.
      n.addProperty("create_time", "2026-12-13T%02d:00:00Z".format(i))
      host.backend.store.list("notifications").add(n)
    }
    launchToHome()
    host.tap("Notifications")
    assertTrue("${host.visibleText()}", shows("Job alert 12"))
    assertTrue("${host.visibleText()}", scrollUntil("Job alert 1"))
    assertTrue(host.waitFor {
      // Viewing sets contact "1"'s last-seen time to the newest alert's create time, the one with
      // hour 12.
      host.backend.store.`object`("notifications_last_seen")["1"]?.asString == "2026-12-13T12:00:00Z"
    })
  }

  /** The seed's notification from after Jane last looked is drawn unread; the older one, read. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  fun aNotificationSinceTheLastLookIsDrawnUnread() {
    launchToHome()
    host.tap("Notifications")
    assertTrue("${host.visibleText()}", shows("Your application was viewed") && shows("New jobs for you"))
    // The background highlight marks the notification newer than the last look; the plain
    // background marks the older one.
    assertEquals(Colors.backgroundHighlight.toArgb(), rowColor("Your application was viewed"))
    assertEquals(Colors.backgroundPrimary.toArgb(), rowColor("New jobs for you"))
  }

  /** The colour the window draws just left of [text], in its row's padding. */
  private fun rowColor(text: String): Int {
    // The first node, across all windows, whose text is exactly the given string.
    val node = host.windows.flatMap(::composeNodes).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    val window = host.current.window.decorView
    // The decor view is drawn into an ARGB_8888 bitmap the size of the window. This gives real
    // pixels only under the NATIVE graphics mode set on the test.
    val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
    window.draw(Canvas(bitmap))
    // Sampling 4 pixels left of the text, at its vertical centre, lands in the row's padding. It
    // reads the row background rather than a glyph. A text within 4 pixels of the window's left
    // edge would give an x below zero.
    return bitmap.getPixel(node.boundsInWindow.left.toInt() - 4, node.boundsInWindow.center.y.toInt())
  }

  /**
   * A job link that opens the app shows the job's page, loaded by its id, over the main screen.
   * The splash starts both at once, and the host builds the later one first (Robolectric hands
   * the started intents back newest first), so the page is looked for among all the windows.
   */
  @Test
  fun aJobLinkAtStartUpShowsTheJob() {
    // The zrid query parameter carries the job's encrypted id. The start goes through the splash,
    // hence the 60-second wait.
    host.launch(Uri.parse("https://www.jobsite.example/?zrid=enc-job-3"))
    val page = listOf("Job details", "Line Cook", "Corner Kitchen is hiring in Austin.")
    // containsAll requires the page's title, the job name and the description to all be visible at
    // once.
    assertTrue("${host.visibleText()}", host.waitFor(60000) { host.current is JobDetailsActivity && host.visibleText().containsAll(page) })
  }

  /** A job's page opened from a push notification (by its id) reports the notification opened. */
  @Test
  fun aJobsPageFromANotificationTracksIt() {
    launchToHome()
    // The builder's intent carries the "notification" source, the encrypted id and the
    // notification id. NEW_TASK is added because the start is made from the application context.
    app.startActivity(
      JobDetailsActivity.Builder("notification").encryptedId("enc-job-3").notificationId("push-9").build(app)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
    assertTrue("${host.visibleText()}", host.waitFor { host.current is JobDetailsActivity && "Line Cook" in host.visibleText() })
    // The backend records the open in opened_notifications, with pid set to the notification id
    // passed in.
    assertTrue(host.waitFor(20000) { host.backend.store.list("opened_notifications").any { it.asJsonObject["pid"].asString == "push-9" } })
  }

  /**
   * Search: a keyword, a location picked from its suggestions, the results; a filter chosen
   * searches again (no full-time associate in Austin).
   */
  @Test
  fun searchingByKeywordAndLocationThenFiltering() {
    launchToHome()
    host.tap("Search")
    // The keyword alone already lists matching jobs before any location is chosen.
    host.type("Job title or keyword", "Associate")
    assertTrue("${host.visibleText()}", shows("Warehouse Associate"))
    host.type("City, state or zip", "Aus")
    assertTrue("${host.visibleText()}", shows("Austin, TX"))
    host.tap("Austin, TX")
    // Choosing the suggested city searches again: the matching listing shows, and the associate
    // listing elsewhere is gone.
    assertTrue("${host.visibleText()}", shows("Main Street Goods"))
    assertTrue("Warehouse Associate" !in host.visibleText())

    host.tap("Employment type")
    host.tap("Full time")
    // Picking Full time searches again with the filter, and nothing matches.
    assertTrue("${host.visibleText()}", shows("No results."))
    assertTrue("Main Street Goods" !in host.visibleText())
  }

  /** Search's results come a page at a time: the next page once the list is scrolled to its end. */
  @Test
  fun searchResultsPageOnScroll() {
    searchCashiers()
    assertTrue("${host.visibleText()}", scrollUntil("Shop 12"))
  }

  /** Twelve cashiers in the stand-in, and the Search tab's results for them. */
  private fun searchCashiers() {
    // The store's live list: copies added here are searchable once the app starts.
    val listings = host.backend.store.list("job_listings")
    // The fifth seeded listing serves as the template; fewer than five listings would throw.
    val template = listings[4].asJsonObject
    for (i in 1..12) {
      // deepCopy keeps the edits below from changing the template or the earlier copies.
      val job = template.deepCopy()
      // All four identifiers become "cashier-i", so each copy is a distinct listing.
      for (key in listOf("listing_key", "listing_version_key", "job_id", "encrypted_id")) job.addProperty(key, "cashier-$i")
      job.addProperty("name", "Cashier")
      // Each copy gets its own company name. Visible-text checks match whole entries, so "Shop 1"
      // does not match "Shop 12".
      job.add("hiring_company", JsonObject().apply { addProperty("name", "Shop $i") })
      listings.add(job)
    }
    launchToHome()
    host.tap("Search")
    host.type("Job title or keyword", "Cash")
    assertTrue("${host.visibleText()}", shows("Cashier"))
    // Tapping the suggestion runs the search for it.
    host.tap("Cashier")
    assertTrue("${host.visibleText()}", shows("Shop 1"))
  }

  /**
   * Search's happy/sad prompt: it asks over the results once their scrolling has settled; an
   * answer hides it and starts its 30 days.
   */
  @Test
  fun searchResultsAskTheHappySadPromptAfterScrolling() {
    val prompt = "Are you happy with the jobs we show you?"
    searchCashiers()
    assertTrue(prompt !in host.visibleText())
    // Every vertical list is scrolled 800 pixels once. The prompt is then expected after the
    // scrolling settles.
    host.windows.flatMap(::verticalLists).forEach { it.config[SemanticsActions.ScrollBy].action?.invoke(0f, 800f) }
    assertTrue("${host.visibleText()}", shows(prompt))
    host.tap("Yes")
    assertTrue("${host.visibleText()}", host.waitFor { prompt !in host.visibleText() })
    // Answering stores a timestamp in the prefs manager.
    assertTrue(app.prefsManager.happySadFeedbackTimestamp != null)
  }

  /** A job that can't be applied to in the app opens on its site, in the app's web view; back returns. */
  @Test
  fun anExternalJobOpensInTheWebView() {
    launchToHome()
    // The driver card lies lower on Home, so the list is scrolled until it shows.
    assertTrue("${host.visibleText()}", scrollUntil("Delivery Driver"))
    host.tap("Delivery Driver")
    host.tap("View details")
    // The shadow records the last URL handed to the web view, proving the job's site was loaded.
    assertTrue(host.waitFor { webView()?.let { shadowOf(it).lastLoadedUrl } == "https://jobs.example.com/job-4" })
    host.back()
    // Back removes the web view and leaves the job page with View details on screen.
    assertTrue("${host.visibleText()}", host.waitFor { webView() == null && "View details" in host.visibleText() })
  }

  /**
   * The first shown JobWebView in the current window, or null when none is shown.
   */
  private fun webView(): WebView? = views(host.current.window.decorView).filterIsInstance<JobWebView>().firstOrNull { it.isShown }

  /**
   * The view and all of its descendants, in pre-order.
   */
  private fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

  /** Reporting a job: a reason from the config, then the details; the stand-in keeps the report. */
  @Test
  fun reportingAJobWithAReason() {
    launchToHome()
    host.tap("Barista")
    host.tap("Report job")
    host.tap("It looks like a scam")
    // The first Report confirms the chosen reason; the second, after the details, sends the
    // report.
    host.tap("Report")
    host.type("Details", "Asks for a fee")
    host.tap("Report")
    assertTrue(host.waitFor {
      host.backend.store.list("reported_jobs").any {
        val report = it.asJsonObject
        // The chosen option is stored as the reason code "scam", and the typed text as the detail.
        report["job_id"].asString == "enc-job-1" && report["reason"].asString == "scam" && report["detail"].asString == "Asks for a fee"
      }
    })
  }

  /** Scrolls the screen's list down until [text] shows. */
  private fun scrollUntil(text: String): Boolean {
    // Up to 20 rounds: wait up to a second for the text, then scroll every list by 800 pixels. A
    // last check after the final scroll catches a text that appeared only then.
    repeat(20) {
      if (host.waitFor(1000) { text in host.visibleText() }) return true
      host.windows.flatMap(::verticalLists).forEach { it.config[SemanticsActions.ScrollBy].action?.invoke(0f, 800f) }
    }
    return text in host.visibleText()
  }

  /**
   * Only nodes with a vertical scroll range and a ScrollBy action count as lists that can be
   * scrolled.
   */
  private fun verticalLists(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode)
      .filter { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null && SemanticsActions.ScrollBy in it.config }
    is ViewGroup -> (0 until view.childCount).flatMap { verticalLists(view.getChildAt(it)) }
    else -> emptyList()
  }

  /**
   * Flattens a semantics tree in pre-order, the node before its children.
   */
  private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

  @Test
  fun openingAJobRecordsTheView() {
    launchToHome()
    host.tap("Barista")
    assertTrue("${host.visibleText()}", shows("Bean There"))
    assertTrue(host.waitFor {
      // ?. treats a view row without an encrypted_id as not matching.
      host.backend.store.list("job_views").any { it.asJsonObject["encrypted_id"]?.asString == "enc-job-1" }
    })
  }

  /**
   * A listing that the server can't read makes the suggested jobs fail (the stand-in answers
   * 400): Home shows its error state with a retry.
   */
  @Test
  fun homeShowsTheErrorStateWhenTheSuggestedJobsFail() {
    // An empty object added as a listing. Plain launch is used because launchToHome waits for
    // cards that never come.
    host.backend.store.list("job_listings").add(JsonObject())
    host.launch()
    assertTrue("${host.visibleText()}", host.waitFor(60000) { host.current is MainActivity && "Try again" in host.visibleText() })
  }

  /**
   * The older search screen (SearchActivity), which nothing in the app starts any more, opened by
   * its intent with a keyword: it searches the stand-in and shows the results as the Epoxy cards.
   */
  @Test
  fun theOlderSearchScreenShowsTheResultsForItsKeyword() {
    launchToHome()
    // Started directly by intent with a keyword, from the application context, hence NEW_TASK.
    app.startActivity(SearchActivity.newIntent(app, SearchParams(keyword = "Associate")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    assertTrue("${host.current}", host.waitFor { host.current is SearchActivity })
    assertTrue("${host.visibleText()}", shows("Warehouse Associate"))
    // Only listings matching the keyword are shown, so Home's barista card is absent.
    assertTrue("Barista" !in host.visibleText())
  }
}
