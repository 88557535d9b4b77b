/*
 * One instance serves as both a lifecycle observer, for the activity timestamp, and an OkHttp
 * interceptor, for the session check. Each call goes through unchanged. Only after its response
 * comes back is the status code checked, and the response is returned to the caller either way.
 */
package com.valsatix.android.features.sessionstatushandler

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.repository.manager.ContactResourceManager
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.HttpURLConnection
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Watches the session: keeps the time the user was last active in the app (set each time the app
 * comes to the foreground), and hears every answer of the backend (an interceptor of the app's
 * HTTP client). When the backend refuses a signed-in contact's call (HTTP 401), the session ended
 * there: it ends here too, as on sign-out (the tracking id kept), and the app starts again from
 * its launcher.
 */
@Singleton
class SessionStatusWatcher @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager,
    private val loginRepository: Lazy<LoginRepository>,
    // Lazy: this watcher is an interceptor of the HTTP client that the manager holds.
    private val contactResourceManager: Lazy<ContactResourceManager>,
) : DefaultLifecycleObserver, Interceptor {

    override fun onStart(owner: LifecycleOwner) {
        // Stored in milliseconds since the epoch.
        preferencesManager.sessionActive = System.currentTimeMillis()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) onSessionEnded()
        return response
    }

    /**
     * Parallel calls can all get a 401. The lock makes the sign-out and restart run one at a time,
     * and each one checks sign-in first.
     */
    @Synchronized
    private fun onSessionEnded() {
        if (!loginRepository.get().isUserLoggedIn()) return
        contactResourceManager.get().signOutLocally(preferencesManager.ptid)
        // With no launcher intent, the user is still signed out locally, but the app isn't
        // restarted.
        val start = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // intercept runs on the HTTP client's thread, so the restart is posted to the main thread.
        // An application context needs NEW_TASK to start an activity, and CLEAR_TASK drops the
        // activities already open.
        ContextCompat.getMainExecutor(context).execute { context.startActivity(start) }
    }
}
