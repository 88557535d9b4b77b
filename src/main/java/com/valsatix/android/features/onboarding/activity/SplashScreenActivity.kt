/*
 * Shows an animated cream background in Compose while a presenter decides where to go next. It
 * gives that presenter a way to read the Branch referral data for the current intent. onCreate
 * passes the UI, the navigator and a lambda to the injected factory; the lambda creates a
 * BranchSession tied to this activity. That session starts Branch only when its Single is
 * subscribed. The Branch callback reports success in every case, with None for any error or
 * missing parameters. Status-bar styling switches to transparent full-bleed in onResume and back
 * to normal in onStop.
 */
package com.valsatix.android.features.onboarding.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import com.valsatix.android.design.ValsaTixTheme
import com.valsatix.android.design.ui.BackgroundType
import com.valsatix.android.design.ui.MorphingBackground
import com.valsatix.android.features.common.getNavigator
import com.valsatix.android.features.onboarding.presenter.BranchSession
import com.valsatix.android.features.onboarding.presenter.SplashScreenPresenter
import com.valsatix.android.features.onboarding.presenter.SplashScreenPresenterFactory
import com.valsatix.android.features.onboarding.ui.SplashScreenUiImpl
import com.valsatix.android.utility.Option

import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint

import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.reactivex.Single
import io.reactivex.SingleEmitter

import javax.inject.Inject

import org.json.JSONObject

import timber.log.Timber

@AndroidEntryPoint
class SplashScreenActivity : Hilt_SplashScreenActivity() {

    @Inject
    lateinit var branch: Lazy<Branch>

    @Inject
    lateinit var factory: SplashScreenPresenterFactory

    lateinit var presenter: SplashScreenPresenter

    /**
     * hideContent is checked first, so onResume's call with both flags true takes the first branch
     * and hideSystemBars has no effect there.
     */
    private fun Activity.updateStatusBarStyle(
        hideContent: Boolean,
        hideSystemBars: Boolean,
    ) {
        val statusBarColor = this.window.statusBarColor
        if (hideContent) {
            // These layout flags let content extend under the status bar, which is then made
            // transparent below.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.statusBarColor = Color.Transparent.toArgb()
        } else if (hideSystemBars) {
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN)
        } else {
            // Clearing systemUiVisibility to 0 shows the status and navigation bars again.
            window.decorView.systemUiVisibility = 0
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.statusBarColor = statusBarColor
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ValsaTixTheme(view = null) {
                MorphingBackground(
                    style = BackgroundType.Cream,
                    useBranchLogo = false,
                )
            }
        }

        val ui = SplashScreenUiImpl(this)
        val navigator = getNavigator()
        val activity = this

        // The factory receives a lambda rather than a ready session. The session reads
        // activity.intent only when subscribed, so it uses whatever intent is current at that
        // moment.
        presenter = factory.create(ui, navigator) { createBranchSession(activity) }
        presenter.onCreate()
    }

    private fun createBranchSession(activity: SplashScreenActivity) = object : BranchSession {
        // Single.create runs the block once for each subscription, so every subscriber triggers
        // its own initSession call.
        override fun current(): Single<Option<JSONObject>> = Single.create<Option<JSONObject>> { emitter ->
            startBranchSession(activity, emitter)
        }

        private fun startBranchSession(
            activity: SplashScreenActivity,
            emitter: SingleEmitter<Option<JSONObject>>,
        ) {
            val session = activity.branch.get()

            // The deep-link URI comes from intent.data, which is null when the activity was not
            // opened from a link.
            session.initSession({ referringParams, error ->
                onBranchSessionResult(emitter, referringParams, error)
            }, activity.intent.data, activity)
        }

        private fun onBranchSessionResult(
            emitter: SingleEmitter<Option<JSONObject>>,
            referringParams: JSONObject?,
            error: BranchError?,
        ) {
            // An error and missing parameters both become Option.None, so the Single never signals
            // failure from this callback.
            if (error != null || referringParams == null) {
                emitter.onSuccess(Option.None)
            } else {
                Timber.w("referring params: $referringParams")
                emitter.onSuccess(Option.Some(referringParams))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        updateStatusBarStyle(hideContent = true, hideSystemBars = true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Replacing the stored intent makes later reads of activity.intent, including a Branch
        // session's intent.data, see the newest intent.
        setIntent(intent)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Restores the normal system bars and flags once the splash is no longer visible.
        updateStatusBarStyle(hideContent = false, hideSystemBars = false)
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, SplashScreenActivity::class.java)
    }
}
