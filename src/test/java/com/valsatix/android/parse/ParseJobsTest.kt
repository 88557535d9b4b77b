package com.valsatix.android.parse

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.valsatix.android.ValsaTixApp
import com.valsatix.android.features.main.MainActivity
import com.valsatix.android.features.profile.feature.reference.ReferenceActivity
import com.valsatix.android.features.reference.activity.AddReferenceActivity
import com.valsatix.android.features.resumebuilder.activity.ResumeOptionsActivity
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.ProfessionalReference
import com.valsatix.android.start.AppHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The parse part's jobs, from the launcher, for the seed's Jane signed in on the stand-in: her
 * resume uploaded from the Profile tab and parsed into her profile, and her professional references
 * (listed, one removed, one requested by email).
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

  @get:org.junit.Rule
  val files = TemporaryFolder()

  private fun shows(text: String, millis: Long = 20000) = host.waitFor(millis) { text in host.visibleText() }

  private fun texts(view: View): List<String> =
    listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString()) +
      ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

  /** The references screens, which nothing in the app starts any more, opened by intent. */
  private fun openByIntent(intent: Intent) {
    host.launch()
    assertTrue("${host.current}", host.waitFor(60000) { host.current is MainActivity })
    app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
  }

  /** From the Profile tab: Upload resume, the picker hands back [name], then the upload. */
  private fun uploadFromTheProfileTab(name: String) {
    host.launch()
    assertTrue("${host.current}", host.waitFor(60000) { host.current is MainActivity })
    host.tap("Profile")
    assertTrue("${host.visibleText()}", shows("Upload resume"))
    host.tap("Upload resume")
    assertTrue("${host.visibleText()}", shows("Upload a resume"))
    host.tap("Upload a resume")
    val picker = shadowOf(host.current).nextStartedActivityForResult
    assertTrue(picker.intent.action == Intent.ACTION_GET_CONTENT)
    val file = files.newFile(name).apply { writeText("%PDF-1.4 Jane Doe, shift lead") }
    shadowOf(host.current).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    assertTrue("${host.visibleText()}", shows(name))
    host.tap("Upload a resume")
  }

  @Test
  fun anUploadedResumeIsParsedAndTheWizardIsReadyToStart() {
    uploadFromTheProfileTab("jane-resume.pdf")
    assertTrue(host.waitFor { host.backend.store.find("profiles", "id", "1")?.get("resume")?.isJsonObject == true })
    assertTrue("${host.visibleText()}", shows("Building your profile"))
    // The first poll finds the parse under way; the one after retry_after gets the sections.
    assertTrue("${host.visibleText()}", shows("Get started"))
    // Get started opens the experience editor (ProfileExperienceFragment), which is not built yet.
  }

  @Test
  fun aResumeThatCannotBeReadEndsOnTheParsingFailedScreen() {
    uploadFromTheProfileTab("notes.pdf")
    assertTrue("${host.visibleText()}", shows("Building your profile"))
    assertTrue("${host.visibleText()}", shows(app.getString(com.valsatix.android.R.string.parse_profile_failed_title)))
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

  /** Twelve references: the list shows the first page of ten; scrolled to its end, it loads the next. */
  @Test
  @Config(qualifiers = "w411dp-h640dp")
  fun theReferencesListLoadsItsNextPageAtTheEnd() {
    for (i in 1..10) host.backend.store.list("references").add(JsonParser.parseString(
      """{"professional_reference_id": "old-$i", "contact_id": "1", "status": "approved",
        "reference_full_name": "Old Reference $i", "reference_title": "Cook", "reference_employer": "Diner",
        "reference_email_address": "old$i@example.com", "endorsement": "Hard working.", "create_time": "2025-01-${"%02d".format(i)}T10:00:00Z"}"""))
    openByIntent(Intent().setClassName(app, "com.valsatix.android.features.reference.activity.ReferencesActivity"))
    assertTrue("${host.visibleText()}", shows("Maria Lopez"))
    val list = host.current.findViewById<RecyclerView>(com.valsatix.android.R.id.recyclerView)!!
    assertTrue(host.waitFor { list.scrollBy(0, 2000); "Old Reference 1" in host.visibleText() })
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

  /**
   * The older resume options screen, given a job (as only its newIntent does: nothing in the app
   * starts it with one any more), opens the resume builder: experience, a second position declined,
   * education, the review; back steps to education, next returns to the review, apply closes.
   */
  @Test
  fun theResumeBuilderStepsThroughItsSectionsToTheReview() {
    openByIntent(ResumeOptionsActivity.newIntent(app, Job(name = "Shift Lead"), "job_details"))
    assertTrue("${host.visibleText()}", shows("Build a resume"))
    host.tap("Build a resume")
    assertTrue("${host.visibleText()}", shows("Work experience"))
    host.type("Job title", "Barista")
    host.type("Company", "Corner Cafe")
    host.type("Start date", "Apr 2015")
    host.type("End date", "Jun 2018")
    host.tap("Next")
    // The question is a dialog: a window of its own.
    assertTrue(host.waitFor { host.windows.any { "Do you want to add work experience to your resume?" in texts(it) } })
    host.tap("No")
    assertTrue("${host.visibleText()}", shows("[School: ]"))
    host.type("School", "Lincoln High")
    host.type("Degree", "High School Diploma")
    host.tap("Next")
    assertTrue("${host.visibleText()}", shows("Review"))
    assertTrue("${host.visibleText()}", shows("Barista"))
    val profile = { host.backend.store.find("profiles", "id", "1")!! }
    assertTrue("${profile()}", "Corner Cafe" in profile().toString() && "Lincoln High" in profile().toString())

    host.back()
    assertTrue("${host.visibleText()}", shows("[School: Lincoln High]"))
    host.tap("Next")
    assertTrue("${host.visibleText()}", shows("Apply"))
    val builder = host.current
    host.tap("Apply")
    assertTrue(host.waitFor { builder.isFinishing })
  }
}
