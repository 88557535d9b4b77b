/*
 * Drives a screen where the user enters an email address to request a reference. onCreate must run
 * first: it reads the required "origin" extra, tracks the request and registers the UI listeners.
 * The first text change asks for READ_CONTACTS, and it asks again only after onRestart. Submitting
 * validates the address, rejects the user's own email, shows progress and sends the request
 * through an Rx stream wrapped around the repository's suspend call. Success updates tracking,
 * preferences, the sent list and the event bus, then resets progress after one second. A back
 * press with unsent text offers to submit or discard.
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

class AddReferencePresenterImpl @AssistedInject constructor(
    @param:Assisted private val ui: AddReferenceUi,
    @param:Assisted private val permissionsManager: PermissionManager,
    private val tracker: ZrTracker,
    private val referenceRepository: ReferenceRepository,
    private val preferenceManager: PreferencesManager,
    private val eventBus: EventBusProxy,
    private val handler: Handler,
    private val userManager: UserManager,
    @param:ApplicationContext private val context: Context
) : BasePresenter(), AddReferencePresenter {
    /**
     * Collects every address submitted successfully while the presenter lives; being a set, a
     * repeated address appears once in the list shown to the UI.
     */
    var sentEmails: MutableSet<String> = HashSet(5)
    /**
     * Set after either permission answer so the request is not repeated on every keystroke;
     * cleared in onRestart.
     */
    var hasAskedPermission = false
    lateinit var origin: String

    private fun navigateAfterSubmit(origin: String) {
        // Only the "apply_flow" origin leads to the applied tab; any other origin finishes the
        // activity.
        if (origin == "apply_flow") {
            ui.goToMainWithAppliedTab()
        } else {
            ui.finishActivityWithDelay()
        }
    }

    override fun emailAutoCompleteAfterTextChanged(emailStr: String) {
        throw UnsupportedOperationException("this method is TEST VARIANT ONLY")
    }

    override fun emailAutoCompleteBeforeTextChanged() {
        // The permission request is made only until it has been answered, but the email error is
        // cleared on every call.
        if (!this.hasAskedPermission) {
            permissionsManager.request(
                Permission.READ_CONTACTS,
                object : PermissionListener {
                    override fun onDenied(permission: Permission) {
                        hasAskedPermission = true
                        ui!!.setAutoCompleteContactPermission(false)
                        // The snackbar appears only when the denial is permanent, since the system
                        // dialog cannot be shown again.
                        if (permissionsManager.checkStatus(Permission.READ_CONTACTS) ==
                            PermissionStatus.NEVER_ASK_AGAIN
                        ) {
                            ui!!.showPermissionSnackbar()
                        }
                    }

                    override fun onGranted(permission: Permission) {
                        hasAskedPermission = true
                        ui!!.setAutoCompleteContactPermission(true)
                    }
                })
        }
        ui!!.setEmailError(null)
    }

    override fun onBackPressed(): Boolean {
        val emailInputText = ui.getEmailFieldText()
        // Returning true marks the back press as handled while the dialog is shown; an empty field
        // returns false and leaves the press to the caller.
        if (emailInputText.isNotEmpty()) {
            ui.showUnsentDialog(
                { dialog: MaterialDialog?, which: DialogAction? ->
                    onSubmitConfirmed(this, dialog, which)
                },
                { dialog: MaterialDialog?, which: DialogAction? ->
                    onUnsentDiscardClick(this, dialog, which)
                }
            )
            return true
        } else {
            return false
        }
    }

    override fun onCreate(intent: Intent) {
        // The !! throws if the Intent lacks "origin". origin is lateinit and is read again by the
        // discard path, so onCreate must run before any back press.
        origin = intent.getStringExtra("origin")!!
        tracker.track(ReferenceRequestEvent(origin))
        ui!!.registerEventListeners(this)
    }

    override fun onDestroy() {
        unsubscribeAll()
    }

    override fun onInfoIconClick(view: View) {
        ui!!.showTooltip()
    }

    override fun onRestart() {
        hasAskedPermission = false
    }

    override fun onSubmitReferencesButtonClick(view: View?) {
        ui!!.hideKeyboard()
        val emailFromField = ui.getEmailFieldText()
        // Format is checked before the self-address comparison, so an invalid entry always gets
        // the invalid-email error.
        if (!Validators.isValidEmail(emailFromField)) {
            ui.setEmailError(context.getString(R.string.reference_invalid_email_error))
        } else if (emailFromField == this.loggedInEmail) {
            ui.setEmailError(context.getString(R.string.reference_email_yourself_error))
        } else {
            ui.setSubmitProgress(AddReferenceUi.ProgressState.PROGRESS)
            // Only the single field value is sent, although submitReferences accepts several
            // addresses.
            val emailsToSubmit: MutableList<String> = ArrayList(1)
            emailsToSubmit.add(emailFromField)
            submitReferences(emailsToSubmit)
        }
    }

    /**
     * Yields an empty string when no contact is logged in, and the contact's emailAddress
     * otherwise.
     */
    private val loggedInEmail: String?
        get() {
            val loggedInUser = userManager.getLoggedInContact()
            return if (loggedInUser != null) {
                loggedInUser.emailAddress
            } else {
                ""
            }
        }

    @VisibleForTesting
    fun submitReferences(emails: List<String>) {
        // rxObservable runs the suspend request and emits its single response before completing.
        val requestObservable = rxObservable {
            // A failed request is rethrown so the observable emits an error
            referenceRepository.requestReference(emails).fold(
                onSuccess = {
                    send(it)
                },
                onFailure = {
                    throw it
                }
            )

        }.compose(schedulers<ReferenceRequestResponse>())

        // The error path only resets the progress state; the error consumer given to subscribe
        // keeps a failure from reaching RxJava's unhandled-error path.
        val subscription = requestObservable
            .doOnError({ thrown: Throwable? -> onSubmitFailed(this) })
            .subscribe(
                { response: ReferenceRequestResponse ->
                    onReferencesSubmitted(
                        this,
                        emails,
                        response
                    )
                },
                { _: Throwable? -> }
            )

        addToTrash(subscription)
    }

    companion object {
        private fun onSubmitConfirmed(
            presenter: AddReferencePresenterImpl,
            dialog: MaterialDialog?,
            which: DialogAction?
        ) {
            // Confirming the dialog re-runs the full button path, so the field is read and
            // validated again.
            presenter.onSubmitReferencesButtonClick(null)
        }

        private fun onUnsentDiscardClick(
            presenter: AddReferencePresenterImpl,
            dialog: MaterialDialog?,
            which: DialogAction?
        ) {
            // Discarding navigates exactly as after a submit, using the origin read in onCreate.
            presenter.navigateAfterSubmit(presenter.origin)
        }

        private fun onSubmitFailed(presenter: AddReferencePresenterImpl) {
            // On failure the field text and sentEmails are left unchanged, so the user can retry.
            presenter.ui!!.setSubmitProgress(AddReferenceUi.ProgressState.COMPLETE)
        }

        private fun onReferencesSubmitted(
            presenter: AddReferencePresenterImpl,
            emails: List<String>,
            response: ReferenceRequestResponse
        ) {
            // Steps run in this order: progress completes, tracking and preferences are updated,
            // the field is cleared, then the sent list is merged and pushed to the UI. For
            // example, submitting a@x then b@x shows two entries, and a later resubmission of a@x
            // still shows two.
            presenter.ui!!.setSubmitProgress(AddReferenceUi.ProgressState.COMPLETE)
            presenter.tracker.track(ReferenceSubmittedEvent())
            presenter.preferenceManager.submitReference()
            presenter.ui.clearEmailField()
            presenter.sentEmails.addAll(emails)
            presenter.ui.setSentReferences(ArrayList<String?>(presenter.sentEmails))
            presenter.eventBus.post(ReferenceSubmittedBroadcast())
            // The progress state returns to RESET 1000 ms after success, through the injected
            // Handler.
            presenter.handler.postDelayed(
                {
                    presenter.ui.setSubmitProgress(
                        AddReferenceUi.ProgressState.RESET
                    )
                },
                1000
            )
        }
    }
}
