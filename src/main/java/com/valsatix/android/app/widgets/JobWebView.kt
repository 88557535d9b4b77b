/*
 * Configures a Hilt-injected web view for job pages: its own client, JavaScript and DOM storage
 * on, zoom off, pages fitted to the screen width, a prefixed user agent, focus enabled, and
 * cookies synced through the injected attribution object.
 */
package com.valsatix.android.app.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.valsatix.android.app.attribution.WebAttribution
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@SuppressLint("SetJavaScriptEnabled")
@AndroidEntryPoint
class JobWebView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : Hilt_JobWebView(context, attrs, defStyleAttr) {
        @Inject
        lateinit var webAttribution: WebAttribution

        init {
            webViewClient = JobWebViewClient(context)
            settings.apply {
                javaScriptEnabled = true
                builtInZoomControls = false
                setSupportZoom(false)
                displayZoomControls = false
                loadWithOverviewMode = true
                useWideViewPort = true
                domStorageEnabled = true
                // Prefix the default user agent with the app name and version
                userAgentString = String.format("Job Search/%s %s", "23.4.0", userAgentString)
            }

            // Lets text inputs inside the page take focus from touches.
            isFocusable = true
            isFocusableInTouchMode = true

            // This runs in init, so it relies on webAttribution having already been injected by
            // the generated Hilt base constructor.
            webAttribution.syncCookies()
        }
    }
