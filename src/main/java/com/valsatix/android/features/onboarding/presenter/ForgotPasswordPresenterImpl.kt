/*
 * Handles the forgot-password screen. onCreate prefills the email from the intent and tracks a
 * password-forgot event. On send, the trimmed email is checked locally. Only a valid address
 * triggers the forgotPassword request, which shows an info dialog on success and an error message
 * on failure. An invalid address only sets a field error and makes no request.
 */
package com.valsatix.android.features.onboarding.presenter

import android.content.Context
import android.content.Intent
import android.view.View

import com.valsatix.android.R
import com.valsatix.android.features.common.presenter.BasePresenter
import com.valsatix.android.features.onboarding.ui.ForgotPasswordUi
import com.valsatix.android.repository.manager.ContactResource
import com.valsatix.android.repository.response.BaseResponse
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.onboarding.magiclink.MagicLinkPasswordForgot
import com.valsatix.android.utils.extension.isValidEmail

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.rxkotlin.addTo

import timber.log.Timber

class ForgotPasswordPresenterImpl @AssistedInject constructor(
    @Assisted private val ui: ForgotPasswordUi,
    @ApplicationContext private val context: Context,
    private val contactResource: ContactResource,
    private val tracker: ZrTracker,
) : BasePresenter(),
    ForgotPasswordPresenter {

    /**
     * showResetError does not hide the progress indicator. This doOnError step is the only thing
     * that turns it off on failure.
     */
    private fun hideProgressOnError(e: Throwable) = ui.showProgress(false)

    /**
     * The response body is not read. Any successful emission opens the info dialog.
     */
    private fun showResetSuccess(response: BaseResponse) {
        ui.showProgress(false)
        ui.showInfoDialog()
    }

    private fun showResetError(error: Throwable) {
        Timber.e(error)
        ui.error(error.message)
    }

    override fun onCreate(intent: Intent) {
        // If there is no "email" extra, the field is left as it is.
        intent.getStringExtra("email")?.let(ui::setEmail)
        tracker.track(MagicLinkPasswordForgot())
    }

    override fun onDestroy() = unsubscribeAll()

    override fun onSendButtonClick(view: View?, email: String) {
        if (email.trim().isValidEmail()) {
            ui.showProgress(true)
            contactResource.forgotPassword(email.trim())
                .compose(schedulers())
                .doOnError(::hideProgressOnError)
                .subscribe(::showResetSuccess, ::showResetError)
                .addTo(trash)
        } else {
            val string = context.getString(R.string.error_invalid_email_address)
            ui.setEmailError(string)
        }
    }
}
