/*
 * Opens LoginActivity from a fragment and passes the optional follow-up intent as its parent
 * intent.
 */
package com.valsatix.android.features.login

import android.content.Intent
import androidx.fragment.app.Fragment
import com.valsatix.android.features.login.ui.LoginActivity

/**
 * Opens the sign-in flow over [fragment]'s screen; [destination] is where the user goes once
 * signed in, or null to come back to the screen that asked.
 */
fun askForLogin(fragment: Fragment, destination: Intent?) {
    // requireContext throws IllegalStateException if the fragment is not attached, so call this
    // only while it is.
    fragment.startActivity(LoginActivity.newIntent(fragment.requireContext(), parentIntent = destination))
}
