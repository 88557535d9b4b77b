/*
 * The calls the web page screen makes into its presenter, from creation with the opening intent
 * through back presses, menu taps and finished page loads.
 */
package com.valsatix.android.features.web.presenter

import android.content.Intent
import android.view.MenuItem
import android.webkit.WebView

/**
 * What the web page screen tells its presenter: it was created with its intent (the url and
 * options), back, a menu item, a page that finished loading.
 */
interface WebPresenter {
    fun onActivityCreated(intent: Intent)

    fun onBackPressed()

    fun onOptionsItemSelected(item: MenuItem): Boolean

    fun onPageFinished(view: WebView, url: String)
}
