/*
 * Hosts the login navigation graph in an activity and builds the intent that starts it. newIntent
 * packs its parameters into LoginFragmentArgs, turns them into a bundle and stores it under the
 * "arguments_bundle" extra. onCreate reads that extra back and passes it to the nav controller as
 * the graph's start arguments, so the key must match in both places.
 */
package com.valsatix.android.features.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import com.valsatix.android.R
import com.valsatix.android.features.deeplink.repository.DeeplinkAction

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity(R.layout.activity_plain_nav_host) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // If the intent has no such extra, the graph is set with null arguments.
        navHostFragment.navController.setGraph(R.navigation.login_nav_graph, intent.getBundleExtra("arguments_bundle"))
    }

    companion object {
        fun newIntent(
            context: Context,
            parentIntent: Intent? = null,
            initialOnboarding: Boolean = false,
            deeplinkAction: DeeplinkAction.MagicLinkAction? = null,
            forResult: Boolean = false,
            listingVersionKey: String? = null,
            isFromEmail: Boolean = false,
            referrer: String? = null,
        ): Intent {
            // isFromDeeplink is not a parameter; it is true exactly when a magic-link action is
            // passed.
            val bundle = LoginFragmentArgs(
                parentIntent = parentIntent,
                initialOnboarding = initialOnboarding,
                deeplinkAction = deeplinkAction,
                forResult = forResult,
                listingVersionKey = listingVersionKey,
                isFromDeeplink = deeplinkAction != null,
                isFromEmail = isFromEmail,
                referrer = referrer
            ).toBundle()
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("arguments_bundle", bundle)
            return intent
        }
    }
}
