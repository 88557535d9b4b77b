/*
 * Drives a résumé upload screen. On creation it loads the stored résumé, but only if preferences
 * record one. Once the view binds, upload and replace clicks each send a tracking event and open
 * the document picker, while apply clicks send a tracking event and close with an OK result. A
 * picker result that comes back through receivedDocuments is loaded from its URI, stored, tracked
 * and then reloaded into State. Each asynchronous step sets loading first and clears it when the
 * step finishes or fails, and failures are shown as error snack effects.
 */
package com.valsatix.android.international.features.uploadresume

import android.app.Activity
import android.net.Uri

import androidx.annotation.StringRes

import com.valsatix.android.R
import com.valsatix.android.international.app.IntlPreferencesManager
import com.valsatix.android.international.app.IntlResumeManager
import com.valsatix.android.international.app.IntlResumeManagerError
import com.valsatix.android.international.app.IntlResumeManagerException
import com.valsatix.android.international.common.APPLY_FLOW_DOCUMENT_PICKER_REQUEST_CODE
import com.valsatix.android.international.common.IntlBaseViewModel
import com.valsatix.android.international.common.IntlNavigator
import com.valsatix.android.international.model.IntlActivityResult
import com.valsatix.android.international.model.IntlSnackType
import com.valsatix.android.international.model.SnackEffect
import com.valsatix.android.international.tracking.IntlTracker
import com.valsatix.android.international.tracking.ResumeCreateEnd
import com.valsatix.android.international.tracking.ResumeCreateStart
import com.valsatix.android.international.tracking.SubmitApplicationConfirmation

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import io.reactivex.rxkotlin.plusAssign

import timber.log.Timber

/**
 * The navigator is assisted, so it is passed in for each screen instance, while the other
 * dependencies come from injection.
 */
class IntlUploadResumeViewModel @AssistedInject constructor(
        @Assisted private val navigator: IntlNavigator,
        private val preferencesManager: IntlPreferencesManager,
        private val resumeManager: IntlResumeManager,
        private val tracker: IntlTracker
) : IntlBaseViewModel<IntlUploadResumeUi, State>(
        State()
) {
    init {
        // Runs at construction, so State may already hold a résumé before any view is bound.
        refreshResume()
    }

    private fun refreshResume() {
        // With no recorded résumé info nothing is loaded, so loading stays false and resume stays
        // null.
        if (preferencesManager.resumeInfo != null) {
            update { it.copy(loading = true) }
            disposables += resumeManager
                    .storedResume()
                    .subscribe(
                            { resume ->
                                resume ?: run {
                                    // An empty result only clears loading and keeps whatever
                                    // résumé State already held.
                                    update { it.copy(loading = false) }
                                    return@subscribe
                                }
                                update { it.copy(loading = false, resume = resume) }
                            },
                            { e ->
                                Timber.e(e, "INTL_REFRESH_RESUME_ERROR")
                                // Errors are logged and swallowed, so the screen simply stops
                                // showing loading.
                                update { it.copy(loading = false) }
                            }
                    )
        }
    }

    override fun bindView(view: IntlUploadResumeUi) {
        super.bindView(view)
        bindClicks(view)
        observeReceivedDocuments(view)
    }

    private fun bindClicks(ui: IntlUploadResumeUi) {
        with(ui) {
            // Tracking is chained before navigation, so the event is sent before the picker opens.
            uploadResumeClicks
                    .doOnNext { trackFirstApplyStart() }
                    .doOnNext { openResumePicker() }
                    .subscribe()

            replaceResumeClicks
                    .doOnNext { trackReplaceResumeStart() }
                    .doOnNext { openReplaceResumePicker() }
                    .subscribe()

            applyClicks
                    .doOnNext { trackApplyConfirmation() }
                    .doOnNext { finishWithResult() }
                    .subscribe()
        }
    }

    private fun observeReceivedDocuments(ui: IntlUploadResumeUi) {
        ui.receivedDocuments
                .doOnNext { handleActivityResult(it) }
                .subscribe()
    }

    private fun handleActivityResult(result: IntlActivityResult) {
        // Other request codes are ignored, and so is a cancelled picker, which shows no error.
        when (result.requestCode) {
            APPLY_FLOW_DOCUMENT_PICKER_REQUEST_CODE -> {
                if (result.resultCode != Activity.RESULT_OK) return
                // A result without data passes null on, and storeResume reports it as a generic
                // error.
                val resultDocUri = result.resultData?.data
                storeResume(resultDocUri)
            }
        }
    }

    private fun trackFirstApplyStart() {
        tracker.track(ResumeCreateStart("first_apply"))
    }

    private fun openResumePicker() {
        navigator.goToResumePicker(APPLY_FLOW_DOCUMENT_PICKER_REQUEST_CODE)
    }

    private fun trackReplaceResumeStart() {
        tracker.track(ResumeCreateStart("first_apply"))
    }

    private fun openReplaceResumePicker() {
        navigator.goToResumePicker(APPLY_FLOW_DOCUMENT_PICKER_REQUEST_CODE)
    }

    private fun trackApplyConfirmation() {
        tracker.track(SubmitApplicationConfirmation)
    }

    private fun finishWithResult() {
        // The result is set before close so that the calling activity receives RESULT_OK.
        navigator.setActivityResult(Activity.RESULT_OK)
        navigator.close()
    }

    private fun storeResume(fileUri: Uri?) {
        fileUri ?: run {
            // A new exception is created only so the log carries a stack trace, and loading is
            // never set on this path.
            Timber.e(IllegalArgumentException(), "INTL_STORE_RESUME_ERROR_NULL_URI")
            trigger(SnackEffect(IntlSnackType.ERROR, R.string.intl_account_cv_error_generic))
            return
        }

        update { it.copy(loading = true) }

        // Loading and storing form one chain, so the end event is tracked only after both succeed,
        // and any failure skips straight to the error handler.
        disposables += resumeManager
                .loadResumeFromUri(fileUri)
                .flatMapCompletable { resume ->
                    resumeManager.storeResumeFile(resume)
                }
                .doOnComplete {
                    trackResumeCreateEnd()
                }
                .subscribe(
                        {
                            onStoreResumeSuccess()
                        },
                        { e ->
                            update { it.copy(loading = false) }

                            // Known manager errors map to specific messages, for example
                            // FILE_TOO_LARGE shows the file-too-large text. Any other error is
                            // logged and shown as the generic message.
                            if (e is IntlResumeManagerException) {
                                // Because this when is used as an expression with no else branch,
                                // it must cover every IntlResumeManagerError value, so adding a
                                // value requires a branch here.
                                @StringRes val textRes = when (e.error) {
                                    IntlResumeManagerError.FILE_TOO_LARGE -> R.string.intl_account_cv_error_file_too_large
                                    IntlResumeManagerError.WRONG_DOC_TYPE -> R.string.intl_account_cv_error_wrong_doc_type
                                    IntlResumeManagerError.LOW_STORAGE -> R.string.intl_account_cv_error_storage
                                }
                                trigger(SnackEffect(IntlSnackType.ERROR, textRes))
                            } else {
                                Timber.e(e, "INTL_STORE_RESUME_ERROR_UNEXPECTED")
                                trigger(SnackEffect(IntlSnackType.ERROR, R.string.intl_account_cv_error_generic))
                            }
                        }
                )
    }

    private fun trackResumeCreateEnd() {
        tracker.track(ResumeCreateEnd("first_apply"))
    }

    private fun onStoreResumeSuccess() {
        // Loading is not cleared here. The reload sets it again and clears it when the stored
        // résumé arrives.
        refreshResume()
    }
}
