/*
 * Runs the email step of sign-in, from the screen's intent to its result. onContinueClick first
 * asks for a sign-in link. On success the confirmation screen opens, and its RESULT_OK comes back
 * through onActivityResult. A 404 instead falls back to creating the contact and registering the
 * device. Both success paths set RESULT_OK before closing, so the caller can tell signing in from
 * skipping, which closes without setting a result. Every Rx subscription goes into trash, the
 * presenter's CompositeDisposable.
 */
package com.valsatix.android.features.onboarding.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.valsatix.android.R
import com.valsatix.android.app.eventbus.EventBusProxy
import com.valsatix.android.app.eventbus.LoggedInBroadcast
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.features.common.Navigator
import com.valsatix.android.features.common.presenter.BasePresenter
import com.valsatix.android.features.onboarding.ui.SignInUi
import com.valsatix.android.features.refreshjob.RefreshSuggestedJobsStream
import com.valsatix.android.features.refreshjob.TriggerEvent
import com.valsatix.android.networking.RetrofitException
import com.valsatix.android.repository.manager.ContactResource
import com.valsatix.android.repository.manager.DeviceResource
import com.valsatix.android.repository.response.ContactResponse
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.onboarding.magiclink.MagicLinkStart
import com.valsatix.android.tracking.events.registration.RegSignInEndEvent
import com.valsatix.android.tracking.events.registration.RegisterOrSignInStart
import com.valsatix.android.utils.extension.isValidEmail

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.rxkotlin.addTo

import timber.log.Timber

/**
 * The older email step: a known address gets a sign-in link (then the confirmation screen); an
 * unknown one becomes a new contact, signed in at once. The screen closes with RESULT_OK once the
 * user is signed in.
 */
class SignInPresenterImpl @AssistedInject constructor(
    @Assisted private val ui: SignInUi,
    @Assisted private val navigator: Navigator,
    @ApplicationContext private val context: Context,
    private val tracker: ZrTracker,
    private val preferencesManager: PreferencesManager,
    private val deviceResource: DeviceResource,
    private val contactResource: ContactResource,
    private val eventBus: EventBusProxy,
    private val refreshJobTrigger: RefreshSuggestedJobsStream,
) : BasePresenter(), SignInPresenter {

    override fun onCreate(intent: Intent) {
        // The key keeps the spelling SignInActivity.newIntent writes.
        ui.showSkipButton(intent.getBooleanExtra("inital_onboarding", false))
        (intent.getStringExtra("email") ?: preferencesManager.lastEmail)?.let(ui::setEmail)
    }

    override fun onContinueClick(email: String) {
        val address = email.trim()
        // An invalid address stops here, before anything is stored, tracked or sent.
        if (!address.isValidEmail()) {
            ui.showEmailError(R.string.error_invalid_email_address)
            return
        }
        // Saved before the request, so onCreate offers the address next time even if this attempt
        // fails.
        preferencesManager.lastEmail = address
        tracker.track(RegisterOrSignInStart("email"))
        ui.showProgress(true)
        contactResource.sendMagicLink(address)
            .compose(schedulers())
            .subscribe({ onMagicLinkSent(address) }, { onMagicLinkFailed(address, it) })
            .addTo(trash)
    }

    private fun onMagicLinkSent(email: String) {
        ui.showProgress(false)
        tracker.track(MagicLinkStart("success"))
        navigator.goToConfirmMagicLink(email, false, OnboardingPresenterImpl.REQUEST_CONFIRM_ONBOARDING)
    }

    /**
     * No link could be sent. For an address without an account (404) a contact is created for it
     * and the device registered before the user counts as signed in; any other failure is shown.
     */
    private fun onMagicLinkFailed(email: String, error: Throwable) {
        Timber.e(error)
        tracker.track(MagicLinkStart("fail"))
        // The safe cast sends any error that isn't a RetrofitException, and any without a
        // response, to the error message, because their code is null rather than 404. A 500 goes
        // the same way.
        if ((error as? RetrofitException)?.response?.code() != 404) return onCreateFailed(error)
        // The device is registered only after the contact is created. The map passes on the
        // contact response instead of the registration result, and a failure in either step
        // reaches onCreateFailed.
        contactResource.createContact(email)
            .flatMapSingle { response -> deviceResource.register().map { response } }
            .compose(schedulers())
            .subscribe(::onContactCreated, ::onCreateFailed)
            .addTo(trash)
    }

    private fun onContactCreated(response: ContactResponse) {
        ui.showProgress(false)
        // A response without a contact counts as a failure, so the steps below always have one.
        val contact = response.contact ?: return onCreateFailed(IllegalStateException("no contact"))
        // For example, a new contact is tracked with reg_email and an existing one with
        // signin_email.
        tracker.track(
            RegSignInEndEvent(
                if (response.isNew()) SOURCE_REG_EMAIL else SOURCE_SIGNIN_EMAIL,
                contact,
                preferencesManager.getAndResetWebReferralContactId(),
            )
        )
        ui.hideKeyboard()
        eventBus.post(LoggedInBroadcast())
        refreshJobTrigger.capture(TriggerEvent.UserRegSignIn())
        // The result is set before close so that the calling screen receives RESULT_OK.
        navigator.setActivityResult(Activity.RESULT_OK)
        navigator.close()
    }

    private fun onCreateFailed(error: Throwable) {
        Timber.e(error)
        ui.showProgress(false)
        // Every cause shows the same sign-in message; the detail goes only to the log.
        ui.error(context.getString(R.string.login_sign_in_error))
    }

    override fun onSkipButtonClick() {
        // Skipping sets no activity result, unlike the sign-in paths.
        preferencesManager.setRegisterSkipped()
        navigator.goToMain()
        navigator.close()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The confirmation screen answers RESULT_OK once the user signed in (with a password).
        if (requestCode == OnboardingPresenterImpl.REQUEST_CONFIRM_ONBOARDING && resultCode == Activity.RESULT_OK) {
            navigator.setActivityResult(Activity.RESULT_OK)
            navigator.close()
        }
    }

    private companion object {
        const val SOURCE_REG_EMAIL = "reg_email"
        const val SOURCE_SIGNIN_EMAIL = "signin_email"
    }
}
