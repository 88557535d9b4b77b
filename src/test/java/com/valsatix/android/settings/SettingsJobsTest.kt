/*
 * Drives the settings screens end to end against the backend. Each test signs the seeded contact
 * in through contactResource, launches the app with AppHost and goes through Profile to Settings.
 * It then checks what reached the backend store, the app's preferences or the activities started.
 * The jane property reads the backend record fresh on every access, and every check polls with
 * waitFor because the app's calls come back asynchronously. tapInDialog and tapSwitch reach a
 * dialog window's text and the Compose switch directly.
 */
package com.valsatix.android.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.valsatix.android.features.deeplink.ui.DeeplinkActivity
import org.robolectric.Robolectric
import com.google.gson.JsonObject
import com.valsatix.android.ValsaTixApp
import com.valsatix.android.features.main.MainActivity
import com.valsatix.android.start.AppHost
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.work.WorkManager
import com.valsatix.android.app.workers.preferences.StorePreferenceWorker
import org.robolectric.annotation.Config
import com.valsatix.android.runtime.abtest.AbTestConfig
import com.valsatix.android.runtime.abtest.AbTestData
import com.valsatix.android.runtime.abtest.AbTests

/**
 * The settings jobs, for a contact signed in on the stand-in (the seed's Jane), from the app's
 * launcher: the notification switches stored on the backend, signing out, and the privacy
 * requests (deletion, data request, opt-out).
 */
@RunWith(RobolectricTestRunner::class)
// Tall enough for the whole settings list to be laid out.
@Config(qualifiers = "w411dp-h1400dp")
class SettingsJobsTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own host, backend
     * port and preferences; close releases them after the test.
     */
    private val host = AppHost()
    private val app = RuntimeEnvironment.getApplication() as ValsaTixApp
    private val context: Context = app

    @After
    fun close() = host.close()

    /**
     * The record is looked up again on every access, so a waitFor loop sees the store's latest
     * object; !! fails the test when the record is missing.
     */
    private val jane: JsonObject
        get() = host.backend.store.find("users", "email", "jane@example.com")!!

    /**
     * Jane, signed in on the stand-in, opens the app from the launcher: the splash sends her to
     * the main screen, where the profile tab's settings icon opens the settings.
     */
    private fun signInAndOpenSettings() {
        app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
        assertTrue(host.waitFor { app.userManager.getLoggedInContact() != null })
        host.launch()
        assertTrue(host.waitFor { runCatching { host.current is MainActivity }.getOrDefault(false) })
        host.tap("Profile")
        // Settings is tapped inside waitFor because it may not show until the profile tab has
        // loaded; a failed tap throws, and runCatching turns that into another try.
        assertTrue("${host.current}: ${host.visibleText()}", host.waitFor { runCatching { host.tap("Settings") }.isSuccess })
        val shown = host.waitFor { "Sign out" in host.visibleText() }
        assertTrue("${host.current}: ${host.visibleText()}", shown)
    }

    @Test
    fun aNotificationSwitchIsStoredOnTheBackend() {
        signInAndOpenSettings()
        host.tap("New jobs that match me")
        // Turning the switch on stores its preference key with the value "1" on the user record;
        // turning it off again must remove the key altogether.
        val stored = host.waitFor {
            jane.getAsJsonObject("preferences")?.get("push-notification.breaking-jobs.disable")?.asString == "1"
        }
        // The work states under StorePreferenceWorker's tag and the local notification preferences
        // are gathered only for the failure message.
        val work = WorkManager.getInstance(context).getWorkInfosByTag(StorePreferenceWorker::class.java.name).get()
        assertTrue("store: ${work.map { it.state }}; local: ${context.getSharedPreferences("notification_preferences", 0).all}", stored)
        host.tap("New jobs that match me")
        assertTrue(host.waitFor {
            jane.getAsJsonObject("preferences")?.has("push-notification.breaking-jobs.disable") == false
        })
    }

    @Test
    fun signingOutClearsTheSessionAndStartsAgain() {
        signInAndOpenSettings()
        // About names the version the build gives (the pom's).
        assertTrue(host.waitFor { host.scroll(); ("Version" to "1.0") in host.visibleText().zipWithNext() })
        val ptidBefore = app.prefsManager.ptid
        host.tap("Sign out")
        assertTrue(host.waitFor { app.userManager.getLoggedInContact() == null })
        // The backend's new tracking id is kept; the app starts again from its launcher.
        assertTrue(app.prefsManager.ptid != null && app.prefsManager.ptid != ptidBefore)
        val started = shadowOf(app).peekNextStartedActivity()
        assertEquals(context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component,
            started.component)
    }

    /** Signing out keeps what belongs to the installation: its device id, and its first run done. */
    @Test
    fun signingOutKeepsTheDeviceIdAndTheFirstRun() {
        app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
        assertTrue(host.waitFor { app.userManager.getLoggedInContact() != null })
        val deviceId = app.prefsManager.deviceId
        app.prefsManager.isFirstRun // the first call marks the first run done
        // test() subscribes a TestObserver; one value received means the sign-out has completed.
        val signedOut = app.contactResource.signOut().test()
        assertTrue(host.waitFor { signedOut.valueCount() == 1 })
        assertEquals(deviceId, app.prefsManager.deviceId)
        assertTrue(!app.prefsManager.isFirstRun)
    }

    @Test
    fun anAccountDeletionIsRequestedAndCancelled() {
        signInAndOpenSettings()
        // The first tap opens a screen that shows Manage notifications; once that text shows, the
        // second tap on the same label presses the button on that screen.
        host.tap("Delete my account")
        assertTrue(host.visibleText().toString(), host.waitFor { "Manage notifications" in host.visibleText() })
        host.tap("Delete my account")
        // The confirmation is a dialog of its own window.
        assertTrue(host.waitFor { runCatching { tapInDialog("Delete my account") }.isSuccess })
        assertTrue(host.waitFor { jane.get("deletion_requested")?.asBoolean == true })
        assertTrue(host.visibleText().toString(), host.waitFor { "Cancel the deletion" in host.visibleText() })
        host.tap("Cancel the deletion")
        assertTrue(host.waitFor { !jane.has("deletion_requested") })
        // The snackbar is short-lived: looked for at once.
        assertTrue(host.waitFor { "Your account deletion was cancelled." in host.visibleText() })
    }

    @Test
    fun aDataRequestIsMadeAndCancelled() {
        signInAndOpenSettings()
        host.tap("Request my data")
        // The tap is retried in the loop until the request appears on the backend record, so a tap
        // made before the button shows is tried again.
        assertTrue(host.visibleText().toString(), host.waitFor { runCatching { host.tap("Request my data") }.isSuccess && jane.has("data_request") })
        assertTrue(host.visibleText().toString(), host.waitFor { "Cancel the request" in host.visibleText() })
        host.tap("Cancel the request")
        assertTrue(host.waitFor { !jane.has("data_request") })
        // The snackbar is short-lived: looked for at once.
        assertTrue(host.waitFor { "Your data request was cancelled." in host.visibleText() })
    }

    /** A copy of Jane's data is ready on the stand-in: its access code opens the download. */
    @Test
    fun aReadyDataRequestIsDownloadedWithItsAccessCode() {
        // The ready request is put on the record before sign-in, so the settings find it when they
        // first load.
        jane.add("data_request", JsonObject().apply {
            addProperty("expiration_date", "Jan 31, 2027")
            addProperty("expiration_time", "12:00 PM")
            addProperty("access_code", "ABC123")
        })
        signInAndOpenSettings()
        host.tap("Request my data")
        assertTrue(host.visibleText().toString(), host.waitFor { "Jan 31, 2027 at 12:00 PM" in host.visibleText() })
        host.type("Access code", "ABC123")
        host.tap("Download my data")
        assertTrue(host.waitFor {
            // peekNextStartedActivity looks at the newest started intent without taking it; the
            // download counts as done once an activity is started whose data ends in the archive's
            // path.
            shadowOf(app).peekNextStartedActivity()?.data?.toString()?.endsWith("account/data/1.zip") == true
        })
    }

    @Test
    fun theSaleOfPersonalInformationIsOptedOut() {
        signInAndOpenSettings()
        host.tap("Do not sell or share my personal information")
        assertTrue(host.visibleText().toString(), host.waitFor { "How to opt out" in host.visibleText() })
        tapSwitch()
        host.tap("Submit")
        assertTrue(host.visibleText().toString(), host.waitFor { "Your preferences are saved" in host.visibleText() })
        assertTrue(app.prefsManager.ccpaOptOutCode != null)
    }

    /** In debug mode the settings offer the A/B tests: a variant forced there holds after the restart. */
    @Test
    fun aVariantForcedInTheDebugSettingsHoldsAfterTheRestart() {
        // Debug mode is turned on before sign-in and launch, so the settings offer the A/B tests
        // entry.
        app.prefsManager.debugMode = true
        signInAndOpenSettings()
        host.tap("A/B tests")
        assertTrue(host.visibleText().toString(), host.waitFor { "android_REFERENCES-UI" in host.visibleText() })
        host.tap("android_REFERENCES-UI")
        // The forced variant is always the other one: if test is stored, control is forced,
        // otherwise test. The final assertion therefore proves a change.
        val variant = if (variantOf("android_REFERENCES-UI") == "test") "control" else "test"
        assertTrue(host.waitFor { runCatching { tapInDialog(variant) }.isSuccess })
        host.back()
        val started = shadowOf(app).peekNextStartedActivity()
        assertEquals(context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component, started.component)
        assertEquals(variant, variantOf("android_REFERENCES-UI"))
    }

    /** An /appdebug link, opened by a signed-in user, runs its debug command: debug mode on. */
    @Test
    fun anAppDebugLinkRunsItsCommand() {
        app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
        assertTrue(host.waitFor { app.userManager.getLoggedInContact() != null })
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.jobsite.example/appdebug/debugmode/on"))
        // The link goes straight into a built DeeplinkActivity rather than through host.open.
        // runCatching around current keeps its error, raised while the host tracks no activity,
        // from failing the 60-second wait on debugMode.
        Robolectric.buildActivity(DeeplinkActivity::class.java, link.setClass(app, DeeplinkActivity::class.java)).setup()
        assertTrue(host.waitFor(60000) { runCatching { host.current }.isSuccess && app.prefsManager.debugMode })
    }

    /** The variant stored for [test], as the app's A/B config reads it. */
    private fun variantOf(test: String): String =
        AbTestConfig(4191, AbTests.TestDefinition.values(), AbTestData(app), app.prefsManager).getTest(test).variantName

    /** Taps the text [text] in the topmost dialog window. */
    private fun tapInDialog(text: String) {
        // Dialogs are windows of their own, outside the activity's decor view, so every window
        // root is read by reflection from WindowManagerGlobal's private mViews list.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val roots = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        // This is a depth-first search that skips hidden views and matches only a TextView whose
        // whole text equals text.
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // reversed puts the window added last first, so the topmost dialog is searched before the
        // screen under it. error lets the caller's runCatching retry until the dialog shows.
        val found = roots.reversed().firstNotNullOfOrNull(::find) ?: error("no dialog shows \"$text\"")
        // A list's row is chosen through its list.
        (found.parent as? AdapterView<*>)?.let { list ->
            val position = list.getPositionForView(found)
            // performItemClick calls the list's item-click listener with the row's position and
            // id, which a click on the row's text alone would not reach.
            list.performItemClick(found, position, list.getItemIdAtPosition(position))
            host.settle()
            return
        }
        var target: View? = found
        // The nearest clickable ancestor takes the click; when none is clickable, the text view
        // itself is clicked.
        while (target != null && !target.isClickable) target = target.parent as? View
        (target ?: found).performClick()
        host.settle()
    }

    /** Flips the Compose switch on the screen in front. */
    private fun tapSwitch() {
        // walk descends the front activity's views to each Compose root, then searches its
        // unmerged semantics tree depth-first for the first node with the Switch role.
        fun walk(view: View): SemanticsNode? = when (view) {
            is ViewRootForTest -> {
                fun find(n: SemanticsNode): SemanticsNode? =
                    if (n.config.getOrNull(SemanticsProperties.Role) == Role.Switch) n else n.children.firstNotNullOfOrNull(::find)
                find(view.semanticsOwner.unmergedRootSemanticsNode)
            }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { walk(view.getChildAt(it)) }
            else -> null
        }
        val switch = walk(host.current.window.decorView) ?: error("no switch")
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        host.settle()
    }
}
