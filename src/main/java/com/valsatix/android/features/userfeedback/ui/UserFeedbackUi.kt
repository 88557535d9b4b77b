/*
 * UserFeedbackUiImpl does this through a chooser of apps that accept a mailto: intent.
 */
package com.valsatix.android.features.userfeedback.ui

/**
 * Where the user's feedback is written: an e-mail to [email], ready to send.
 */
interface UserFeedbackUi {
    fun openEmailApp(email: String, subject: String, body: String)
}
