package com.valsatix.android.features.deeplink.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valsatix.android.features.deeplink.pending.PendingDeeplink

/**
 * Opens the app from a tapped notification or a reminder: the pending deeplink travels on to the
 * launcher, which starts the app as usual.
 */
class DeeplinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
