/*
 * Drives a single web screen from the launching intent: it reads the URL and optional extras, sets
 * up the UI and loads the page. When a notification type is present, it also tracks the tap and
 * queues device registration. The timing logger collects splits from setup through page finish,
 * where it dumps them, so onActivityCreated must run before onPageFinished for a complete trace.
 * Back and home both step back through web history before closing the activity.
 */
package com.valsatix.android.features.web.presenter

import android.content.Intent
import android.util.TimingLogger
import android.view.MenuItem
import android.webkit.WebView

import androidx.work.WorkManager

import com.valsatix.android.features.common.presenter.BasePresenter
import com.valsatix.android.features.web.ui.WebUi
import com.valsatix.android.repository.manager.RegisterDeviceWorker
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.notification.NotificationTappedEvent

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class WebPresenterImpl @AssistedInject constructor(
    @Assisted private val webUi: WebUi,
    @Assisted private val timingLogger: TimingLogger,
    private val tracker: ZrTracker,
    private val workManager: WorkManager
) : BasePresenter(), WebPresenter {

    /**
     * Intent values kept for later callbacks; showProgress decides whether onPageFinished hides
     * the progress indicator.
     */
    private var url: String? = null
    private var pnType: String? = null
    private var showProgress = false
    private var activityTitleId = 0

    override fun onActivityCreated(intent: Intent) {
        val url = intent.getStringExtra("url").also { this.url = it }

        // A missing url extra throws IllegalArgumentException before anything is tracked or shown.
        requireNotNull(url) {
            "This intent contains NULL url"
        }

        pnType = intent.getStringExtra("pn_type")
        pnType?.let {
            // track that a notification has been tapped
            tracker.track(NotificationTappedEvent(it))
            registerDevice()
        }

        showProgress = intent.getBooleanExtra("show_progress", false)
        activityTitleId = intent.getIntExtra("activity_title_id", 0)

        with(webUi) {
            showProgress(showProgress)
            // Zero is the default for a missing extra and means no title is set, so the UI keeps
            // its existing title.
            activityTitleId.takeIf { it != 0 }?.let { setActivityTitle(it) }
        }

        timingLogger.addSplit("Configured webview")
        webUi.loadWebUrl(url)
        timingLogger.addSplit("Url loaded")
    }

    override fun onBackPressed() {
        if (webUi.canGoBack()) {
            webUi.goBack()
        } else {
            webUi.finishActivity()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        if (showProgress) {
            webUi.showProgress(false)
        }
        timingLogger.addSplit("Page finished rendering")
        timingLogger.dumpToLog()
    }

    private fun registerDevice() {
        workManager.enqueue(RegisterDeviceWorker.request())
    }
}
