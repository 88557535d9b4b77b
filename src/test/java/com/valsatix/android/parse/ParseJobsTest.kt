package com.valsatix.android.parse

import android.app.Activity
import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.provider.ContactsContract
import android.widget.AutoCompleteTextView
import com.valsatix.android.features.reference.activity.AddReferenceActivityTest
import com.valsatix.android.features.reference.activity.ReferenceNextStepActivity
import com.valsatix.android.runtime.abtest.AbTestConfig
import com.valsatix.android.runtime.abtest.AbTestData
import com.valsatix.android.runtime.abtest.AbTests
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.valsatix.android.ValsaTixApp
import com.valsatix.android.features.main.MainActivity
import com.valsatix.android.features.parseprofile.activity.ActivityParseProfileEducation
import com.valsatix.android.features.parseprofile.activity.ActivityParseProfileExperience
import com.valsatix.android.features.parseprofile.activity.ActivityParseProfileGetStarted
import com.valsatix.android.features.parseprofile.activity.ActivityParseProfileReady
import com.valsatix.android.features.parseprofile.activity.ActivityParseProfileReview
import com.valsatix.android.features.parseprofile.model.EditingProfile
import com.valsatix.android.features.parseprofile.model.ProfileViewMode
import com.valsatix.android.pojos.JobHistory
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.SchoolHistory
import com.valsatix.android.features.profile.feature.reference.ReferenceActivity
import com.valsatix.android.features.reference.activity.AddReferenceActivity
import com.valsatix.android.features.resumebuilder.activity.ResumeOptionsActivity
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.ProfessionalReference
import com.valsatix.android.start.AppHost
import com.valsatix.backend.BackendStandIn
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowViewRootImpl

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
  private fun openByIntent(intent: Intent, beforeOpening: () -> Unit = {}) {
    host.launch()
    assertTrue("${host.current}", host.waitFor(60000) { host.current is MainActivity })
    beforeOpening()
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

  private fun showing(text: String) = host.waitFor(20000) { host.visibleText().any { text in it } }
  private fun inAnyWindow(text: String) = host.waitFor { host.windowText().any { text in it } }

  /**
   * Past Get started, on a profile that holds a skill already: the exit modal kept reviewing, the
   * overwrite modal, each parsed section for review (the second job skipped), then the review saves
   * them to her profile, in place of what it held, and the ready screen follows.
   */
  @Test
  fun theParsedSectionsAreReviewedAndSavedToTheProfile() {
    uploadFromTheProfileTab("jane-resume.pdf")
    assertTrue("${host.visibleText()}", shows("Get started"))
    host.back()
    assertTrue("${host.windowText()}", inAnyWindow("Exit without saving?"))
    host.tap("Cancel")
    host.backend.store.find("profiles", "id", "1")!!.add("skills", JsonParser.parseString("""[{"name": "Baking"}]"""))
    host.tap("Get started")
    assertTrue("${host.windowText()}", inAnyWindow("Replace your profile?"))
    host.tap("Continue")
    assertTrue("${host.visibleText()}", showing("Shift Lead"))
    host.tap("Continue")
    assertTrue("${host.visibleText()}", showing("Sales Associate"))
    host.tap("Skip")
    assertTrue("${host.windowText()}", inAnyWindow("Skip this entry?"))
    host.tap("Skip")
    assertTrue("${host.visibleText()}", showing("Austin Community College"))
    host.tap("Continue")
    assertTrue("${host.visibleText()}", showing("Cash handling"))
    host.tap("Continue")
    assertTrue("${host.visibleText()}", showing("Save"))
    host.tap("Save")
    assertTrue("${host.visibleText()}", showing("Your profile is ready"))
    val profile = host.backend.store.find("profiles", "id", "1").toString()
    assertTrue(profile, "Bean There" in profile && "Austin Community College" in profile && "Cash handling" in profile)
    assertTrue(profile, "Corner Books" !in profile && "Baking" !in profile)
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

  /** A reference deleted from the list's menu stays gone when the list is opened again. */
  @Test
  fun aReferenceDeletedFromTheListStaysGoneWhenTheListIsOpenedAgain() {
    val references = Intent().setClassName(app, "com.valsatix.android.features.reference.activity.ReferencesActivity")
    openByIntent(Intent(references))
    assertTrue("${host.visibleText()}", shows("Maria Lopez"))
    val list = host.current.findViewById<RecyclerView>(com.valsatix.android.R.id.recyclerView)!!
    val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Maria Lopez" in texts(it) }
    row.findViewById<View>(com.valsatix.android.R.id.actionButton)!!.performClick()
    host.tap("Delete") // the row's menu
    host.tap("Delete") // the dialog's confirmation
    assertTrue(host.waitFor { host.backend.store.find("references", "professional_reference_id", "ref-1")?.get("status")?.asString == "rejected" })
    host.settle()

    host.back()
    app.startActivity(Intent(references).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    assertTrue("${host.visibleText()}", shows("Tom Baker"))
    assertTrue("${host.visibleText()}", "Maria Lopez" !in host.visibleText())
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

  /**
   * The resume builder of the apply flow (resume options with a job), for a profile with a job and
   * no school: Build a resume opens the education step, whose entry reaches the review; an
   * education added from the review comes back to it; Save keeps both in her profile.
   */
  @Test
  fun theResumeBuilderTakesItsEntriesToTheReviewAndSavesThem() {
    host.launch()
    assertTrue("${host.current}", host.waitFor(60000) { host.current is MainActivity })
    host.tap("Profile")
    assertTrue(host.waitFor { host.backend.store.find("profiles", "id", "1") != null })
    host.backend.store.find("profiles", "id", "1")!!.add("job_history", JsonParser.parseString(
      """[{"current": true, "employer": "Bean There", "position": "Shift Lead", "start_date": "2022-03-01", "start_date_precision": "year_month"}]"""))
    // The Profile tab reads the profile again each time it shows.
    host.tap("Search")
    host.tap("Profile")
    assertTrue("${host.visibleText()}", showing("Shift Lead"))
    val navHost = (host.current as MainActivity).supportFragmentManager
      .findFragmentById(com.valsatix.android.R.id.nav_host_fragment) as androidx.navigation.fragment.NavHostFragment
    navHost.navController.navigate(com.valsatix.android.R.id.resumeOptionsFragment,
      com.valsatix.android.features.parseprofile.resumeoptions.ui.ResumeOptionsFragmentArgs(Job(name = "Barista")).toBundle())
    assertTrue("${host.visibleText()}", showing("Build a resume"))
    host.tap("Build a resume")
    assertTrue("${host.visibleText()}", showing("School"))
    host.type("School", "Lincoln High")
    host.tap("Continue")
    assertTrue("${host.visibleText()}", showing("Lincoln High"))
    assertTrue("${host.visibleText()}", showing("Shift Lead"))
    host.tap("Add education")
    assertTrue("${host.visibleText()}", showing("School"))
    host.type("School", "Travis Night School")
    host.tap("Save")
    assertTrue("${host.visibleText()}", showing("Travis Night School"))
    assertTrue("${host.visibleText()}", "Lincoln High" in host.visibleText().joinToString())
    host.tap("Save")
    val profile = { host.backend.store.find("profiles", "id", "1").toString() }
    assertTrue(profile(), host.waitFor { "Lincoln High" in profile() && "Travis Night School" in profile() })
  }

  /**
   * The older parse flow's experience editor (nothing starts it any more), opened by intent on a
   * job to edit: the new title is saved and handed back with the profile.
   */
  @Test
  fun theOlderExperienceEditorSavesTheEditedJob() {
    val job = JobHistory(position = "Shift Lead", employer = "Bean There", startDate = "2022-03-01", endDate = "2023-01-01")
    val intent = ActivityParseProfileExperience.newIntent(app, Profile(jobHistories = listOf(job)), ProfileViewMode.EDIT, 0)
    val activity = Robolectric.buildActivity(ActivityParseProfileExperience::class.java, intent).setup().get()
    val title = activity.findViewById<TextView>(com.valsatix.android.R.id.titleText)!!
    assertTrue(host.waitFor { title.text.toString() == "Shift Lead" })
    title.text = "Store Manager"
    assertTrue(host.waitFor { activity.findViewById<View>(com.valsatix.android.R.id.saveButton)!!.isEnabled })
    activity.findViewById<View>(com.valsatix.android.R.id.saveButton)!!.performClick()
    assertTrue(host.waitFor { activity.isFinishing })
    val result = shadowOf(activity).resultIntent.getParcelableExtra<EditingProfile>("activity_result")!!
    assertTrue("$result", result.workItem?.position == "Store Manager" && result.profile.jobHistories.single().position == "Store Manager")
  }

  /**
   * The older parse flow's last step, education (opened by intent, as its navigator does), on a
   * parsed job and school: the school renamed, Continue opens the older review, whose Save puts
   * them in her profile and opens the ready screen.
   */
  @Test
  fun theOlderEducationStepLeadsToTheReviewWhichSavesTheProfile() {
    val profile = Profile(
      jobHistories = listOf(JobHistory(position = "Shift Lead", employer = "Bean There", startDate = "2022-03-01")),
      schoolHistories = listOf(SchoolHistory(school = "Austin Community College", name = "Associate")))
    app.startActivity(ActivityParseProfileEducation.newIntent(app, profile).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    val school = host.current.findViewById<TextView>(com.valsatix.android.R.id.schoolText)!!
    assertTrue(host.waitFor { school.text.toString() == "Austin Community College" })
    school.text = "Austin CC"
    host.settle() // the field's changes come debounced
    val save = { host.current.findViewById<View>(com.valsatix.android.R.id.saveButton)!! }
    assertTrue(host.waitFor { save().isEnabled })
    save().performClick()
    assertTrue("${host.current}", host.waitFor { host.current is ActivityParseProfileReview })
    assertTrue("${host.visibleText()}", shows("Austin CC"))
    assertTrue(host.waitFor { save().isEnabled })
    save().performClick()
    assertTrue("${host.current}", host.waitFor { host.current is ActivityParseProfileReady })
    val saved = host.backend.store.find("profiles", "id", "1").toString()
    assertTrue(saved, "Austin CC" in saved && "Bean There" in saved)
  }

  /**
   * The older parse flow's get-started screen (opened by intent, as its parsing screen does): a
   * profile check that fails there (the backend out of reach) keeps the screen; with the backend
   * back, the next tap goes on to the experience step.
   */
  @Test
  fun theOlderGetStartedTriesAgainAfterTheProfileCheckFailed() {
    val profile = Profile(jobHistories = listOf(JobHistory(position = "Shift Lead", employer = "Bean There", startDate = "2022-03-01")))
    app.startActivity(ActivityParseProfileGetStarted.newIntent(app, profile).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    val getStarted = { host.current.findViewById<View>(com.valsatix.android.R.id.getStartedButton)!! }
    val port = host.backend.port()
    host.backend.close()
    getStarted().performClick()
    assertTrue("${host.current}", host.current is ActivityParseProfileGetStarted)
    BackendStandIn(port).start().use {
      getStarted().performClick()
      assertTrue("${host.current}", host.waitFor { host.current is ActivityParseProfileExperience })
    }
  }

  /** The phone's contacts: one person with an email address. */
  class PhoneContacts : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
      MatrixCursor(projection).apply {
        val row = mapOf(
          ContactsContract.Data._ID to "7",
          ContactsContract.Data.DISPLAY_NAME_PRIMARY to "Sam Smith",
          ContactsContract.CommonDataKinds.Email.ADDRESS to "sam@example.com",
        )
        if ("sam@example.com".contains(args.orEmpty().firstOrNull().orEmpty().trim('%'))) addRow(projection!!.map { row[it] })
      }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
  }

  /**
   * The next-step screen, for a user in the A/B test's variant, opens the variant's add-reference
   * screen after its pause; part of a contact's name typed, the phone's contact is suggested and
   * picked, and the reference is requested from its email.
   */
  @Test
  fun theNextStepScreenOpensTheVariantWhereAPickedContactIsAskedForAReference() {
    shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
    Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
    openByIntent(ReferenceNextStepActivity.newIntent(app)) {
      // As the debug A/B screen does: stored under the ptid the device got at start-up.
      assertTrue(host.waitFor { app.prefsManager.ptid != null })
      AbTestConfig(4191, AbTests.TestDefinition.values(), AbTestData(app), app.prefsManager)
        .getTest(AbTests.TestDefinition.REFERENCES_UI.testName).forceVariant(AbTests.TEST)
    }
    assertTrue(host.waitFor { host.current is ReferenceNextStepActivity })
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    assertTrue("${host.current}", host.waitFor { host.current is AddReferenceActivityTest })

    // The screen in front has the window's focus, as on a device, and the person taps the field.
    Shadow.extract<ShadowViewRootImpl>(host.current.window.decorView.viewRootImpl).callWindowFocusChanged(true)
    val email = host.current.findViewById<AutoCompleteTextView>(com.valsatix.android.R.id.emailAutoCompleteTextView)!!
    email.requestFocus()
    host.type("Email", "sam")
    assertTrue("${email.adapter.count} ${email.hasFocus()} ${email.hasWindowFocus()}", host.waitFor { email.adapter.count == 1 })
    // The field's drop-down of suggestions, as the filter's result opens it on a device.
    email.showDropDown()
    assertTrue("${host.windowText()}", host.waitFor { "Sam Smith" in host.windowText() })
    host.tap("Sam Smith")
    assertTrue("${host.visibleText()}", host.visibleText().any { "sam@example.com" in it })
    host.tap("Send")
    assertTrue(host.waitFor {
      host.backend.store.list("reference_requests").any { it.asJsonObject.get("email").asString == "sam@example.com" }
    })
  }
}
