/*
 * Runs the add-reference screen: it reacts to UI events, checks one typed email address and
 * submits it through the reference repository on an observable. onCreate must run first. It reads
 * the origin extra that later exit choices depend on, and it disables the continue button until a
 * valid address is typed. A successful submit updates the UI, tracks the event, records it in
 * preferences and posts a broadcast. It also adds the address to sentEmails, so the displayed list
 * grows with each submit. Subscriptions are collected with addToTrash and released in onDestroy.
 */
package com.valsatix.android.features.reference.presenter

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View

import androidx.annotation.VisibleForTesting

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.valsatix.android.R
import com.valsatix.android.app.eventbus.EventBusProxy
import com.valsatix.android.app.eventbus.ReferenceSubmittedBroadcast
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.app.managers.UserManager
import com.valsatix.android.features.common.presenter.BasePresenter
import com.valsatix.android.features.reference.ui.AddReferenceUi
import com.valsatix.android.features.reference.ui.AddReferenceUi.ProgressState
import com.valsatix.android.repository.ReferenceRepository
import com.valsatix.android.repository.response.ReferenceRequestResponse
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.reference.ReferenceRequestEvent
import com.valsatix.android.tracking.events.reference.ReferenceSubmittedEvent
import com.valsatix.android.utils.Validators
import com.valsatix.android.utils.permission.Permission
import com.valsatix.android.utils.permission.PermissionListener
import com.valsatix.android.utils.permission.PermissionManager
import com.valsatix.android.utils.permission.PermissionStatus

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext

import kotlinx.coroutines.rx2.rxObservable

class AddReferencePresenterTestImpl @AssistedInject constructor(
    @Assisted private val ui: AddReferenceUi,
    @Assisted private val permissionManager: PermissionManager,
    private val tracker: ZrTracker,
    @ApplicationContext private val context: Context,
    private val referenceRepository: ReferenceRepository,
    private val preferenceManager: PreferencesManager,
    private val eventBus: EventBusProxy,
    private val handler: Handler,
    private val userManager: UserManager
) : BasePresenter(), AddReferencePresenter {

    /**
     * Set in onCreate; being lateinit, reading it before then throws.
     */
    lateinit var origin: String
    /**
     * Holds each address submitted successfully while this presenter lives; as a set, submitting
     * the same address twice leaves one entry in the shown list.
     */
    var sentEmails: MutableSet<String> = HashSet(
        5
    )

    /**
     * Limits the contacts permission request to once per visit; onRestart clears it so returning
     * to the screen asks again.
     */
    var hasAskedPermission = false

    override fun onCreate(intent: Intent) {
        // The !! throws if the launching intent has no origin extra.
        origin = intent.getStringExtra("origin")!!
        tracker.track(ReferenceRequestEvent(origin))
        ui.registerEventListeners(this)
        ui.setContinueButtonEnabled(false)
        ui.setAdviceTextVisible(false)
    }

    override fun emailAutoCompleteBeforeTextChanged() {
        // The flag is set only inside the listener callbacks, so each text change issues another
        // request until one of them reports back.
        if (!hasAskedPermission) {
            permissionManager.request(
                Permission.READ_CONTACTS,
                object : PermissionListener {
                    override fun onGranted(permission: Permission) {
                        hasAskedPermission = true
                        ui.setAutoCompleteContactPermission(true)
                    }

                    override fun onDenied(permission: Permission) {
                        hasAskedPermission = true
                        ui.setAutoCompleteContactPermission(false)

                        // The snackbar is shown only when the denial status is NEVER_ASK_AGAIN; a
                        // plain denial only switches off contact autocomplete.
                        if (permissionManager.checkStatus(Permission.READ_CONTACTS) == PermissionStatus.NEVER_ASK_AGAIN) {
                            ui.showPermissionSnackbar()
                        }
                    }
                }
            )
        }

        // Clears any earlier error as soon as the user edits the field.
        ui.setEmailError(null)
    }

    override fun onInfoIconClick(view: View) {
        ui.showTooltip() }

    override fun emailAutoCompleteAfterTextChanged(emailStr: String) {
        // The button is only enabled here and never disabled on later invalid text, so the submit
        // handler validates again.
        if (Validators.isValidEmail(emailStr)) {
            ui.setContinueButtonEnabled(true)
        }
    }

    override fun onSubmitReferencesButtonClick(view: View?) {
        ui.hideKeyboard()

        val emailField = ui.emailFieldText
        if (!Validators.isValidEmail(emailField)) {
            ui.setEmailError(context.getString(R.string.reference_invalid_email_error))
            return
        } else if (emailField == getLoggedInEmailAddress()) {
            ui.setEmailError(context.getString(R.string.reference_email_yourself_error))
            return
        }

        // Both onSubmitSucceeded and onSubmitFailed move this progress state to COMPLETE.
        ui.setSubmitProgress(ProgressState.PROGRESS)

        val emails = ArrayList<String>(1)
        emails.add(emailField)
        submitReferences(emails)
    }

    @VisibleForTesting
    fun submitReferences(emails: List<String>) {
        val submitReferencesDisposable = rxObservable {
            // getOrThrow turns a failed result into an observable error; doOnError sends it to
            // onSubmitFailed, and the empty error consumer in subscribe stops it reaching RxJava's
            // global error handler.
            val referenceRequestResponse = referenceRepository.requestReference(emails).getOrThrow()
            send(referenceRequestResponse)
        }
            .compose(schedulers())
            .doOnError { onSubmitFailed(it) }
            .subscribe({ response -> onSubmitSucceeded(emails, response) }, { })

        // Registering the disposable lets onDestroy cancel a request still in flight.
        addToTrash(submitReferencesDisposable)
    }

    override fun onBackPressed(): Boolean {
        // Returning true consumes the back press while the dialog is open; an empty field lets
        // normal back handling proceed.
        return if (ui.emailFieldText.isNotEmpty()) {
            ui.showUnsentDialog(
                { dialog, action -> confirmSubmit(dialog, action) },
                { dialog, action -> confirmDiscard(dialog, action) }
            )
            true
        } else {
            false
        }
    }

    override fun onRestart() {
        hasAskedPermission = false
    }

    override fun onDestroy() {
        unsubscribeAll()
    }

    private fun confirmSubmit(dialog: MaterialDialog?, action: DialogAction?) {
        // Reuses the normal submit path with a null view, so the same validation and self-address
        // checks apply.
        onSubmitReferencesButtonClick(null)
    }

    private fun confirmDiscard(dialog: MaterialDialog?, action: DialogAction?) {
        exitForOrigin(origin)
    }

    private fun exitForOrigin(origin: String) {
        if ("apply_flow" == origin) {
            // In the apply flow, return the user to the applied tab
            ui.goToMainWithAppliedTab()
        } else {
            ui.finishActivityWithDelay()
        }
    }

    private fun onSubmitFailed(e: Throwable) {
        ui.setSubmitProgress(ProgressState.COMPLETE)
    }

    private fun onSubmitSucceeded(
        emails: List<String>,
        response: ReferenceRequestResponse
    ) {
        ui.setSubmitProgress(ProgressState.COMPLETE)
        tracker.track(ReferenceSubmittedEvent())
        preferenceManager.submitReference()
        ui.clearEmailField()
        ui.setAdviceTextVisible(true)
        sentEmails.addAll(emails)
        ui.setSentReferences(ArrayList(sentEmails))
        eventBus.post(ReferenceSubmittedBroadcast())

        // Example: after a success, progress resets after 1000 ms and the continue button is
        // disabled after 1500 ms, both posted on the injected handler.
        handler.postDelayed({ ui.setSubmitProgress(ProgressState.RESET) }, 1000)
        handler.postDelayed({ ui.setContinueButtonEnabled(false) }, 1500)
    }

    private fun getLoggedInEmailAddress(): String {
        val contact = userManager.getLoggedInContact()
        // Returns an empty string when no contact is logged in.
        return contact?.emailAddress ?: ""
    }
}
