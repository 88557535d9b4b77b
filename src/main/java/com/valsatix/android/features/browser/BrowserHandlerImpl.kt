/*
 * Turns the address into a custom-tab launch with the page title shown. When no app can handle it,
 * the failure is logged rather than thrown, so the caller gets no exception for it.
 */
package com.valsatix.android.features.browser

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import javax.inject.Inject
import timber.log.Timber

/**
 * Opens the page in a custom tab; a device with no browser for it logs and stays where it is.
 */
class BrowserHandlerImpl @Inject constructor() : BrowserHandler {

    override fun openInBrowser(context: Context, url: String) {
        val intent = CustomTabsIntent.Builder().setShowTitle(true).build()
        // Starting an activity from a non-activity context, such as the application, needs a new
        // task.
        if (context !is android.app.Activity) intent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            intent.launchUrl(context, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "no browser for $url")
        }
    }
}
