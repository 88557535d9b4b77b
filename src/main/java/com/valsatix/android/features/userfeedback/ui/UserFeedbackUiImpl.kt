/*
 * Starts a SENDTO intent at a bare mailto: URI through a chooser, with recipient, subject and body
 * as extras.
 */
package com.valsatix.android.features.userfeedback.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.valsatix.android.R

/**
 * Opens the user's e-mail app on a new message; a toast says so when there is none.
 */
class UserFeedbackUiImpl(private val context: Context) : UserFeedbackUi {

    override fun openEmailApp(email: String, subject: String, body: String) {
        // Only the scheme is in the URI. The recipient goes in EXTRA_EMAIL, which takes an array
        // of addresses.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        try {
            // FLAG_ACTIVITY_NEW_TASK lets this start an activity from a context that is not an
            // activity.
            context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.user_feedback_no_email_app, Toast.LENGTH_LONG).show()
        }
    }
}
