package com.valsatix.android.parse

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import com.google.gson.JsonObject
import com.valsatix.android.ValsaTixApp
import com.valsatix.android.features.main.MainActivity
import com.valsatix.android.start.AppHost
import java.io.File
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

/**
 * Parse a resume into the profile, from the launcher, for the seed's Jane signed in on the
 * stand-in: the Profile tab's "Upload resume" opens the resume options, a picked file is uploaded,
 * the parsing screen polls the stand-in's parsed resume and the review starts, or fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class ParseJobsTest {
  private val host = AppHost()
  private val app = RuntimeEnvironment.getApplication() as ValsaTixApp

  @Before
  fun signIn() {
    // The document picker hands back a file of the phone; its type comes from its extension.
    shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
    app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
    assertTrue(host.waitFor { app.userManager.getLoggedInContact() != null })
  }

  @After
  fun tearDown() = host.close()

  private val janesProfile: JsonObject?
    get() = host.backend.store.find("profiles", "id", "1")

  private fun shows(text: String, millis: Long = 20000) = host.waitFor(millis) { text in host.visibleText() }

  /** From the launcher to the Profile tab, then its "Upload resume" to the resume options. */
  private fun openResumeOptions() {
    host.launch()
    assertTrue("${host.current}", host.waitFor(60000) { host.current is MainActivity })
    host.tap("Profile")
    assertTrue("${host.visibleText()}", shows("Upload resume"))
    host.tap("Upload resume")
    assertTrue("${host.visibleText()}", shows("Upload a resume"))
  }

  /** Taps "Upload a resume", answers the document picker with a file named [name], uploads it. */
  private fun pickAndUpload(name: String, bytes: ByteArray) {
    val activity: Activity = host.current
    host.tap("Upload a resume")
    val picker = shadowOf(activity).nextStartedActivityForResult
    assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
    val file = File(createTempDir(), name).apply { writeBytes(bytes) }
    shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    assertTrue("${host.visibleText()}", shows(name))
    host.tap("Upload a resume")
  }

  @Test
  fun anUploadedResumeIsParsedAndItsReviewStarts() {
    openResumeOptions()
    pickAndUpload("jane-resume.pdf", "%PDF-1.4 Jane Doe, Shift Lead".toByteArray())
    assertTrue(host.waitFor { janesProfile?.getAsJsonObject("resume")?.get("filename")?.asString == "jane-resume.pdf" })
    assertTrue("${host.visibleText()}", shows("Building your profile"))
    // The first ask finds the parse under way; after retry_after the sections come.
    assertTrue("${host.visibleText()}", shows("Get started", 60000))
    assertTrue("${host.visibleText()}", "Review your profile" in host.visibleText())
  }

  @Test
  fun aResumeThatCannotBeReadEndsOnTheParsingFailedScreen() {
    openResumeOptions()
    pickAndUpload("scanned.pdf", "%PDF-1.4 an image".toByteArray())
    assertTrue("${host.visibleText()}", shows("We couldn't read your resume", 60000))
    host.tap("Upload another resume")
    assertTrue("${host.visibleText()}", shows("Upload a resume"))
  }

  @Test
  fun anUploadTheServerRefusesShowsAnErrorAndStaysOnTheOptions() {
    openResumeOptions()
    pickAndUpload("empty.pdf", ByteArray(0))
    assertTrue("${host.visibleText()}", shows("Your resume couldn't be uploaded. Try again."))
    assertTrue(janesProfile?.has("resume") != true)
    assertTrue("Building your profile" !in host.visibleText())
  }
}
