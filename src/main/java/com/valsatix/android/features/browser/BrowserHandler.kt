/*
 * Contract for handing a web address to a browser outside the app.
 */
package com.valsatix.android.features.browser

import android.content.Context

/**
 * Opens a web page outside the app, in the browser the device offers.
 */
interface BrowserHandler {
    fun openInBrowser(context: Context, url: String)
}
