package com.valsatix.android.apply

import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.WebView
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import androidx.work.WorkManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.valsatix.android.ValsaTixApp
import com.valsatix.android.features.apply.activity.ApplyToJobWithInterviewActivity
import com.valsatix.android.features.interviewquestion.activity.InterviewQuestionActivity
import com.valsatix.android.features.qualificationgrades.QualificationGradeNotificationWorker
import com.valsatix.android.features.instantinterview.poll.InstantInterviewPollster
import com.valsatix.android.features.main.MainActivity
import com.valsatix.android.pojos.Job
import com.valsatix.android.start.AppHost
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
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Applying from a job's page, from the launcher, for the seed's Jane Doe (contact 1) signed in
 * against the backend stand-in: one-tap apply, and the screening questions of a job that has them
 * (the seed's Line Cook), answered in the app and kept on the stand-in's application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class ApplyJobsTest {
  private val host = AppHost()
  private val app = RuntimeEnvironment.getApplication() as ValsaTixApp

  @Before
  fun signIn() {
    // WorkManager runs network work (the job view's tracking) only on a validated network.
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

    app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
    assertTrue(host.waitFor { app.userManager.getLoggedInContact() != null })
  }

  @After
  fun tearDown() = host.close()

  /** What all windows show: a bottom sheet is a window of its own. */
  private fun texts(): List<String> = host.visibleText() + host.windows.flatMap { nodes(it) }
    .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

  private fun nodes(view: View, out: MutableList<SemanticsNode> = mutableListOf()): List<SemanticsNode> {
    if (view is ViewRootForTest) {
      fun add(n: SemanticsNode) { out += n; n.children.forEach(::add) }
      add(view.semanticsOwner.unmergedRootSemanticsNode)
    } else if (view is ViewGroup) (0 until view.childCount).forEach { nodes(view.getChildAt(it), out) }
    return out
  }

  /** True when [text] shows now or within 20 s (a snackbar may be gone after the next frame). */
  private fun shows(text: String) = text in texts() || host.waitFor(20000) { text in texts() }

  /** Taps [text] in the topmost window that shows it. */
  private fun tapInWindows(text: String) {
    val tapped = host.waitFor {
      host.windows.reversed().any { window ->
        var target = nodes(window).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        target?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
      }
    }
    assertTrue("nothing shows \"$text\": ${texts()}", tapped)
    host.settle()
  }

  /** Starts the app from the launcher and opens the page of the job named [name] from Home. */
  private fun openJobFromHome(name: String) {
    host.launch()
    val home = host.waitFor(60000) { host.current is MainActivity && name in host.visibleText() }
    assertTrue("${host.current}: ${host.visibleText()}", home)
    host.tap(name)
    assertTrue(texts().toString(), shows("1-Tap Apply"))
  }

  /** Puts the seed's Line Cook (it has screening questions) first on Home. */
  private fun lineCookFirst() {
    val listings = host.backend.store.list("job_listings")
    val first = listings[0]
    listings[0] = listings[2]
    listings[2] = first
  }

  private fun application(listingKey: String): JsonObject? =
    host.backend.store.list("applications").map { it.asJsonObject }
      .firstOrNull { it["contact_id"].asString == "1" && it["listing_key"].asString == listingKey }

  @Test
  fun oneTapApplySendsTheApplication() {
    openJobFromHome("Barista")
    host.tap("1-Tap Apply")
    assertTrue(host.waitFor(20000) { application("listing-1")?.get("is_complete")?.asBoolean == true })
    // The page now shows the job as applied.
    assertTrue(texts().toString(), shows("Applied"))
    // Its check-in trigger, kept, is sent again when the app comes back to the front.
    val checkIns = { host.backend.store.list("check_ins").count { it.asJsonObject["listing_key"]?.asString == "listing-1" } }
    val sent = checkIns()
    val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
    process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    process.handleLifecycleEvent(Lifecycle.Event.ON_START)
    assertTrue(host.waitFor { checkIns() == sent + 1 })
  }

  /** 1-Tap Apply on a Home card: the card, and the page opened from it, show the job applied. */
  @Test
  fun aHomeCardShowsItsJobAppliedAfterOneTapApply() {
    host.launch()
    assertTrue("${host.visibleText()}", host.waitFor(60000) { host.current is MainActivity && "Barista" in host.visibleText() })
    assertTrue("Applied" !in host.visibleText())
    host.tap("1-Tap Apply")
    assertTrue(host.waitFor(20000) { application("listing-1")?.get("is_complete")?.asBoolean == true })
    assertTrue("${host.visibleText()}", host.waitFor { "Applied" in host.visibleText() })
    host.tap("Barista")
    assertTrue(texts().toString(), shows("Applied") && "1-Tap Apply" !in texts())
  }

  /** A job whose screening questions are on the employer's web page: applying opens that page in the app. */
  @Test
  fun aJobWithWebScreeningQuestionsOpensTheirPage() {
    val page = "https://screening.example.com/listing-1"
    host.backend.store.find("job_listings", "listing_key", "listing-1").addProperty("screening_questions_uri", page)
    openJobFromHome("Barista")
    host.tap("1-Tap Apply")
    assertTrue(host.waitFor(20000) { webViews().any { shadowOf(it).lastLoadedUrl == page } })
    // The application waits for the page's answers.
    assertEquals(false, application("listing-1")!!["is_complete"].asBoolean)
  }

  private fun webViews(view: View = host.current.window.decorView): List<WebView> = when (view) {
    is WebView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
    else -> emptyList()
  }

  @Test
  fun theScreeningQuestionsAreAnsweredBeforeTheApplicationIsComplete() {
    lineCookFirst()
    openJobFromHome("Line Cook")
    host.tap("1-Tap Apply")
    assertTrue(texts().toString(), shows("The employer asks 3 questions of applicants. Answer them to finish your application."))
    assertEquals(false, application("listing-3")!!["is_complete"].asBoolean)

    host.tap("Get started")
    assertTrue(texts().toString(), shows("Do you have a food handler card?"))
    host.tap("Yes")
    host.tap("Continue")
    assertTrue(texts().toString(), shows("How many years have you worked in a kitchen?"))
    host.type("", "4")
    host.tap("Continue")
    // The last question is optional: it may be left blank.
    assertTrue(texts().toString(), shows("Anything else the kitchen should know?"))
    host.tap("Continue")

    assertTrue(host.waitFor(20000) { application("listing-3")!!["is_complete"].asBoolean })
    val answers = application("listing-3")!!.getAsJsonObject("answers")
    assertEquals("c-yes", answers.getAsJsonObject("q-1")["value"].asString)
    assertEquals("4", answers.getAsJsonObject("q-2")["value"].asString)
    // Back on the job's page, which the questions were started from.
    assertTrue(texts().toString(), shows("Line Cook"))
  }

  /** From the job's page to the first screening question of the seed's Line Cook. */
  private fun startLineCooksQuestions() {
    lineCookFirst()
    openJobFromHome("Line Cook")
    host.tap("1-Tap Apply")
    assertTrue(texts().toString(), shows("Get started"))
  }

  /** A file answer: the picker's content Uri is read, named and sent with the answer. */
  @Test
  fun anUploadQuestionIsAnsweredWithAPickedFile() {
    val upload = JsonObject().apply {
      addProperty("id", "q-up"); addProperty("type", "upload"); addProperty("question", "Attach your food handler card.")
    }
    host.backend.store.`object`("interview_questions").add("listing-3", JsonArray().apply { add(upload) })
    startLineCooksQuestions()
    host.tap("Get started")
    assertTrue(texts().toString(), shows("Attach your food handler card."))
    val activity = host.current
    host.tap("Upload a file")
    val picker = shadowOf(activity).nextStartedActivityForResult
    assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)

    val card = Uri.parse("content://files.example/docs/card.pdf")
    shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
    shadowOf(app.contentResolver).registerInputStream(card, "%PDF-1.4 card".byteInputStream())
    shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(card))
    assertTrue(texts().toString(), shows("card.pdf"))
    host.tap("Continue")

    assertTrue(host.waitFor(20000) { application("listing-3")!!["is_complete"].asBoolean })
    val answer = application("listing-3")!!.getAsJsonObject("answers").getAsJsonObject("q-up")
    assertEquals("card.pdf", answer["upload_filename"].asString)
    assertEquals("application/pdf", answer["mime_type"].asString)
  }

  /** The line cook's questions, answered up to the number question. */
  private fun openTheYearsQuestion() {
    startLineCooksQuestions()
    host.tap("Get started")
    assertTrue(texts().toString(), shows("Do you have a food handler card?"))
    host.tap("Yes")
    host.tap("Continue")
    assertTrue(texts().toString(), shows("Between 0 and 50"))
  }

  @Test
  fun anAnswerOutOfRangeOrRefusedByTheServerIsNotSaved() {
    openTheYearsQuestion()

    host.type("", "99")
    assertTrue(texts().toString(), shows("Enter a number in the allowed range."))

    // The stand-in no longer knows the job's questions: saving the answer fails.
    host.backend.store.`object`("interview_questions").remove("listing-3")
    host.type("", "4")
    host.tap("Continue")
    host.settle(3000)
    // The save failed: the question stays.
    assertTrue(texts().toString(), shows("How many years have you worked in a kitchen?"))
    assertEquals(false, application("listing-3")!!.getAsJsonObject("answers").has("q-2"))
  }

  /** Text that is no number, a lone minus sign, asks for a number. */
  @Test
  fun aNumberAnswerThatIsNoNumberAsksForANumber() {
    openTheYearsQuestion()
    host.type("", "-")
    assertTrue(texts().toString(), shows("Enter a number."))
  }

  @Test
  fun remindMeLaterSetsAnAlarmWhoseReceiverPostsTheReminder() {
    startLineCooksQuestions()
    host.tap("Remind me later")
    assertTrue(texts().toString(), shows("Finish later?"))
    tapInWindows("Remind me")

    val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)!!)
    assertTrue(host.waitFor { alarms.scheduledAlarms.isNotEmpty() })
    alarms.scheduledAlarms.first().operation!!.send()
    host.settle()

    val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)!!)
    assertTrue(host.waitFor { notifications.allNotifications.isNotEmpty() })
    val reminder = notifications.allNotifications.first()
    assertEquals(
      "Answer a few questions to complete your application for Line Cook at Corner Kitchen.",
      reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString(),
    )
  }

  /** The older apply step for Line Cook, opened by intent (nothing in the app starts it any more). */
  private fun openTheOlderApplyStep() {
    host.launch()
    assertTrue(host.waitFor(60000) { host.current is MainActivity })
    val job = Job(listingKey = "listing-3", listingVersionKey = "listing-3-v1", jobId = "job-3", name = "Line Cook")
    app.startActivity(
      Intent(app, ApplyToJobWithInterviewActivity::class.java).putExtra("job", job).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
  }

  /**
   * The older apply step and interview Activities, which the app's navigation no longer starts,
   * opened by intent: the application is sent, then the start screen leads to the questions.
   */
  @Test
  fun theOlderInterviewActivitiesWorkWhenOpenedByIntent() {
    openTheOlderApplyStep()
    assertTrue(texts().toString(), shows("The employer asks 3 questions of applicants. Answer them to finish your application."))
    assertEquals(false, application("listing-3")!!["is_complete"].asBoolean)

    host.tap("Get started")
    assertTrue(texts().toString(), host.waitFor { host.current is InterviewQuestionActivity })
    assertTrue(texts().toString(), shows("Do you have a food handler card?"))
    // A choice row is answered through its radio button, beside the choice's text.
    val yes = ArrayList<View>().also { host.current.window.decorView.findViewsWithText(it, "Yes", View.FIND_VIEWS_WITH_TEXT) }
    (yes.first().parent as ViewGroup).getChildAt(0).performClick()
    host.settle()
    host.tap("Continue")
    assertTrue(host.waitFor(20000) { application("listing-3")!!.getAsJsonObject("answers")?.has("q-1") == true })
    assertEquals("c-yes", application("listing-3")!!.getAsJsonObject("answers").getAsJsonObject("q-1")["value"].asString)
  }

  /**
   * The older start screen (opened by intent, as above), recreated while its "Finish later?" sheet
   * shows (as after a rotation): Remind me, on the sheet or on one asked for again, sets the reminder.
   */
  @Test
  fun theOlderStartScreenStillSetsTheReminderAfterItIsRecreated() {
    openTheOlderApplyStep()
    assertTrue(texts().toString(), shows("Remind me later"))
    host.tap("Remind me later")
    assertTrue(host.windowText().toString(), host.waitFor { "Finish later?" in host.windowText() })

    host.recreate()
    assertTrue(texts().toString(), shows("Remind me later"))
    if ("Finish later?" !in host.windowText()) host.tap("Remind me later")
    host.tap("Remind me")
    val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)!!)
    assertTrue("no alarm after Remind me on the recreated screen", host.waitFor { alarms.scheduledAlarms.isNotEmpty() })
  }

  /**
   * While the main screen is in front, the app polls the stand-in and learns of Jane's waiting
   * interview. (The modal itself stands nowhere in the tree; only its eligibility is tracked.)
   */
  @Test
  fun theAppPollsForAnInstantInterviewWhileInFront() {
    host.backend.store.`object`("instant_interviews").addProperty("1", true)
    host.launch()
    assertTrue(host.waitFor(60000) { host.current is MainActivity })
    val observer = (host.current as MainActivity).instantInterviewPollingLifecycleObserver
    val pollster = observer.javaClass.getDeclaredField("pollster").apply { isAccessible = true }
      .get(observer) as InstantInterviewPollster
    assertTrue(host.waitFor(20000) { pollster.interviewAvailableFlow.value })
    // A ready poll is tracked as eligible for the instant interview's modal.
    assertTrue(host.waitFor(20000) {
      host.backend.store.list("events").any { it.asJsonObject["event_type"].asString == "mobile_instant_interview_modal_eligible" }
    })
  }

  /** The grade-ready worker, run by the app's WorkManager and Hilt, tells the signed-in user the grades are ready. */
  @Test
  fun theGradeReadyWorkerPostsItsNotification() {
    host.launch()
    assertTrue(host.waitFor(60000) { host.current is MainActivity })
    WorkManager.getInstance(app).enqueue(QualificationGradeNotificationWorker.request(0))
    val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)!!)
    assertTrue(host.waitFor(20000) { notifications.allNotifications.isNotEmpty() })
    assertEquals(
      "Your qualification grades are ready.",
      notifications.allNotifications.first().extras.getCharSequence(Notification.EXTRA_TEXT).toString(),
    )
  }
}
