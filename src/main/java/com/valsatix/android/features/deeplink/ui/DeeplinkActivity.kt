/*
 * Acts as a pass-through entry point: it queues the pending deeplink, starts the app's launcher
 * activity and finishes at once, so it never stays on screen.
 */
package com.valsatix.android.features.deeplink.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import com.valsatix.android.features.deeplink.DeeplinkModule
import com.valsatix.android.features.deeplink.pending.PendingDeeplink
import dagger.hilt.android.EntryPointAccessors

/**
 * Opens the app from a tapped notification, a reminder or a link (the intent's data): the pending
 * deeplink waits in the queue for the main screen, and the launcher starts the app as usual.
 */
class DeeplinkActivity : AppCompatActivity() {

    /**
     * An explicit PendingDeeplink extra wins; otherwise the intent's data becomes a
     * VerifiedAppLink with the referrer, and with neither, nothing is queued.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (IntentCompat.getParcelableExtra(intent, EXTRA_PENDING_DEEPLINK, PendingDeeplink::class.java)
            ?: intent.dataString?.let { PendingDeeplink.VerifiedAppLink(it, referrer?.toString()) })
            ?.let(EntryPointAccessors.fromApplication(this, DeeplinkModule.QueueEntryPoint::class.java).pendingDeeplinkQueue()::add)
        // Starts only after the deeplink is queued; the launch intent carries this intent's extras
        // too, and with no launch intent the activity just finishes.
        packageManager.getLaunchIntentForPackage(packageName)?.let { launch ->
            startActivity(launch.putExtras(intent))
        }
        finish()
    }

    companion object {
        const val EXTRA_PENDING_DEEPLINK = "pending_deeplink"

        fun newIntent(context: Context, pendingDeeplink: PendingDeeplink): Intent =
            Intent(context, DeeplinkActivity::class.java).putExtra(EXTRA_PENDING_DEEPLINK, pendingDeeplink)
    }
}
