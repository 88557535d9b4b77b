/*
 * Drives the password screen. onCreate stores the email from the launch intent. onContinueClick
 * rejects a blank password, shows progress and calls signIn on the presenter's schedulers. On
 * success it tracks the sign-in, posts a login broadcast, triggers a suggested-jobs refresh and
 * closes with RESULT_OK. On failure it hides progress and shows an invalid-login message. Every
 * subscription goes into trash so that onDestroy can cancel it.
 */
package com.valsatix.android.features.password

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.valsatix.android.R
import com.valsatix.android.app.eventbus.EventBusProxy
import com.valsatix.android.app.eventbus.LoggedInBroadcast
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.features.common.Navigator
import com.valsatix.android.features.common.presenter.BasePresenter
import com.valsatix.android.features.refreshjob.RefreshSuggestedJobsStream
import com.valsatix.android.features.refreshjob.TriggerEvent
import com.valsatix.android.repository.manager.ContactResource
import com.valsatix.android.repository.response.ContactResponse
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.onboarding.magiclink.MagicLinkPasswordTap
import com.valsatix.android.tracking.events.registration.RegSignInEndEvent

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.rxkotlin.addTo

import timber.log.Timber

class TypePasswordPresenterImpl @AssistedInject constructor(
    @Assisted val ui: TypePasswordUi,
    @Assisted val navigator: Navigator,
    @ApplicationContext val context: Context,
    private val tracker: ZrTracker,
    private val contactResource: ContactResource,
    private val preferenceManager: PreferencesManager,
    private val eventBus: EventBusProxy,
    private val refreshJobTrigger: RefreshSuggestedJobsStream,
) : BasePresenter(), TypePasswordPresenter {

    /**
     * Set only in onCreate; any click handled before that would throw on access.
     */
    lateinit var email: String

    override fun onCreate(intent: Intent) {
        email = intent.getStringExtra("email")!!
        tracker.track(MagicLinkPasswordTap())
    }

    override fun onDestroy() {
        unsubscribeAll()
    }

    override fun onContinueClick(password: String) {

        // isBlank also catches whitespace-only input, so "   " shows the empty-password error
        // without a network call.
        if (password.isBlank()) {
            ui.showPasswordError(context.getString(R.string.type_password_error_empty))
            return
        }

        ui.showProgress(true)
        // On failure, doOnError hides progress before showSignInError shows the message. A second
        // tap while a request is in flight starts another sign-in.
        contactResource.signIn(email, password)
            .compose(schedulers())
            .doOnError(::hideProgressOnSignInError)
            .subscribe(
                ::onSignInSuccess,
                ::showSignInError
            )
            .addTo(trash)
    }

    override fun onForgotClick() {
        navigator.goToForgotPassword(email)
    }


    private fun hideProgressOnSignInError(e: Throwable) {
        ui.showProgress(false)
    }

    private fun onSignInSuccess(contactResponse: ContactResponse) {
        ui.showProgress(false)

        // Throws inside the success handler if the response carries no contact.
        val contact = contactResponse.contact!!
        val webSubscribeContactId = preferenceManager.getAndResetWebReferralContactId()
        tracker.track(RegSignInEndEvent("signin_password", contact, webSubscribeContactId))
        ui.hideKeyboard()
        eventBus.post(LoggedInBroadcast())
        refreshJobTrigger.capture(TriggerEvent.UserRegSignIn())
        // The result is set before close so the caller sees RESULT_OK when this screen finishes.
        navigator.setActivityResult(Activity.RESULT_OK)
        navigator.close()

    }

    private fun showSignInError(e: Throwable) {
        Timber.e(e)
        // Every failure, network errors included, shows the same invalid-login text; the real
        // cause is only logged.
        ui.showPasswordError(context.getString(R.string.error_invalid_login))
    }

}
