/*
 * Runs the sign-in screen. It reads launch options from the starting intent and signs the user in
 * with a Google account or with a magic-link token carried in that intent; email sign-in is handed
 * to another screen, whose OK result comes back through onActivityResult. Every successful route
 * ends in onSignedIn, which announces the login and may ask a new contact for explicit email
 * consent. proceedToNext then picks the destination from the stored redirect, the result flag or
 * the main screen, and closes. Network work runs as Rx chains added to trash and dropped in
 * onDestroy, and onCreate must run first because the values it stores steer proceedToNext.
 */
package com.valsatix.android.features.onboarding.presenter

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.res.Resources
import androidx.work.WorkManager
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.valsatix.android.R
import com.valsatix.android.app.attribution.Attribution
import com.valsatix.android.app.eventbus.EventBusProxy
import com.valsatix.android.app.eventbus.LoggedInBroadcast
import com.valsatix.android.app.managers.CoiManager
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.app.managers.UserManager
import com.valsatix.android.app.workers.preferences.EmailOptInWorker
import com.valsatix.android.features.common.Navigator
import com.valsatix.android.features.common.presenter.BasePresenter
import com.valsatix.android.features.deeplink.repository.DeeplinkAction
import com.valsatix.android.features.onboarding.authenticator.GoogleAuthenticator
import com.valsatix.android.features.onboarding.authenticator.SocialAuthenticator
import com.valsatix.android.features.onboarding.ui.OnboardingUi
import com.valsatix.android.features.refreshjob.RefreshSuggestedJobsStream
import com.valsatix.android.features.refreshjob.TriggerEvent
import com.valsatix.android.networking.RetrofitException
import com.valsatix.android.repository.manager.ContactResource
import com.valsatix.android.repository.manager.DeviceResource
import com.valsatix.android.repository.response.ContactResponse
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.onboarding.OnboardingStartEvent
import com.valsatix.android.tracking.events.onboarding.magiclink.MagicLinkEnd
import com.valsatix.android.tracking.events.registration.RegSignInEndEvent
import com.valsatix.android.tracking.events.registration.RegisterOrSignInStart
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Built by assisted injection: the screen's ui, navigator and Google authenticator are passed in
 * when it is created, and the other dependencies come from the graph.
 */
class OnboardingPresenterImpl @AssistedInject constructor(
  @Assisted private val ui: OnboardingUi,
  @Assisted private val navigator: Navigator,
  @Assisted private val googleAuthenticator: GoogleAuthenticator,
  private val coiManager: CoiManager,
  private val workManager: WorkManager,
  private val tracker: ZrTracker,
  private val contactResource: ContactResource,
  private val preferenceManager: PreferencesManager,
  private val deviceResource: DeviceResource,
  private val attribution: Attribution,
  private val eventBus: EventBusProxy,
  private val refreshJobTrigger: RefreshSuggestedJobsStream,
  private val resources: Resources,
  private val userManager: UserManager,
) : BasePresenter(), OnboardingPresenter {

  /**
   * When set, this wins over both forResult and the main screen in proceedToNext.
   */
  private var redirectIntent: Intent? = null
  private var initialOnboarding: Boolean = false
  /**
   * When true and there is no redirect, the screen returns RESULT_OK to its caller instead of
   * opening the main screen.
   */
  private var forResult: Boolean = false
  /**
   * Passed back unchanged in the result intent, and null when the launch intent lacks it.
   */
  private var listingVersionKey: String? = null

  override fun onCreate(intent: Intent) {
    // Missing extras fall back to false or null, so a plain launch ends on the main screen.
    initialOnboarding = intent.getBooleanExtra(INITIAL_ONBOARDING, false)
    redirectIntent = intent.getParcelableExtra(REDIRECT_INTENT)
    forResult = intent.getBooleanExtra(FOR_RESULT, false)
    listingVersionKey = intent.getStringExtra(LISTING_VERSION_KEY)

    // The start event is tracked only for first-run onboarding.
    if (initialOnboarding) {
      tracker.track(OnboardingStartEvent())
    }

    /* check if there is a magic link in the intent */
    handleMagicLink(intent)
  }

  override fun onDestroy() {
    // Disposes pending sign-in chains so their callbacks no longer reach the ui.
    unsubscribeAll()
  }

  override fun onGoogleButtonClick() {
    tracker.track(RegisterOrSignInStart("google"))

    googleAuthenticator.signIn(object : SocialAuthenticator.Callback<GoogleSignInResult> {
      override fun onError(title: String?, message: String?) {
        ui.showDialog(title, message)
      }

      override fun onSuccess(result: GoogleSignInResult) {
        // If the result has no account, the elvis branch shows "No account" and sends no request.
        result
          .signInAccount
          ?.run {
            // Creates or finds the contact from the ID token and email, passing the explicit
            // opt-in flag. The response is tracked, then the device is registered, and the map
            // hands back the contact response so onSignedIn can read isNew.
            contactResource.createContactWithGoogle(idToken!!, email!!, preferenceManager.requireExplicitEmailOptIn)
              .flatMapSingle { contactResponse ->
                track(contactResponse)
                deviceResource.register()
                  .map {
                    contactResponse
                  }
              }
              .compose(schedulers())
              .subscribe(
                { contactResponse ->
                  onSignedIn(contactResponse.isNew())
                },
                { error ->
                  ui.error(error.message)
                }
              )
              .addTo(trash)
          } ?: ui.error("No account")
      }
    })
  }

  override fun onEmailButtonClick() {
    // Its OK result arrives in onActivityResult under REQUEST_SIGN_IN_ONBOARDING.
    navigator.goToSigIn(null, initialOnboarding, REQUEST_SIGN_IN_ONBOARDING)
  }

  override fun onCcpaClick(url: String) {
    // Only these two keys are accepted, and any other value throws IllegalStateException through
    // error().
    when (url) {
      "ca-privacy-notice" -> {
        navigator.goToWebView(
          url = CCPA_PRIVACY_POLICY,
          shareOption = false,
          titledRes = R.string.ccpa_right_to_opt_out,
        )
      }

      "ccpa-opt-out" -> {
        navigator.goToCcpaOptOut()
      }

      else -> {
        error("Unexpected URL: $url")
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    // Non-OK results and other request codes are ignored.
    if (resultCode == RESULT_OK) {
      when (requestCode) {
        REQUEST_SIGN_IN_ONBOARDING -> {
          // Email sign-in is treated as an existing contact, so the opt-in dialog is not shown on
          // this path.
          onSignedIn(false)
        }
      }
    }
  }

  private fun handleSignInError(error: Throwable) {
    // Called from the magic-link chain's error handler.
    Timber.e(error)

    when (error) {
      is RetrofitException -> {
        /* contact needs to be verified */
        if (error.response?.code() == 403) {
          // A 403 means the contact must be verified. With a remembered email the
          // confirm-magic-link screen opens; otherwise email sign-in starts again. Other codes and
          // non-Retrofit errors show a generic message.
          preferenceManager.lastEmail?.run {
            navigator.goToConfirmMagicLink(this, true, REQUEST_CONFIRM_ONBOARDING)
          } ?: navigator.goToSigIn(null, initialOnboarding, REQUEST_SIGN_IN_ONBOARDING)
        } else {
          ui.error(resources.getString(R.string.login_sign_in_error))
        }
      }

      else -> ui.error(resources.getString(R.string.login_sign_in_error))
    }
  }

  private fun proceedToNext() {
    // Destination order is the redirect intent, then a result for the caller, then the main
    // screen; close runs in all three cases.
    redirectIntent
      ?.run(navigator::goTo)
      ?: if (forResult) {
        val resultIntent = Intent().apply {
          putExtra(LISTING_VERSION_KEY, listingVersionKey)
        }
        navigator.setActivityResult(RESULT_OK, resultIntent)
      } else {
        navigator.goToMain()
      }

    navigator.close()
  }

  fun track(response: ContactResponse) {
    // A new contact is tracked as reg_google and an existing one as signin_google.
    val trackEvent = if (response.isNew()) SOURCE_REG_GOOGLE else SOURCE_SIGNIN_GOOGLE

    tracker.track(
      RegSignInEndEvent(
        trackEvent,
        response.contact!!,
        preferenceManager.getAndResetWebReferralContactId()
      ),
    )
  }

  private fun subscribeEmailOptIn(enable: Boolean) {
    // The flow continues whether the request succeeds or fails; on failure the choice is queued
    // with WorkManager so it is still recorded.
    contactResource.subscribeEmailAlert(enable)
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { response ->
          proceedToNext()
        },
        { error ->
          // Enqueue the email opt-in worker to register the user's final opt-in status.
          workManager.enqueue(EmailOptInWorker.request(enable))
          proceedToNext()
        }
      )
      .addTo(trash)
  }

  private fun showEmailOptInDialog() {
    // Needs a logged-in contact to be stored by the time onSignedIn runs.
    val message = resources.getString(R.string.login_explicit_opt_in_message, userManager.getLoggedInContact()!!.emailAddress)

    // The dialog can't be dismissed, so the user must pick yes or no, and each answer goes to
    // subscribeEmailOptIn.
    ui.showDialog(
      title = resources.getString(R.string.login_explicit_opt_in_title),
      message = message,
      cancelable = false,
      onOk = {
        subscribeEmailOptIn(true)
      },
      onCancel = {
        subscribeEmailOptIn(false)
      },
      positiveText = resources.getString(R.string.login_explicit_opt_in_yes),
      negativeText = resources.getString(R.string.login_explicit_opt_in_no)
    )
  }

  @SuppressLint("ShowToast")
  internal fun handleMagicLink(intent: Intent): Boolean {
    // Returns false without doing anything when the intent has no magic-link action. True means a
    // sign-in was started, not that it succeeded.
    val magicLinkAction: DeeplinkAction.MagicLinkAction = intent.getParcelableExtra(MAGIC_LINK_ACTION) ?: return false

    contactResource.signInWithEmail(magicLinkAction.authToken)
      .subscribeOn(Schedulers.io())
      .flatMapSingle { contactResponse ->
        if (magicLinkAction.host != null && magicLinkAction.coiToken != null) {
          coiManager.optIn(magicLinkAction.host!!, magicLinkAction.coiToken!!)
            .subscribeOn(Schedulers.io())
            .doOnSuccess { coiOptInResponse ->
              Timber.i("COI opt-in status: ${coiOptInResponse.code}")
            }.doOnError { error ->
              Timber.w("COI opt-in error: $error")
            }.map {
              contactResponse
            }.onErrorResumeNext{
              Single.just(contactResponse)
            }
        } else {
          Single.just(contactResponse)
        }
      }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { response ->
          tracker.track(MagicLinkEnd())
          // Always tracked with the magic-link source, and onSignedIn still gets the real isNew
          // value.
          tracker.track(RegSignInEndEvent(SOURCE_SIGNIN_MAGICLINK, response.contact!!, preferenceManager.getAndResetWebReferralContactId()))
          onSignedIn(response.isNew())
        },
        { error ->
          handleSignInError(error)
        }
      )
      .addTo(trash)

    return true
  }

  internal fun onSignedIn(isNewContact: Boolean) {
    // Steps run in this order: reset attribution, broadcast the login, trigger a job refresh, show
    // success, then show the dialog or navigate.
    attribution.resetEvent()

    eventBus.post(LoggedInBroadcast())

    refreshJobTrigger.capture(TriggerEvent.UserRegSignIn())

    ui.success(R.string.new_onboarding_sign_in_success)

    // For example, a returning Google user, or any user when explicit opt-in is off, goes straight
    // to proceedToNext.
    if (isNewContact && preferenceManager.requireExplicitEmailOptIn) {
      showEmailOptInDialog()
    } else {
      proceedToNext()
    }
  }

  companion object {
    /**
     * Request codes passed to navigator; only the sign-in code is handled in onActivityResult.
     */
    internal const val REQUEST_SIGN_IN_ONBOARDING = 111
    internal const val REQUEST_CONFIRM_ONBOARDING = 112

    internal const val MAGIC_LINK_ACTION = "magic_link_action"

    /**
     * Keys read by onCreate from the launch intent; LISTING_VERSION_KEY is also used as the key in
     * the result intent.
     */
    private const val INITIAL_ONBOARDING = "inital_onboarding"
    private const val REDIRECT_INTENT = "redirect_intent"
    private const val FOR_RESULT = "for_result"
    private const val LISTING_VERSION_KEY = "listing_version_key"

    /**
     * Source labels sent with RegSignInEndEvent.
     */
    private const val SOURCE_REG_GOOGLE = "reg_google"
    private const val SOURCE_SIGNIN_GOOGLE = "signin_google"
    private const val SOURCE_SIGNIN_MAGICLINK = "signin_magiclink"

    /**
     * Opened in a web view, without a share option, for the privacy-notice key in onCcpaClick.
     */
    private const val CCPA_PRIVACY_POLICY = "https://www.jobsite.example/california-privacy-notice?is_job_alert_app=1"
  }
}
