package com.valsatix.android.settings

import android.content.Context
import com.google.gson.JsonObject
import com.valsatix.android.ValsaTixApp
import com.valsatix.android.features.main.MainActivity
import com.valsatix.android.start.AppHost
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

/**
 * The settings jobs, for a contact signed in on the stand-in (the seed's Jane), from the app's
 * launcher: the notification switches stored on the backend, and signing out.
 */
@RunWith(RobolectricTestRunner::class)
// Tall enough for the whole settings list to be laid out.
@Config(qualifiers = "w411dp-h1400dp")
class SettingsJobsTest {

    private val host = AppHost()
    private val app = RuntimeEnvironment.getApplication() as ValsaTixApp
    private val context: Context = app

    @After
    fun close() = host.close()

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
        assertTrue("${host.current}: ${host.visibleText()}", host.waitFor { runCatching { host.tap("Settings") }.isSuccess })
        val shown = host.waitFor { "Sign out" in host.visibleText() }
        assertTrue("${host.current}: ${host.visibleText()}", shown)
    }

    @Test
    fun aNotificationSwitchIsStoredOnTheBackend() {
        signInAndOpenSettings()
        host.tap("New jobs that match me")
        val stored = host.waitFor {
            jane.getAsJsonObject("preferences")?.get("push-notification.breaking-jobs.disable")?.asString == "1"
        }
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
        val ptidBefore = app.prefsManager.ptid
        host.tap("Sign out")
        assertTrue(host.waitFor { app.userManager.getLoggedInContact() == null })
        // The backend's new tracking id is kept; the app starts again from its launcher.
        assertTrue(app.prefsManager.ptid != null && app.prefsManager.ptid != ptidBefore)
        val started = shadowOf(app).peekNextStartedActivity()
        assertEquals(context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component,
            started.component)
    }
}
