/*
 * Drives the screen shown after a sign-in magic link is sent, or after one has expired. onCreate
 * must run first: it stores the email from the launching intent, which every later action uses.
 * The user can resend the link, open an email app, or switch to typing a password. Resending runs
 * an Rx request whose success and error handlers both hide the progress indicator. The password
 * screen is opened with request code 113, and onActivityResult closes this screen with RESULT_OK
 * only when that request comes back successful.
 */
package com.valsatix.android.features.onboarding.presenter

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent

import com.valsatix.android.R
import com.valsatix.android.features.common.Navigator
import com.valsatix.android.features.common.presenter.BasePresenter
import com.valsatix.android.features.externalnavigation.email.OpenEmailAppUtil
import com.valsatix.android.features.onboarding.ui.ConfirmMagicLinkUi
import com.valsatix.android.repository.manager.ContactResource
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.onboarding.magiclink.MagicLinkResend

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.rxkotlin.addTo

class ConfirmMagicLinkPresenterImpl @AssistedInject constructor(
    @Assisted val ui: ConfirmMagicLinkUi,
    @Assisted val navigator: Navigator,
    @ApplicationContext val context: Context,
    private val contactResource: ContactResource,
    private val tracker: ZrTracker,
) : BasePresenter(), ConfirmMagicLinkPresenter {

    /**
     * Set only in onCreate, so reading it earlier in onResendClick or onTypePasswordClick throws
     * UninitializedPropertyAccessException.
     */
    lateinit var email: String

    /**
     * Runs inside doOnError before showResendError, so the progress indicator is turned off twice
     * on failure, which does no harm.
     */
    private fun hideProgressOnError(e: Throwable) = ui.showProgress(false)

    /**
     * The Boolean from sendMagicLink is not checked, so any successful emission counts as a resend
     * and is tracked.
     */
    private fun showResendSuccess(b: Boolean) {
        ui.showProgress(false)
        tracker.track(MagicLinkResend())
        ui.success(context.getString(R.string.magic_link_confirm_resend_message, email))
    }

    private fun showResendError(error: Throwable) {
        ui.showProgress(false)
        ui.error(error.message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 113 is the request code passed in onTypePasswordClick, so only a successful return from
        // the password screen closes this one and passes RESULT_OK back to the caller.
        if (resultCode == RESULT_OK && requestCode == 113) {
            navigator.setActivityResult(RESULT_OK)
            navigator.close()
        }
    }

    override fun onCreate(intent: Intent) {
        // The non-null assertion throws NullPointerException if the intent carries no "email"
        // extra.
        email = intent.getStringExtra("email")!!
        // A missing "expired" flag defaults to false, which picks the normal message with the
        // email in it.
        if (intent.getBooleanExtra("expired", false)) {
            ui.setMessage(context.getString(R.string.magic_link_confirm_message_expired))
        } else {
            ui.setMessage(context.getString(R.string.magic_link_confirm_message, email))
        }
    }

    override fun onDestroy() {
        unsubscribeAll()
    }

    override fun onOpenMailClick() {
        if (!OpenEmailAppUtil.attemptToOpenEmailApp(context)) {
            ui.error(R.string.magiclink_open_email_error)
        }
    }

    override fun onResendClick() {
        ui.showProgress(true)

        contactResource.sendMagicLink(email)
            .compose(schedulers())
            .doOnError(::hideProgressOnError)
            .subscribe(::showResendSuccess, ::showResendError)
            .addTo(trash)
    }

    override fun onTypePasswordClick() {
        navigator.goToTypePassword(email, 113)
    }
}
