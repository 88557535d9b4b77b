package com.valsatix.android.settings

import android.content.Context
import android.content.Intent
import com.google.gson.JsonObject
import com.valsatix.android.ValsaTixApp
import com.valsatix.android.features.settings.SettingsActivity
import com.valsatix.android.start.AppHost
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import androidx.work.WorkManager
import com.valsatix.android.app.workers.preferences.StorePreferenceWorker
import org.robolectric.annotation.Config

/**
 * The settings jobs, for a contact signed in on the stand-in (the seed's Jane): the notification
 * switches stored on the backend, and signing out.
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

    @Before
    fun online() {
        // WorkManager runs network work only on a validated network (API 26+).
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private val jane: JsonObject
        get() = host.backend.store.find("users", "email", "jane@example.com")!!

    private fun signInAndOpenSettings() {
        app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
        assertTrue(host.waitFor { app.userManager.getLoggedInContact() != null })
        context.startActivity(Intent(context, SettingsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        val shown = host.waitFor { host.current is SettingsActivity && "Sign out" in host.visibleText() }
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
