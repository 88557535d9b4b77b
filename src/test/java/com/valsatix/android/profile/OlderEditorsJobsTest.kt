/*
 * Opens each per-section editor Activity through its own intent and checks that the edit reaches
 * profile "1" in the backend store. open seeds that profile only when the store lacks it, signs
 * in, launches and waits for MainActivity, then starts the editor in a new task. A second open
 * call in the same test finds the profile and only starts the next intent. entry and saved read
 * fields back out of the stored JSON, and every store check runs inside host.waitFor, so a save
 * that lands later is still seen.
 */
package com.valsatix.android.profile

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valsatix.android.R
import com.valsatix.android.ValsaTixApp
import com.valsatix.android.features.contactinfo.ContactInfoActivity
import com.valsatix.android.features.main.MainActivity
import com.valsatix.android.features.profile.feature.association.AssociationActivity
import com.valsatix.android.features.profile.feature.certificate.CertificateActivity
import com.valsatix.android.features.profile.feature.education.EducationActivity
import com.valsatix.android.features.profile.feature.experience.ExperienceActivity
import com.valsatix.android.features.profile.feature.moreinfo.MoreInfoActivity
import com.valsatix.android.features.profile.feature.personalinfo.PersonalInfoActivity
import com.valsatix.android.features.profile.feature.resume.ProfileResumeActivity
import com.valsatix.android.features.profile.feature.skills.SkillsActivity
import com.valsatix.android.features.profile.feature.website.WebsiteActivity
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.ProfileResume
import com.valsatix.android.start.AppHost
import java.io.File
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The older per-section editor Activities, which nothing in the app starts any more, opened by
 * their intents over the app started from its launcher, for the seed's Jane signed in on the
 * stand-in with one job and one school: each shows her entry and saves its section.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class OlderEditorsJobsTest {
  private val host = AppHost()
  private val app = RuntimeEnvironment.getApplication() as ValsaTixApp

  @After
  fun close() = host.close()

  /**
   * Non-null is asserted because every test calls open first, and open seeds this profile whenever
   * it is missing.
   */
  private val janesProfile: JsonObject
    get() = host.backend.store.find("profiles", "id", "1")!!

  /**
   * Reads the first element of the named array as a string. It is null when the array is absent or
   * empty, the key is missing or the value is JSON null, so waitFor keeps polling instead of
   * throwing.
   */
  private fun entry(list: String, key: String): String? =
    janesProfile.getAsJsonArray(list)?.firstOrNull()?.asJsonObject?.get(key)?.takeIf { !it.isJsonNull }?.asString

  /**
   * Waits up to 20000 ms for an exact visible text; labelled fields are matched in the form
   * "[Label: value]".
   */
  private fun shows(text: String) = host.waitFor(20000) { text in host.visibleText() }

  private fun open(intent: Intent) {
    // Seeding, sign-in and launch happen once per test; a later open call skips straight to
    // starting the intent.
    if (host.backend.store.find("profiles", "id", "1") == null) {
      host.backend.store.list("profiles").add(JsonParser.parseString("""{"id": "1", "is_public": false,
        "full_name": {"first_name": "Jane", "last_name": "Doe"}, "name": "Jane Doe", "email_address": "jane@example.com",
        "job_history": [{"position": "Barista", "employer": "Corner Cafe", "start_date": "2015-04", "end_date": "2018-06", "current": false}],
        "school_history": [{"school": "State University", "major": "Biology", "name": "Bachelor of Science", "type": "bachelors",
          "start_date": "2010", "end_date": "2014", "current": false}],
        "website": "https://jane.example.com/", "industry": "Food service", "associations": [{"name": "Coffee Guild"}],
        "skills": [{"name": "Latte art"}], "resume": {"id": "900", "filename": "jane-doe.pdf", "pdf_url": "resume/900.pdf"},
        "licenses_and_certifications": [{"name": "Food Handler", "issuing_authority": "County Health", "issued_date": "2019"}]}"""))
      // Sign-in comes before launch so that the launcher's start reaches the signed-in main
      // screen; blockingFirst waits until the sign-in call has returned.
      app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
      assertTrue(host.waitFor { app.userManager.getLoggedInContact() != null })
      host.launch()
      // The first launch gets 60000 ms; if MainActivity never comes to the front, the failure
      // message names the activity that was shown instead.
      assertTrue("${host.current}", host.waitFor(60000) { host.current is MainActivity })
    }
    // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from the application
    // context rather than from an Activity.
    app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
  }

  /** An end date before the start is refused with a message; the edited title is saved. */
  @Test
  fun experienceAndEducationShowTheirEntryAndSaveIt() {
    open(ExperienceActivity.newIntent(app, 0))
    assertTrue("${host.visibleText()}", shows("[Job title: Barista]"))
    // "Jan 2014" is before the seeded start "2015-04", which triggers the refusal; typing "Jun
    // 2018" afterwards restores a valid range.
    host.type("End date", "Jan 2014")
    assertTrue("${host.visibleText()}", shows("Your end date can't be earlier than your start date"))
    host.type("End date", "Jun 2018")
    host.type("Job title", "Head Barista")
    host.tap("Save")
    assertTrue(janesProfile.toString(), host.waitFor { entry("job_history", "position") == "Head Barista" })
    // The client form "Jun 2018" is stored in the server form "2018-06".
    assertTrue(janesProfile.toString(), entry("job_history", "end_date") == "2018-06")

    open(EducationActivity.newIntent(app, 0))
    assertTrue("${host.visibleText()}", shows("[School: State University]"))
    host.type("Field of study", "Chemistry")
    host.tap("Save")
    assertTrue(janesProfile.toString(), host.waitFor { entry("school_history", "major") == "Chemistry" })
  }

  /** A start date picked in the month-year dialog is saved as that month and year. */
  @Test
  fun experienceStartDatePickedInTheDialogIsSaved() {
    open(ExperienceActivity.newIntent(app, 0))
    assertTrue("${host.visibleText()}", shows("[Job title: Barista]"))
    // Tapping the shown start date "Apr 2015" opens the month-year dialog. setPicker then moves
    // the year from 2015 to 2016 while the month stays April, so the stored value becomes
    // "2016-04".
    host.tap("Apr 2015")
    host.setPicker("2015", "2016")
    host.tap("OK")
    host.tap("Save")
    assertTrue(janesProfile.toString(), host.waitFor { entry("job_history", "start_date") == "2016-04" })
  }

  @Test
  fun personalInfoShowsTheNameAndSavesTheHeadline() {
    open(PersonalInfoActivity.newIntent(app))
    assertTrue("${host.visibleText()}", host.waitFor(20000) { host.visibleText().any { "Jane" in it } })
    host.type("Headline", "Barista of ten years")
    host.tap("Save")
    assertTrue(janesProfile.toString(), host.waitFor { janesProfile.get("headline")?.takeIf { !it.isJsonNull }?.asString == "Barista of ten years" })
  }

  /**
   * Reads a top-level string field of the stored profile; it is null when the key is missing or
   * holds JSON null.
   */
  private fun saved(key: String) = janesProfile.get(key)?.takeIf { !it.isJsonNull }?.asString

  @Test
  fun websitesShowTheSiteAndSaveTheLinkedinAddress() {
    open(WebsiteActivity.newIntent(app))
    assertTrue("${host.visibleText()}", shows("[Personal website: https://jane.example.com/]"))
    host.type("LinkedIn", "linkedin.com/in/jane")
    host.tap("Save")
    assertTrue(janesProfile.toString(), host.waitFor { saved("linkedin_url") == "https://linkedin.com/in/jane" })
  }

  @Test
  fun associationShowsItsNameAndSavesIt() {
    open(AssociationActivity.newIntent(app, 0))
    assertTrue("${host.visibleText()}", shows("[Association: Coffee Guild]"))
    host.type("Association", "Baristas Guild")
    host.tap("Save")
    assertTrue(janesProfile.toString(), host.waitFor { entry("associations", "name") == "Baristas Guild" })
  }

  @Test
  fun certificateShowsItsNameAndSavesTheAuthority() {
    open(CertificateActivity.newIntent(app, 0))
    assertTrue("${host.visibleText()}", shows("[Certificate or license name: Food Handler]"))
    host.type("Issuing authority", "State Health Board")
    host.tap("Save")
    assertTrue(janesProfile.toString(), host.waitFor { entry("licenses_and_certifications", "issuing_authority") == "State Health Board" })
  }

  @Test
  fun moreInfoShowsTheIndustryAndSavesAnotherPicked() {
    open(MoreInfoActivity.newIntent(app))
    assertTrue("${host.visibleText()}", shows("[Industry: Food service]"))
    // Tapping the current industry opens the choice list, and tapping "Retail" picks it; the field
    // shows the new choice before Save.
    host.tap("Food service")
    host.tap("Retail")
    assertTrue("${host.visibleText()}", shows("[Industry: Retail]"))
    host.tap("Save")
    assertTrue(janesProfile.toString(), host.waitFor { saved("industry") == "Retail" })
  }

  /** The older contact info screen (an apply step) shows Jane's contact and saves her phone. */
  @Test
  fun contactInfoShowsTheContactAndSavesThePhone() {
    // Only the keys the contact screen's intent needs are set.
    val job = Job(listingKey = "listing-1", listingVersionKey = "listing-1-v1", jobId = "job-1", name = "Barista")
    open(ContactInfoActivity.newIntent(app, job, "job_details", "apply_button"))
    assertTrue("${host.visibleText()}", shows("[Email: jane@example.com]"))
    assertTrue("${host.visibleText()}", "[Name: Jane Doe]" in host.visibleText())
    host.type("Phone number", "512-471-3434")
    host.tap("Next")
    assertTrue(janesProfile.toString(), host.waitFor { saved("phone_number") == "512-471-3434" })
  }

  /** A skill added with the keyboard's done action goes first in the list, and Save writes the list. */
  @Test
  fun skillsShowTheListAndSaveAnAddedOne() {
    open(SkillsActivity.newIntent(app))
    assertTrue("${host.visibleText()}", shows("Latte art"))
    host.type("Skill", "Espresso")
    // The done action is sent straight to the skill EditText by its id, because the skill is added
    // on that action rather than by typing alone.
    host.current.findViewById<EditText>(R.id.skillEditText)!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
    assertTrue("${host.visibleText()}", shows("Espresso"))
    host.tap("Save")
    assertTrue(janesProfile.toString(), host.waitFor {
      // Order matters here: the new skill comes first, ahead of the seeded one.
      janesProfile.getAsJsonArray("skills").map { it.asJsonObject.get("name").asString } == listOf("Espresso", "Latte art")
    })
  }

  @Test
  fun resumeViewerDownloadsAndShowsTheResume() {
    // These bytes are not a full PDF; the test only compares the downloaded file with them.
    val pdf = "%PDF-1.4 Jane Doe, barista".toByteArray()
    // The store keeps file content base64-encoded under id "900", which matches the id of the
    // profile's resume.
    host.backend.store.list("resume_files").add(JsonParser.parseString("""{"id": "900", "data": "${Base64.getEncoder().encodeToString(pdf)}"}"""))
    open(ProfileResumeActivity.newIntent(app, ProfileResume(fileName = "jane-doe.pdf", id = "900", pdfUrl = "resume/900.pdf")))
    // The viewer is expected to write the downloaded resume here, named after its file name.
    val file = File(app.cacheDir, "resumes/jane-doe.pdf")
    // Reading the activity in front starts it (and so its download).
    assertTrue("${host.current}", host.waitFor { host.current is ProfileResumeActivity && file.exists() && file.readBytes().contentEquals(pdf) })
    // After the download the PDF view itself must be shown.
    assertTrue(host.waitFor { host.current.findViewById<View>(R.id.pdfView)!!.isShown })
  }
}
