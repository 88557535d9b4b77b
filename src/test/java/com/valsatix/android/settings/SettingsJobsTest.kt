package com.valsatix.android.settings

import android.content.Context
import android.content.Intent
import com.google.gson.JsonObject
import com.valsatix.android.ValsaTixApp
import com.valsatix.android.features.settings.SettingsActivity
import com.valsatix.android.start.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The settings jobs, for a contact signed in on the stand-in (the seed's Jane): the notification
 * switches stored on the backend, and signing out.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    private val host = AppHost()
    private val app = RuntimeEnvironment.getApplication() as ValsaTixApp
    private val context: Context = app

    @After
    fun close() = host.close()

    private val jane: JsonObject
        get() = host.backend.store.find("users", "email", "jane@example.com")!!

    private fun signInAndOpenSettings() {
        app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
        assertTrue(host.waitFor { app.userManager.getLoggedInContact() != null })
        context.startActivity(Intent(context, SettingsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        assertTrue(host.waitFor { host.current is SettingsActivity && "Sign out" in host.visibleText() })
    }

    @Test
    fun aNotificationSwitchIsStoredOnTheBackend() {
        signInAndOpenSettings()
        host.tap("New jobs that match me")
        assertTrue(host.waitFor {
            jane.getAsJsonObject("preferences")?.get("push-notification.breaking-jobs.disable")?.asString == "1"
        })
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
        assertNull(app.userManager.getLoggedInContact())
        // The backend's new tracking id is kept; the app starts again from its launcher.
        assertTrue(app.prefsManager.ptid != null && app.prefsManager.ptid != ptidBefore)
        assertFalse(host.current is SettingsActivity)
        assertEquals(context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component!!.className,
            host.current.javaClass.name)
    }
}
