/*
 * Decides for each navigation whether the WebView loads the URL itself or hands it off: http and
 * https stay, anything else starts an ACTION_VIEW activity, and a missing handler is only logged.
 */
package com.valsatix.android.app.widgets

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

/**
 * Keeps web pages in the view; links of other schemes (mailto:, tel:, market:...) go to the app
 * that handles them, since a WebView can't open them.
 */
class JobWebViewClient(private val context: Context) : WebViewClient() {
  override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
    val uri = request.url
    if (uri.scheme == "http" || uri.scheme == "https") return false
    openExternally(uri)
    // Returning true stops the WebView from loading the URL, even when no app could open it.
    return true
  }

  private fun openExternally(uri: Uri) {
    try {
      // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so this
      // works whatever context was passed in.
      context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
      Timber.w(e, "No app opens $uri")
    }
  }
}
