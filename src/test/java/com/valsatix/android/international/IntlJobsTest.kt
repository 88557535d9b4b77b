/*
 * Drives the international app from start to finish under Robolectric through AppHost. The host
 * launches activities, taps and types by visible text, waits for conditions and exposes the
 * backend's JSON store. Each test first seeds state: store collections such as intl_jobs,
 * intl_subscribers, intl_applicants and intl_clicks, the recent-searches preferences,
 * IntlPreferencesManager and the user_resume file. It then launches through launchInternational
 * and checks the screens, the started intents and what reached the store. Results between
 * activities are passed by hand through returnResult and callOnActivityResult, and chooseInDialog
 * reaches dialog items through clickText.
 */
package com.valsatix.android.international

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.inputmethod.EditorInfo
import android.webkit.MimeTypeMap
import android.webkit.WebView
import android.widget.EditText
import com.google.gson.JsonObject
import com.valsatix.android.R
import com.valsatix.android.international.app.IntlPreferencesManager
import com.valsatix.android.international.features.account.IntlAccountActivity
import com.valsatix.android.international.features.home.IntlHomeActivity
import com.valsatix.android.international.features.jobdetails.IntlJobDetailsActivity
import com.valsatix.android.international.features.personalinfo.IntlPersonalInfoActivity
import com.valsatix.android.international.features.search.IntlSearchActivity
import com.valsatix.android.international.features.searchresults.IntlSearchResultsActivity
import com.valsatix.android.international.features.uploadresume.IntlUploadResumeActivity
import com.valsatix.android.international.features.web.IntlWebActivity
import com.valsatix.android.international.model.IntlPersonalInfo
import com.valsatix.android.international.model.IntlResumeInfo
import com.valsatix.android.start.AppHost
import com.valsatix.android.utils.partnersearch.recentsearches.RecentSearchesSharedPreferences
import com.valsatix.model.partnersearch.PartnerSearchParams
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The international app's jobs, walked as a person does, against the backend stand-in (whose
 * IntlEndpoints serve the job search, job board, job alerts and click tracker).
 */
@RunWith(RobolectricTestRunner::class)
class IntlJobsTest {

    /**
     * One AppHost per test instance; close releases it after every test, so state in its store
     * never leaks between tests.
     */
    private val host = AppHost()
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The backend's JSON data, which tests read and change directly to seed jobs or to break and
     * restore the job search.
     */
    private val store = host.backend.store

    @After
    fun close() = host.close()

    @Test
    fun homeOpensTheAccountAndRecentSearchesAndASessionStartsAfterTwentyIdleMinutes() {
        recentSearch("barista", "London")
        // 21 minutes ago is past the twenty idle minutes in the test name, so opening home counts
        // as a new session.
        IntlPreferencesManager(context).lastScreenViewTime = System.currentTimeMillis() - 21 * 60 * 1000
        launchInternational()
        assertTrue(host.visibleText().contains("barista in London"))

        host.tap("barista in London")
        assertTrue(host.waitFor { host.current is IntlSearchResultsActivity && "Bean There Café" in host.visibleText() })

        host.back()
        host.tap("Account")
        assertTrue(host.current is IntlAccountActivity)
        // waitFor is used because the event may not be in the database yet when the screen opens.
        assertTrue(host.waitFor { "account nav tap" in intlEvents() })
        // The screens opened within the session, so one session start only.
        assertEquals(1, intlEvents().count { it == "session start" })
        // Opening the screens refreshed lastScreenViewTime to less than a minute before now.
        assertTrue(System.currentTimeMillis() - IntlPreferencesManager(context).lastScreenViewTime < 60 * 1000)
    }

    @Test
    fun searchAsksForTheLocationThenOpensResultsAndIsKeptAsARecentSearch() {
        launchInternational()
        host.tap("Search jobs")
        val search = host.current as IntlSearchActivity

        // "My location" without the permission.
        search.findViewById<android.view.View>(R.id.myLocationIcon)!!.performClick()
        host.settle()
        // Holds the permission request the activity made; its code and permissions are passed back
        // to the activity below.
        val asked = shadowOf(search).lastRequestedPermission
        // Android's permission dialog, which Robolectric doesn't show.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Consumes the queued start only when its intent has no component, leaving any other
        // started activity for later reads.
        if (app.peekNextStartedActivity()?.component == null) app.nextStartedActivity
        assertEquals(android.Manifest.permission.ACCESS_COARSE_LOCATION, asked.requestedPermissions[0])
        // Answers the request as denied, using the request's own code and permissions.
        search.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        host.settle()
        assertEquals("Your location is not available", search.findViewById<EditText>(R.id.locationEditText)!!.error?.toString())

        host.type("Job title or keyword", "barista")
        host.type("City or region", "London")
        // The search runs from the keyboard's search action on the location field.
        pressSearch()

        assertTrue(host.waitFor { host.current is IntlSearchResultsActivity && "Bean There Café" in host.visibleText() })
        // This is the only recent search in this test, stored from the typed keyword and location.
        assertEquals(PartnerSearchParams("barista", "London"), recentSearches().recentSearches.first())
    }

    @Test
    fun resultsRetryAfterAnErrorFilterByDateAndDistanceOpenJobsAndPage() {
        // Two searches with only a location; with an empty keyword, each is listed as "All jobs
        // in" plus the place.
        recentSearch("", "Manchester")
        recentSearch("", "London")
        // The job search fails first.
        val jobs = store.data.remove("intl_jobs")
        store.data.add("intl_jobs", com.google.gson.JsonPrimitive("broken"))
        launchInternational()
        host.tap("All jobs in London")
        assertTrue(host.waitFor { "Something went wrong" in host.visibleText() })

        // Restoring the array before Retry lets the same search succeed.
        store.data.add("intl_jobs", jobs)
        host.tap("Retry")
        assertTrue(host.waitFor { "Line Cook" in host.visibleText() && "Barista" in host.visibleText() })

        // The date filter: the line cook's job is 8 days old.
        host.tap("Any time")
        chooseInDialog("Last 5 days")
        assertTrue(host.waitFor { "Line Cook" !in host.visibleText() && "Barista" in host.visibleText() })

        // The distance filter on top: the café is 3 miles out.
        host.tap("Within 25 miles")
        chooseInDialog("Within 5 miles")
        // The wait includes the label, because Barista was already visible before this filter.
        assertTrue(host.waitFor { "Within 5 miles" in host.visibleText() && "Barista" in host.visibleText() })

        // A ZipApply job opens its details in the app.
        host.tap("Barista")
        assertTrue(host.waitFor { host.current is IntlJobDetailsActivity })
        // Two backs: the first goes from details to results, the second from results to home,
        // where the Manchester search is listed.
        host.back()
        host.back()

        // Any other job opens in a custom tab; the end of the first page (50 jobs) loads the next.
        repeat(55) { i -> store.list("intl_jobs").add(job("9${100 + i}", "Waiter $i", "Manchester, UK", zipApply = false)) }
        host.tap("All jobs in Manchester")
        assertTrue(host.waitFor { "Barista Trainer" in host.visibleText() })
        host.tap("Barista Trainer")
        // The custom tab shows up among the started activities as an ACTION_VIEW intent to the
        // job's external URL.
        val tab = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("https://careers.roastlab.example/jobs/barista-trainer", tab.dataString)

        val list = host.current.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchResultsList)!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // 56 is the 55 added jobs plus one Manchester job from the store, and one more item is
        // counted besides them; because a page holds 50, this total is reached only after the next
        // page loads.
        assertTrue(host.waitFor { list.adapter!!.itemCount == 1 + 56 })
    }

    @Test
    fun resultsSubscribeToJobAlertsAndHostedApplySendsTheApplicationWithTheClick() {
        // With details, a resume and applyCount 1 on the device, Apply sends at once;
        // firstApplyGoesThroughPersonalInfoAndUploadResume has none of these and goes through the
        // forms.
        signedUpCandidate(applyCount = 1)
        recentSearch("barista", "London")
        launchInternational()
        host.tap("barista in London")
        assertTrue(host.waitFor { "Bean There Café" in host.visibleText() && "Create alert" in host.visibleText() })

        // The job alerts prompt.
        host.type("Email", "ana@mail.example")
        host.tap("Create alert")
        assertTrue(host.waitFor { store.list("intl_subscribers").size() == 1 })
        val subscriber = store.list("intl_subscribers")[0].asJsonObject
        assertEquals("ana@mail.example", subscriber["email"].asString)
        assertEquals("barista", subscriber["search"].asString)
        // The subscriber's location is "London, UK", not the "London" of the recent search.
        assertEquals("London, UK", subscriber["location"].asString)
        // The prompt disappears once the subscription is stored.
        assertTrue(host.waitFor { "Create alert" !in host.visibleText() })

        // Hosted apply on a ZipApply job.
        val results = host.current
        host.tap("Barista")
        val details = host.current as IntlJobDetailsActivity
        assertTrue(host.waitFor { "Apply" in host.visibleText(details) })
        assertTrue(host.visibleText(details).contains("£22,000 – £26,000 per year"))
        // Opening the details stored a click; its click_id must come back in the application as
        // cid.
        val click = store.list("intl_clicks")[0].asJsonObject

        host.tap("Apply")
        assertTrue(host.waitFor { store.list("intl_applicants").size() == 1 })
        val applicant = store.list("intl_applicants")[0].asJsonObject
        assertEquals("7001", applicant["job_id"].asString)
        assertEquals("ana@mail.example", applicant["email"].asString)
        assertEquals(click["click_id"].asString, applicant["cid"].asString)
        assertEquals("lon-17", applicant["mid"].asString)
        // The content of user_resume is sent; RESUME is ASCII, so its length equals its byte
        // count.
        assertEquals(RESUME.length, applicant["resume_bytes"].asInt)

        assertTrue(host.waitFor { details.isFinishing })
        // Details finishes with a result, and results shows the confirmation once it receives that
        // result under this code.
        returnResult(details, results, 10002)
        assertTrue(host.waitFor { "Your application was sent" in host.visibleText(results) })
    }

    /** The barista job's page, opened from the recent search "barista in London". */
    private fun openTheBaristaJob(): IntlJobDetailsActivity {
        recentSearch("barista", "London")
        launchInternational()
        host.tap("barista in London")
        assertTrue(host.waitFor { "Bean There Café" in host.visibleText() })
        host.tap("Barista")
        val details = host.current as IntlJobDetailsActivity
        assertTrue(host.waitFor { "Apply" in host.visibleText(details) })
        return details
    }

    /** The job is taken off the board while its page is open: the refused apply shows the error snack. */
    @Test
    fun applyingToAJobTakenOffTheBoardShowsTheErrorSnack() {
        signedUpCandidate(applyCount = 1)
        val details = openTheBaristaJob()

        // Removes job 7001 after its page has loaded, so the page still offers Apply but the apply
        // request is refused.
        store.list("intl_jobs").remove(store.find("intl_jobs", "id", "7001"))
        host.tap("Apply")
        assertTrue(host.waitFor { "Please try again." in host.visibleText(details) })
        assertEquals(0, store.list("intl_applicants").size())
    }

    @Test
    fun jobDetailsApplyByUrlOpensTheWebScreenOnTheJobBoardsSite() {
        recentSearch("cook", "London")
        launchInternational()
        host.tap("cook in London")
        assertTrue(host.waitFor { "Line Cook" in host.visibleText() })
        host.tap("Line Cook")
        assertTrue(host.waitFor { "Apply" in host.visibleText() })

        host.tap("Apply")
        val web = host.current
        assertTrue(web is IntlWebActivity)
        val webView = web.findViewById<WebView>(R.id.webView)!!
        // The web screen loaded the job board's apply page for 7002, the Line Cook job just
        // opened.
        assertEquals("https://www.jobboard.example/apply/7002", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun firstApplyGoesThroughPersonalInfoAndUploadResume() {
        // Registers the extensions that the upload screens use to tell a picked file's type.
        mimeTypes()
        val details = openTheBaristaJob()

        host.tap("Apply")
        val info = host.current as IntlPersonalInfoActivity
        host.type("First name", "Ana")
        host.type("Last name", "Silva")
        host.type("Email", "ana@mail.example")
        host.tap("Continue")
        // Continue saved the typed details to preferences before the upload screen opened.
        assertEquals(IntlPersonalInfo("Ana", "Silva", "ana@mail.example"), IntlPreferencesManager(context).personalInfo)

        val upload = host.current as IntlUploadResumeActivity
        host.tap("Upload resume")
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
        // Delivers the chooser's result by hand, as if cv.txt had been picked.
        shadowOf(upload).callOnActivityResult(10005, Activity.RESULT_OK, Intent().setData(resumeFile("cv.txt", RESUME)))
        assertTrue(host.waitFor { "cv.txt" in host.visibleText(upload) })
        // The picked file's text is copied into the app's own user_resume file.
        assertEquals(RESUME, File(context.filesDir, "user_resume").readText())

        host.tap("Submit application")
        // Each screen's result goes to the screen that started it, innermost first; after that,
        // the applicant appears in the store.
        returnResult(upload, info, 10004)
        returnResult(info, details, 10003)
        assertTrue(host.waitFor { store.list("intl_applicants").size() == 1 })
        assertEquals("Silva", store.list("intl_applicants")[0].asJsonObject["last_name"].asString)
    }

    @Test
    fun accountKeepsThePersonalInfoAndTheResumeAndLinksToSupportAndTerms() {
        mimeTypes()
        launchInternational()
        host.tap("Account")
        val account = host.current as IntlAccountActivity

        // Personal info: an invalid e-mail is refused; a valid one is kept on the device.
        host.tap("Add your name")
        assertTrue(host.current is IntlPersonalInfoActivity)
        host.type("First name", "Ana")
        host.type("Last name", "Silva")
        // An address with nothing after the @ is refused: the field shows an error and nothing is
        // saved.
        host.type("Email", "ana@")
        host.tap("Save")
        assertEquals("Enter a valid email", host.current.findViewById<EditText>(R.id.emailEditText)!!.error?.toString())
        assertEquals(null, IntlPreferencesManager(context).personalInfo)
        host.type("Email", "ana@mail.example")
        host.tap("Save")
        assertEquals(IntlPersonalInfo("Ana", "Silva", "ana@mail.example"), IntlPreferencesManager(context).personalInfo)
        // Back on the account screen, which resumes.
        assertTrue(host.current === account)
        assertTrue(host.waitFor { "Ana Silva" in host.visibleText(account) })

        // The resume: a file of another kind is refused, then one is uploaded and replaced.
        host.tap("Upload resume")
        // Consumes the chooser intent that the tap started.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The png type comes from the mapping added by mimeTypes; the file is refused and
        // resumeInfo stays null.
        shadowOf(account).callOnActivityResult(10001, Activity.RESULT_OK, Intent().setData(resumeFile("photo.png", "png")))
        assertTrue(host.waitFor { "Choose a PDF, Word, RTF or text file" in host.visibleText() })
        assertEquals(null, IntlPreferencesManager(context).resumeInfo)
        shadowOf(account).callOnActivityResult(10001, Activity.RESULT_OK, Intent().setData(resumeFile("cv.txt", RESUME)))
        assertTrue(host.waitFor { "cv.txt" in host.visibleText() })

        host.tap("Replace")
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
        // The new pick replaces the earlier one and overwrites user_resume.
        shadowOf(account).callOnActivityResult(10001, Activity.RESULT_OK, Intent().setData(resumeFile("new-cv.txt", "New resume")))
        assertTrue(host.waitFor { "new-cv.txt" in host.visibleText() })
        assertEquals("New resume", File(context.filesDir, "user_resume").readText())

        // onOptionsItemSelected is called directly with a menu item that carries only the id,
        // without opening the menu.
        account.onOptionsItemSelected(shadowMenuItem(R.id.intl_customer_support))
        val email = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("support@jobboard.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])

        account.onOptionsItemSelected(shadowMenuItem(R.id.intl_terms))
        assertEquals("https://www.jobboard.example/terms", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }

    /** The names of the events the international Mixpanel instance has queued, oldest first. */
    private fun intlEvents(): List<String> {
        // The library's SQLite queue; the file is absent until the first event is stored.
        val file = context.getDatabasePath("mixpanel")
        if (!file.exists()) return emptyList()
        // runCatching gives an empty list when the database or its table can't be read yet.
        return runCatching {
            // The query keeps only rows with the international token, so events queued by any
            // other instance in the same file are left out.
            android.database.sqlite.SQLiteDatabase.openDatabase(file.path, null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY).use { db ->
                db.rawQuery("SELECT data FROM events WHERE token = ? ORDER BY created_at", arrayOf(context.getString(R.string.intl_mixpanel_token))).use { c ->
                    val names = mutableListOf<String>()
                    // Each row's data is JSON, and its event field holds the event name.
                    while (c.moveToNext()) names += org.json.JSONObject(c.getString(0)).getString("event")
                    names
                }
            }
        }.getOrDefault(emptyList())
    }

    /**
     * Opens the app from its launcher outside the US: the stand-in infers a British location
     * (the emulator has no SIM country), so the splash's mode decision opens the international home.
     */
    private fun launchInternational(): Activity {
        // Sets the country that the launch's mode decision sees.
        store.`object`("location").addProperty("country_code", "GB")
        host.launch()
        // runCatching treats a failed read of host.current as "not yet" while the splash is still
        // starting.
        assertTrue(host.waitFor { runCatching { host.current is IntlHomeActivity }.getOrDefault(false) })
        return host.current
    }

    /**
     * The intl_recent_searches preferences, where the home screen reads its recent searches, as
     * the first test's row shows.
     */
    private fun recentSearches() =
        RecentSearchesSharedPreferences(context.getSharedPreferences("intl_recent_searches", Context.MODE_PRIVATE))

    private fun recentSearch(keyword: String, location: String) =
        recentSearches().add(PartnerSearchParams(keyword = keyword, location = location))

    /** A candidate who gave their details and a resume before (kept on the device). */
    private fun signedUpCandidate(applyCount: Int) {
        val preferences = IntlPreferencesManager(context)
        preferences.personalInfo = IntlPersonalInfo("Ana", "Silva", "ana@mail.example")
        // Writes the resume where the upload flow keeps it; resumeInfo below describes this file.
        context.openFileOutput("user_resume", Context.MODE_PRIVATE).use { it.write(RESUME.toByteArray()) }
        preferences.resumeInfo = IntlResumeInfo("cv.txt", "text/plain", System.currentTimeMillis())
        preferences.applyCount = applyCount
    }

    /**
     * Writes the text to a cache file and returns its file Uri, used as the data of a picked-file
     * result.
     */
    private fun resumeFile(name: String, text: String): Uri {
        val file = File(context.cacheDir, name)
        file.writeText(text)
        return Uri.fromFile(file)
    }

    private fun mimeTypes() {
        val map = shadowOf(MimeTypeMap.getSingleton())
        map.addExtensionMimeTypeMapping("txt", "text/plain")
        map.addExtensionMimeTypeMapping("pdf", "application/pdf")
        map.addExtensionMimeTypeMapping("png", "image/png")
    }

    /** What Android does when [child], started for [requestCode], finishes: [parent] gets its result. */
    private fun returnResult(child: Activity, parent: Activity, requestCode: Int) {
        assertTrue(host.waitFor { child.isFinishing })
        // Forwards the result code and intent that the child set before it finished.
        shadowOf(parent).callOnActivityResult(requestCode, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        host.settle()
    }

    private fun chooseInDialog(choice: String) {
        // Takes the dialog opened last, so it must be called right after the tap that opens the
        // dialog.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        val root = dialog.window!!.decorView
        assertTrue("no \"$choice\" in the dialog", clickText(root, choice))
        host.settle()
    }

    /**
     * Depth-first search for a TextView with exactly this text; it climbs to the nearest clickable
     * ancestor, since a row may handle the click instead of its label, and falls back to the text
     * view itself.
     */
    private fun clickText(view: android.view.View, text: String): Boolean {
        if (view is android.widget.TextView && view.text.toString() == text) {
            var target: android.view.View? = view
            while (target != null && !target.isClickable) target = target.parent as? android.view.View
            return (target ?: view).performClick()
        }
        // Returns at the first match, in child order.
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) if (clickText(view.getChildAt(i), text)) return true
        return false
    }

    private fun pressSearch() {
        // IME_ACTION_SEARCH is the keyboard's search key on the location field.
        host.current.findViewById<EditText>(R.id.locationEditText)!!.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        host.settle()
    }

    private fun shadowMenuItem(id: Int) = org.robolectric.fakes.RoboMenuItem(id)

    /**
     * A job in the store's JSON shape. city is the text before the first comma of location, and
     * the id makes company, mid and external URL unique. Every such job is 3 days old and 5 miles
     * out.
     */
    private fun job(id: String, title: String, location: String, zipApply: Boolean) = JsonObject().apply {
        addProperty("id", id)
        addProperty("title", title)
        addProperty("company", "Company $id")
        addProperty("location", location)
        addProperty("city", location.substringBefore(","))
        addProperty("country", "GB")
        addProperty("zip_apply", zipApply)
        addProperty("posted_days_ago", 3)
        addProperty("miles_from_center", 5)
        addProperty("mid", "m-$id")
        addProperty("description", "<p>$title</p>")
        addProperty("short_description", title)
        addProperty("external_url", "https://careers.example/$id")
    }

    companion object {
        /**
         * The same text is used for the seeded resume file and for a picked file, and it is
         * compared with resume_bytes.
         */
        const val RESUME = "Ana Silva, barista, 5 years"
    }
}
