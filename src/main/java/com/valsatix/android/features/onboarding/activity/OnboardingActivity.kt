/*
 * Hosts the onboarding screen, although newIntent can send the caller to the login screen instead.
 * onCreate builds a UI object, a navigator and a Google authenticator. It passes all three to the
 * injected factory to create the presenter, then hands the presenter the launching intent. The
 * authenticator follows the activity's start and stop callbacks. It also shares each activity
 * result with the presenter and is called first.
 */
package com.valsatix.android.features.onboarding.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.valsatix.android.R
import com.valsatix.android.features.common.getNavigator
import com.valsatix.android.features.deeplink.repository.DeeplinkAction
import com.valsatix.android.features.login.ui.LoginActivity
import com.valsatix.android.features.onboarding.authenticator.GoogleAuthenticator
import com.valsatix.android.features.onboarding.presenter.OnboardingPresenter
import com.valsatix.android.features.onboarding.presenter.OnboardingPresenterFactory
import com.valsatix.android.features.onboarding.ui.OnboardingUiImpl

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
@Deprecated("Old design, replaced with Phil Onboarding")
class OnboardingActivity : Hilt_OnboardingActivity() {
    @Inject
    lateinit var onboardingPresenterFactory: OnboardingPresenterFactory

    /**
     * Both lateinit fields are assigned in onCreate, which the framework runs before every other
     * callback here that reads them.
     */
    private lateinit var presenter: OnboardingPresenter
    private lateinit var googleAuthenticator: GoogleAuthenticator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)

        googleAuthenticator = GoogleAuthenticator(this)
        val ui = OnboardingUiImpl(this)
        val navigator = getNavigator()

        presenter = onboardingPresenterFactory.create(ui, navigator, googleAuthenticator)
        ui.forward(presenter)
        presenter.onCreate(intent)
    }

    override fun onStart() {
        super.onStart()
        googleAuthenticator.onStart()
    }

    override fun onStop() {
        super.onStop()
        googleAuthenticator.onStop()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Neither call is filtered by request code here, so each result reaches both objects. The
        // authenticator always sees it before the presenter.
        googleAuthenticator.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * When toLogin is true, the remaining arguments go unchanged to LoginActivity.newIntent
         * and OnboardingActivity is never the target. Otherwise they become extras on an
         * OnboardingActivity intent.
         */
        fun newIntent(
            context: Context,
            toLogin: Boolean,
            redirectIntent: Intent? = null,
            initialOnboarding: Boolean = false,
            magicLinkAction: DeeplinkAction.MagicLinkAction? = null,
            forResult: Boolean = false,
            listingVersionKey: String? = null
        ): Intent = if (toLogin) {
            LoginActivity.newIntent(
                context,
                redirectIntent,
                initialOnboarding,
                magicLinkAction,
                forResult,
                listingVersionKey
            )
        } else {
            // Every argument is stored under its own key, null values included, so the two
            // booleans are always present and default to false.
            Intent(context, OnboardingActivity::class.java)
                .putExtra("redirect_intent", redirectIntent)
                .putExtra("inital_onboarding", initialOnboarding)
                .putExtra("magic_link_action", magicLinkAction)
                .putExtra("for_result", forResult)
                .putExtra("listing_version_key", listingVersionKey)
        }
    }
}
