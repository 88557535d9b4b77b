/*
 * Logs the reason, starts the launcher activity in a fresh task, then ends the current process.
 */
package com.valsatix.android.features.debug

import android.content.Context
import android.content.Intent
import android.os.Process
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

/**
 * Restarts the app from its launcher activity in a new task, then ends the process, so that
 * settings read once at start-up (A/B test variants, the backend, debug mode) are read again.
 */
class AppRestarter @Inject constructor(@ApplicationContext private val context: Context) {

    fun triggerRebirth(reason: String?) {
        Timber.i("APP_RESTART reason=$reason")
        // With no launch intent for the package, it only logs and returns, and the process keeps
        // running.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        // CLEAR_TASK together with NEW_TASK removes the activities already in the task, so the app
        // starts again at its launcher activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
        // The process ends right after the start request, so no code after this call runs.
        Process.killProcess(Process.myPid())
    }
}
