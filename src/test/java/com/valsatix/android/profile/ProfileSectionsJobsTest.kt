/*
 * Drives each section editor of the Profile tab from the launcher, as the signed-in seed contact,
 * and checks what the backend store kept. openProfile signs in, launches and waits for the
 * hidden-profile text. Tests then reach a section with tapRow, which scrolls the list, or with
 * tapBeside, which picks the nearest clickable by position. The helpers share one view of the
 * screen: windows lists every attached root view topmost first, nodes flattens each Compose root's
 * semantics tree, and tap, type and texts search those lists. Each action is retried through
 * host.waitFor and followed by host.settle, and store reads go through list.
 */
package com.valsatix.android.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.valsatix.android.R
import com.valsatix.android.ValsaTixApp
import com.valsatix.android.features.main.MainActivity
import com.valsatix.android.start.AppHost
import com.valsatix.android.utils.cropper.CropImageActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The profile's section editors, from the launcher, for the seed's Jane signed in on the
 * stand-in: each section opened from the Profile tab, added, edited or removed, and what the
 * stand-in's store kept.
 */
@RunWith(RobolectricTestRunner::class)
// Tall enough for the whole profile list to be laid out.
@Config(qualifiers = "w411dp-h3000dp")
class ProfileSectionsJobsTest {

  private val host = AppHost()
  private val app = RuntimeEnvironment.getApplication() as ValsaTixApp

  @After
  fun close() = host.close()

  /**
   * Holds the files handed back through the pickers; JUnit deletes the folder after each test.
   */
  @get:Rule
  val files = TemporaryFolder()

  /**
   * Non-null is asserted; tests that add no profile of their own rely on the store already holding
   * profile "1".
   */
  private val janesProfile: JsonObject
    get() = host.backend.store.find("profiles", "id", "1")!!

  /**
   * An absent key and a non-array value both give an empty JsonArray, so size checks read 0
   * instead of failing.
   */
  private fun list(key: String): JsonArray = janesProfile.get(key)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()

  /** Signs Jane in, starts the app from its launcher and taps the Profile tab. */
  private fun openProfile() {
    app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
    assertTrue(host.waitFor { app.userManager.getLoggedInContact() != null })
    host.launch()
    assertTrue("${host.current}", host.waitFor { host.current is MainActivity })
    host.tap("Profile")
    assertShows("Your profile is hidden")
  }

  /** Scrolls the profile's list until [text] shows, then taps it. */
  private fun tapRow(text: String) {
    // Runs at most 40 rounds. Each round waits up to 1000 ms for the text, then scrolls the first
    // vertically scrollable node by 600. If the text never shows, tap fails afterwards with its
    // own message.
    for (i in 0 until 40) {
      if (host.waitFor(1000) { text in texts() }) break
      // Across all windows, topmost first, the first node with a vertical scroll range is taken to
      // be the profile list.
      val list = windows().flatMap { nodes(it) }.firstOrNull { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
      list?.config?.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 600f)
    }
    tap(text)
  }

  /**
   * texts() covers host.visibleText and the Compose text of every window, so text in dialogs and
   * sheets counts too.
   */
  private fun shows(text: String) = host.waitFor(20000) { texts().contains(text) }

  private fun assertShows(text: String) = assertTrue("\"$text\" not in ${texts()}", shows(text))

  @Test
  fun skillsAreAddedWithAutocompleteUpToTheMostAndRemoved() {
    // Jane starts two skills short of the most a profile holds (30).
    val profile = JsonObject().apply {
      addProperty("id", "1")
      addProperty("is_public", false)
      add("full_name", JsonObject().apply { addProperty("first_name", "Jane"); addProperty("last_name", "Doe") })
      addProperty("name", "Jane Doe")
      addProperty("email_address", "jane@example.com")
      for (key in listOf("job_history", "school_history", "licenses_and_certifications")) add(key, JsonArray())
      add("skills", JsonArray().apply { (1..28).forEach { n -> add(JsonObject().apply { addProperty("name", "Skill $n") }) } })
    }
    // The profile is added to the store before openProfile, so the Profile tab loads it with these
    // 28 skills.
    host.backend.store.list("profiles").add(profile)
    openProfile()
    tapRow("Add skills")
    assertShows("Your skills")

    host.tap("Add skills")
    // Typing "cash" brings up the suggestion "Cash Handling", which the next tap picks.
    type("Skill", "cash")
    tap("Cash Handling")
    // done = true also runs the keyboard action, which adds the typed text as a skill.
    type("Skill", "Latte Art", done = true)
    tap("Done")
    assertShows("Latte Art")

    // At the most, adding opens the limit dialog instead.
    host.tap("Add skills")
    assertShows("Skill limit reached")
    tap("Close")

    // A selected skill is removed by tapping it; Save stores the list.
    host.tap("Latte Art")
    host.tap("Save")
    // 28 seeded + 2 added - 1 removed = 29.
    assertTrue(host.waitFor { list("skills").size() == 29 })
    val names = list("skills").map { it.asJsonObject.get("name").asString }
    assertTrue(names.toString(), "Cash Handling" in names && "Latte Art" !in names)
  }

  @Test
  fun personalInfoIsEditedAndSavedWithTheNamesRequired() {
    openProfile()
    tap("Edit")
    assertShows("Personal info")

    // A blank first name is refused; nothing is saved.
    type("First name", " ")
    tap("Save")
    assertShows("This field is required")
    // The refused save wrote nothing, so the headline is still empty.
    assertTrue(janesProfile.get("headline")?.takeIf { !it.isJsonNull }?.asString.isNullOrEmpty())

    type("First name", "Janet")
    type("Headline", "Barista of ten years")
    // "Yes" answers the relocation choice, which is checked below as will_relocate being true.
    tap("Yes")
    tap("Save")
    assertTrue(janesProfile.toString(), host.waitFor { janesProfile.get("headline")?.takeIf { !it.isJsonNull }?.asString == "Barista of ten years" })
    assertTrue(janesProfile.toString(), janesProfile.getAsJsonObject("full_name").get("first_name").asString == "Janet")
    assertTrue(janesProfile.toString(), janesProfile.get("will_relocate").asBoolean)
    assertShows("Barista of ten years")
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  fun aPhotoIsPickedCroppedUploadedAndShownOnTheProfile() {
    openProfile()
    tap("Edit")
    assertShows("Personal info")
    tap("Add photo")
    // The crop screen opens the picker, which hands back a red 40x20 image; it keeps its square.
    // The started intents are one list for all activities (the launcher's start of the main screen
    // too): each is taken by what it is.
    val cropper = host.current as CropImageActivity
    // Drains every recorded start-for-result intent until none is left. The picker is then found
    // by its GET_CONTENT action rather than by its position in that list.
    val started = generateSequence { shadowOf(cropper).nextStartedActivityForResult?.intent }.toList()
    val picker = started.first { it.action == Intent.ACTION_GET_CONTENT }
    val image = java.io.File(files.newFolder(), "photo.png")
    // The image is 40x20 and solid red; the crop keeps a square, so the upload is expected to be
    // 20x20.
    val red = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
    image.outputStream().use { red.compress(Bitmap.CompressFormat.PNG, 100, it) }
    // Delivers the image's file Uri as the picker's result, which the crop screen then reads.
    shadowOf(cropper).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
    assertTrue(host.waitFor { cropper.isFinishing })
    // The crop screen hands its result back to the one that started it.
    assertTrue(host.waitFor { host.current !is CropImageActivity })
    tap("Save")

    // Once the save has gone through, the store records an avatar URL pointing at the uploaded
    // photo.
    assertTrue(janesProfile.toString(), host.waitFor { janesProfile.get("avatar_url")?.asString?.contains("contact/photo/") == true })
    // Takes the most recent entry in the store's photos and base64-decodes it back to image bytes.
    val kept = java.util.Base64.getDecoder().decode(host.backend.store.list("photos").last().asJsonObject.get("data").asString)
    val uploaded = BitmapFactory.decodeByteArray(kept, 0, kept.size)
    assertTrue("${uploaded.width}x${uploaded.height}", uploaded.width == 20 && uploaded.height == 20)
    // The profile draws the photo it reads back from the stand-in.
    assertShows("Your profile is hidden")
    // Red above 200 and green below 60 at the avatar's centre show that the red upload was drawn.
    assertTrue(host.waitFor(20000) { Color.red(avatarPixel()) > 200 && Color.green(avatarPixel()) < 60 })
  }

  /** The colour at the centre of the profile's photo, as the window draws it. */
  private fun avatarPixel(): Int {
    // The avatar is found by its content description among the nodes of all windows, and its
    // bounds give the point to sample.
    val avatar = windows().flatMap { nodes(it) }.first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Profile photo") == true }
    val view = host.current.window.decorView
    // The whole decor view is drawn into a bitmap of its own size, so boundsInWindow coordinates
    // index that bitmap directly.
    val drawn = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(drawn))
    val centre = avatar.boundsInWindow.center
    return drawn.getPixel(centre.x.toInt(), centre.y.toInt())
  }

  @Test
  fun educationIsAddedWithTheSchoolRequired() {
    openProfile()
    tapRow("Add education")
    assertShows("Field of study")

    // Without a school nothing is saved.
    tap("Save")
    assertShows("Enter your school")
    assertTrue(list("school_history").size() == 0)

    type("School", "State University")
    type("Field of study", "Biology")
    tap("Save")
    assertTrue(janesProfile.toString(), host.waitFor { list("school_history").size() == 1 })
    val school = list("school_history")[0].asJsonObject
    assertTrue(school.toString(), school.get("school").asString == "State University" && school.get("major").asString == "Biology")
  }

  @Test
  fun workExperienceIsAddedWithTheMonthDialogsEditedAndRemoved() {
    openProfile()
    tapRow("Add work experience")
    assertShows("Job title")
    type("Job title", "Barista")
    type("Company", "Corner Cafe")
    // pickMonth takes months 1-12, and April 2018 is stored as "2018-04".
    pickMonth("Start date", month = 4, year = 2018)
    pickMonth("End date", month = 6, year = 2020)
    tap("Save")
    assertTrue(janesProfile.toString(), host.waitFor { list("job_history").size() == 1 })
    var job = list("job_history")[0].asJsonObject
    assertTrue(job.toString(), job.get("position").asString == "Barista" && job.get("start_date").asString == "2018-04" && job.get("end_date").asString == "2020-06")

    // The Edit beside the job's title opens it: now current, it keeps no end date.
    tapBeside("Barista")
    assertShows("Remove")
    type("Job title", "Head barista")
    tap("I currently work here")
    tap("Save")
    assertTrue(janesProfile.toString(), host.waitFor { list("job_history")[0].asJsonObject.get("position").asString == "Head barista" })
    job = list("job_history")[0].asJsonObject
    // Once the job is current, end_date must be either missing or JSON null; the != false test
    // accepts both cases.
    assertTrue(job.toString(), job.get("current").asBoolean && job.get("end_date")?.isJsonNull != false && list("job_history").size() == 1)

    tapBeside("Head barista")
    tap("Remove")
    assertShows("Remove from profile?")
    // The first Remove opened the confirmation dialog, and this tap hits its Remove button in the
    // topmost window.
    tap("Remove")
    assertTrue(janesProfile.toString(), host.waitFor { list("job_history").size() == 0 })
  }

  @Test
  fun aJobThatEndsBeforeItStartsIsRefused() {
    openProfile()
    tapRow("Add work experience")
    type("Job title", "Barista")
    type("Company", "Corner Cafe")
    pickMonth("Start date", month = 4, year = 2018)
    // March 2016 is before April 2018, so Save is refused and nothing is stored.
    pickMonth("End date", month = 3, year = 2016)
    tap("Save")
    assertShows("The end date must be after the start date")
    assertTrue(list("job_history").size() == 0)
  }

  @Test
  fun theResumeIsDownloadedAndShownFromTheProfile() {
    // Jane's resume, as the stand-in keeps an uploaded one.
    val pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj 2 0 obj<</Type/Pages/Kids[]/Count 0>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n".toByteArray()
    host.backend.store.list("resume_files").add(JsonObject().apply {
      addProperty("id", "900")
      addProperty("data", java.util.Base64.getEncoder().encodeToString(pdf))
    })
    // The profile's resume id "900" matches the stored file, so the download finds its content.
    host.backend.store.list("profiles").add(JsonObject().apply {
      addProperty("id", "1")
      addProperty("is_public", false)
      add("full_name", JsonObject().apply { addProperty("first_name", "Jane"); addProperty("last_name", "Doe") })
      addProperty("email_address", "jane@example.com")
      add("resume", JsonObject().apply {
        addProperty("id", "900")
        addProperty("filename", "jane-doe.pdf")
        addProperty("autogenerated", false)
        addProperty("pdf_url", "resume/900.pdf")
        addProperty("uploaded_timestamp", "2026-01-05T10:00:00Z")
      })
    })
    openProfile()
    tapRow("jane-doe.pdf")
    // The resume is downloaded into the app cache under resumes/, with its own file name.
    val file = java.io.File(app.cacheDir, "resumes/jane-doe.pdf")
    assertTrue(host.waitFor { file.exists() && file.readBytes().contentEquals(pdf) })
    // A file the PDF renderer can't open (as here, where no renderer runs) shows as a file card.
    assertShows("jane-doe.pdf")
    // Neither the profile screen nor a retry prompt is showing, so the viewer stayed open on its
    // file card.
    assertTrue(texts().toString(), "Your profile is hidden" !in texts() && "Try again" !in texts())
  }

  @Test
  fun aResumeFileOfAnotherTypeOrOverTenMegabytesIsRefused() {
    openProfile()
    tapRow("Upload resume")
    assertShows("Upload a resume")
    // A .png name is refused for its type.
    pickResume("photo.png", ByteArray(10))
    assertShows("This file type isn't supported")
    // 10_000_001 bytes is one byte over 10,000,000, and the screen refuses the file as too large.
    pickResume("resume.pdf", ByteArray(10_000_001))
    assertShows("This file is too large")
    // Neither refused file left a resume object in the store.
    assertTrue(janesProfile.get("resume")?.isJsonObject != true)
  }

  /** A picked file that is gone by the time the app reads it is refused with a message. */
  @Test
  fun aResumeFileThatCannotBeOpenedIsRefused() {
    openProfile()
    tapRow("Upload resume")
    assertShows("Upload a resume")
    host.tap("Upload a resume")
    val picker = shadowOf(host.current).nextStartedActivityForResult
    // The file is never written, so opening the returned Uri fails.
    val gone = java.io.File(files.newFolder(), "resume.pdf")
    shadowOf(host.current).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(gone)))
    assertShows("This file can't be opened")
  }

  @Test
  fun certificatesFromTheirSearchSummaryObjectiveAndValidWebsitesAreSaved() {
    openProfile()
    tapRow("Add certificates or licenses")
    tap("Save")
    assertShows("Enter the certificate name")
    // The name comes from the certificate search, where the typed name is the answer.
    tapBeside("Certificate or license name")
    // An empty label makes type use the first editable field in the topmost window, which is the
    // search input.
    type("", "Food Handler")
    tap("Done")
    tap("Save")
    assertTrue(janesProfile.toString(), host.waitFor { list("licenses_and_certifications").map { it.asJsonObject.get("name").asString } == listOf("Food Handler") })

    tapRow("Add executive summary")
    type("Executive summary", "Ten years behind the bar")
    tap("Save")
    assertTrue(janesProfile.toString(), host.waitFor { janesProfile.get("executive_summary")?.takeIf { !it.isJsonNull }?.asString == "Ten years behind the bar" })

    tapRow("Add objective")
    type("Objective", "Head barista")
    tap("Save")
    assertTrue(janesProfile.toString(), host.waitFor { janesProfile.get("objective")?.takeIf { !it.isJsonNull }?.asString == "Head barista" })

    // A LinkedIn field must hold a LinkedIn address.
    tapBeside("Websites")
    // "example.com/jane" is not a LinkedIn address, so Save shows the error and stores nothing.
    type("LinkedIn", "example.com/jane")
    tap("Save")
    assertShows("Enter a valid LinkedIn address")
    assertTrue(janesProfile.get("linkedin_url")?.takeIf { !it.isJsonNull }?.asString.isNullOrEmpty())
    type("LinkedIn", "linkedin.com/in/jane")
    tap("Save")
    assertTrue(janesProfile.toString(), host.waitFor { janesProfile.get("linkedin_url")?.takeIf { !it.isJsonNull }?.asString == "https://linkedin.com/in/jane" })
  }

  @Test
  fun inTheParseWizardAContinuedJobStaysInTheWizardAndTheNextOneOpens() {
    openProfile()
    tapRow("Upload resume")
    // The uploaded resume is what the parse wizard starts from.
    pickResume("jane-resume.pdf", "%PDF-1.4 Jane Doe, shift lead".toByteArray())
    assertShows("jane-resume.pdf")
    host.tap("Upload a resume")
    assertShows("Get started")
    host.tap("Get started")
    // The parse mode: the parsed jobs one by one, each with Continue; what is continued is kept in
    // the wizard, not saved to the server.
    assertShows("[Job title: Shift Lead]")
    tap("Continue")
    assertShows("[Job title: Sales Associate]")
    // Continue kept the job in the wizard; nothing was written to the store.
    assertTrue(janesProfile.toString(), list("job_history").size() == 0)
  }

  @Test
  fun contactInfoIsEditedWithAValidPhoneNumber() {
    openProfile()
    tapRow("No phone number")
    assertShows("Phone number")

    // "12" is too short to count as a valid phone number.
    type("Phone number", "12")
    tap("Save")
    assertShows("Enter a valid phone number")
    assertTrue(janesProfile.get("phone_number")?.takeIf { !it.isJsonNull }?.asString.isNullOrEmpty())

    type("Phone number", "201-555-0123")
    tap("Save")
    assertTrue(janesProfile.toString(), host.waitFor { janesProfile.get("phone_number")?.takeIf { !it.isJsonNull }?.asString == "201-555-0123" })
    assertShows("201-555-0123")
  }

  @Test
  fun applyingWithoutALastNameAsksForTheContactInfoFirst() {
    // The user record's last name is blanked, so 1-Tap Apply asks for the contact info first.
    host.backend.store.find("users", "contact_id", "1")!!.addProperty("last_name", "")
    app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
    assertTrue(host.waitFor { app.userManager.getLoggedInContact() != null })
    host.launch()
    // Waits up to 60000 ms for the main screen to show a "Barista" listing to tap.
    assertTrue(host.waitFor(60000) { host.current is MainActivity && "Barista" in host.visibleText() })
    host.tap("Barista")
    tap("1-Tap Apply")
    assertShows("Contact info")

    type("Last name", "Doe")
    type("Phone number", "201-555-0123")
    tap("Continue")
    assertTrue(janesProfile.toString(), host.waitFor { janesProfile.getAsJsonObject("full_name").get("last_name").asString == "Doe" })
    // Without a resume the apply goes on to the resume options.
    assertShows("Upload a resume")
  }

  @Test
  fun achievementsAndAssociationsAreAddedWithTheirTextRequired() {
    openProfile()
    tapRow("Add achievements")
    tap("Save")
    assertShows("Enter an achievement")
    type("Achievement", "Employee of the month")
    tap("Save")
    assertTrue(janesProfile.toString(), host.waitFor { list("achievements").map { it.asJsonObject.get("name").asString } == listOf("Employee of the month") })

    tapRow("Add associations")
    type("Association", "Barista Guild")
    tap("Save")
    assertTrue(janesProfile.toString(), host.waitFor { list("associations").map { it.asJsonObject.get("name").asString } == listOf("Barista Guild") })
  }

  @Test
  fun moreInfoIsChosenFromItsListAndSaved() {
    openProfile()
    tapBeside("More information")
    assertShows("Save")
    tapBeside("Veteran status")
    tap("I am a veteran")
    tap("Save")
    assertTrue(janesProfile.toString(), host.waitFor { janesProfile.get("is_veteran")?.takeIf { !it.isJsonNull }?.asBoolean == true })
  }

  /** Taps the clickable nearest below or beside the text [label] (a section's Edit, a field's list). */
  private fun tapBeside(label: String) {
    val tapped = host.waitFor {
      // Each window's node list is searched in turn, topmost first, and the first window holding
      // the label decides the result.
      windows().map { nodes(it) }.firstNotNullOfOrNull { all ->
        all.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }?.let { found ->
          val top = found.boundsInRoot.top
          // Candidates are enabled clickables whose bottom lies below the label's top, which drops
          // anything wholly above the label. The candidate whose top is closest to the label's top
          // wins, so a row's own Edit beats one further down.
          all.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && SemanticsProperties.Disabled !in it.config && it.boundsInRoot.bottom > top }
            .minByOrNull { kotlin.math.abs(it.boundsInRoot.top - top) }
        }
      }?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }
    assertTrue("nothing to tap beside \"$label\": ${texts()}", tapped)
    host.settle()
  }

  /** Opens the month/year dialog of the date field [label] (its click is on the field beside the label) and sets [month] (1-12) and [year]. */
  private fun pickMonth(label: String, month: Int, year: Int) {
    tapBeside(label)
    var found: View? = null
    // The dialog is whichever window contains a monthPicker view; found carries that window out of
    // the waitFor lambda.
    assertTrue("no date dialog: ${texts()}", host.waitFor { windows().firstOrNull { it.findViewById<View>(R.id.monthPicker) != null }?.also { found = it } != null })
    val dialog = found!!
    // Picker values are 0-based, so month 4 becomes 3.
    dialog.requireViewById<NumberPicker>(R.id.monthPicker).value = month - 1
    // The year picker's value is the offset from 1930: 2018 gives 88.
    dialog.requireViewById<NumberPicker>(R.id.yearPicker).value = year - 1930
    dialog.requireViewById<Button>(R.id.okButton).performClick()
    host.settle()
  }

  /** Taps Upload a resume; the picker hands back a file [name] holding [bytes]. */
  private fun pickResume(name: String, bytes: ByteArray) {
    host.tap("Upload a resume")
    val picker = shadowOf(host.current).nextStartedActivityForResult
    // Asserting GET_CONTENT confirms that the started intent is the file picker and not some other
    // screen.
    assertTrue(picker.intent.action == Intent.ACTION_GET_CONTENT)
    val file = java.io.File(files.newFolder(), name).apply { writeBytes(bytes) }
    shadowOf(host.current).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
  }

  // What all windows show (dialogs and bottom sheets are windows of their own), topmost first.
  private fun windows(): List<View> {
    // WindowManagerGlobal is hidden platform API, reached through reflection; its mViews list
    // holds every attached root view, including dialogs and popups.
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    val field = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
    @Suppress("UNCHECKED_CAST")
    return (field.get(global) as List<View>).toList().reversed()
  }

  private fun nodes(view: View, out: MutableList<SemanticsNode> = mutableListOf()): List<SemanticsNode> {
    if (view is ViewRootForTest) {
      // Walks the unmerged tree in pre-order, so each text nested inside a clickable parent is a
      // node of its own.
      fun add(n: SemanticsNode) { out += n; n.children.forEach(::add) }
      add(view.semanticsOwner.unmergedRootSemanticsNode)
    } else if (view is ViewGroup) (0 until view.childCount).forEach { nodes(view.getChildAt(it), out) }
    return out
  }

  private fun texts(): List<String> =
    host.visibleText() + windows().flatMap { nodes(it) }.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

  /** Taps a Compose text in the topmost window that shows it. */
  private fun tap(text: String) {
    val tapped = host.waitFor {
      windows().any { window ->
        var target: SemanticsNode? = nodes(window).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        // any stops at the first window where a click ran; if every window returns false, waitFor
        // tries again.
        target?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
      }
    }
    assertTrue("nothing shows \"$text\": ${texts()}", tapped)
    host.settle()
  }

  /** Types into the Compose field labelled [label] (any field for "") in the topmost window that has one; [done] presses the keyboard's action. */
  private fun type(label: String, value: String, done: Boolean = false) {
    val typed = host.waitFor {
      windows().any { window ->
        nodes(window).firstOrNull { n ->
          n.config.getOrNull(SemanticsActions.SetText) != null && (label.isEmpty() ||
            (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
              n.children.flatMap { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }).any { it.contains(label) })
        }?.config?.let { field ->
          field[SemanticsActions.SetText].action?.invoke(AnnotatedString(value)) == true &&
            (!done || field[SemanticsActions.OnImeAction].action?.invoke() == true)
        } ?: false
      }
    }
    assertTrue("no field \"$label\": ${texts()}", typed)
    host.settle()
  }
}
