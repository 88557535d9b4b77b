/*
 * Backs a contact-details form. It keeps the edited first name, last name and email in a
 * BehaviorSubject seeded from saved preferences, and copies each field edit into it. It publishes
 * per-field errors and the button label through State. On a button tap it either saves the info
 * and moves on, or shows every error. With the apply_flow extra set, saving opens the resume
 * upload step, and an OK result from that step closes this screen with OK.
 */
package com.valsatix.android.international.features.personalinfo

import android.app.Activity
import android.content.Intent

import com.valsatix.android.R
import com.valsatix.android.international.app.IntlPreferencesManager
import com.valsatix.android.international.common.APPLY_FLOW_UPLOAD_RESUME_REQUEST_CODE
import com.valsatix.android.international.common.IntlBaseViewModel
import com.valsatix.android.international.common.IntlNavigator
import com.valsatix.android.international.model.IntlActivityResult
import com.valsatix.android.international.model.IntlPersonalInfo
import com.valsatix.android.international.model.isValid
import com.valsatix.android.international.tracking.ContactInfoEnd
import com.valsatix.android.international.tracking.ContactInfoStart
import com.valsatix.android.international.tracking.IntlTracker
import com.valsatix.android.shared.utils.trimRepeatedWhitespace
import com.valsatix.android.utils.extension.isValidEmail

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject

internal class IntlPersonalInfoViewModel @AssistedInject constructor(
    @Assisted intent: Intent,
    @Assisted private val navigator: IntlNavigator,
    private val preferencesManager: IntlPreferencesManager,
    private val tracker: IntlTracker,
) : IntlBaseViewModel<IntlPersonalInfoUi, State>(State()) {

    /**
     * Holds the latest edited info. Init always seeds it, so bindView can read its value without a
     * null check.
     */
    private val infoSubject: BehaviorSubject<IntlPersonalInfo> = BehaviorSubject.create()
    /**
     * A missing extra defaults to false, which selects the account flow for the button label and
     * for what happens after saving.
     */
    private val applyFlow: Boolean = intent.getBooleanExtra("apply_flow", false)

    init {
        tracker.track(ContactInfoStart)
        infoSubject.onNext(preferencesManager.personalInfo ?: IntlPersonalInfo())
        update { state ->
            state.copy(
                ctaText = if (applyFlow) R.string.intl_personal_info_cta_apply_flow else R.string.intl_personal_info_cta_account_flow,
            )
        }
    }

    override fun bindView(view: IntlPersonalInfoUi) {
        super.bindView(view)

        // This is non-null because init always pushes a value. The view is filled from it before
        // the edit streams are bound.
        val info = infoSubject.value!!
        view.setPersonalInfo(info)

        bindTextChanges(view)
        bindCtaClicks(view)

        if (applyFlow) {
            observeActivityResults(view)
        }
    }

    private fun bindTextChanges(view: IntlPersonalInfoUi) {
        // Each edit replaces only its own field in a copy of the latest snapshot, so the other
        // fields keep their values. Text goes through trimRepeatedWhitespace before it is stored.
        view.firstNameTextChanges
            .withLatestFrom(infoSubject) { text, info ->
                infoSubject.onNext(info.copy(firstName = text.trimRepeatedWhitespace()))
            }
            .subscribe()
        view.lastNameTextChanges
            .withLatestFrom(infoSubject) { text, info ->
                infoSubject.onNext(info.copy(lastName = text.trimRepeatedWhitespace()))
            }
            .subscribe()
        view.emailTextChanges
            .withLatestFrom(infoSubject) { text, info ->
                infoSubject.onNext(info.copy(email = text.trimRepeatedWhitespace()))
            }
            .subscribe()

        // Live validation
        view.firstNameTextChanges
            .map(String::isNotBlank)
            .doOnNext { isValid -> update { it.copy(firstNameError = if (isValid) null else R.string.intl_personal_info_first_name_error) } }
            .subscribe()
        view.lastNameTextChanges
            .map(String::isNotBlank)
            .doOnNext { isValid -> update { it.copy(lastNameError = if (isValid) null else R.string.intl_personal_info_last_name_error) } }
            .subscribe()
        // Email is checked with isValidEmail on the raw text, while the name fields only need a
        // non-blank value.
        view.emailTextChanges
            .map(String::isValidEmail)
            .doOnNext { isValid -> update { it.copy(emailError = if (isValid) null else R.string.intl_personal_info_email_error) } }
            .subscribe()
    }

    private fun bindCtaClicks(view: IntlPersonalInfoUi) {
        // Validity is judged on the stored snapshot, not on the errors shown. A failed tap sets
        // all three error fields at once, clearing any field that passes.
        view.ctaClicks.withLatestFrom(infoSubject) { _, info ->
            if (info.isValid) {
                tracker.track(ContactInfoEnd)
                preferencesManager.personalInfo = info
                continueAfterSave()
            } else {
                update { state ->
                    state.copy(
                        firstNameError = info.firstNameError(),
                        lastNameError = info.lastNameError(),
                        emailError = info.emailError()
                    )
                }
            }
        }.subscribe()
    }

    private fun observeActivityResults(view: IntlPersonalInfoUi) {
        // Only an OK from the resume upload request finishes this screen with OK. Any other result
        // leaves it open.
        view.activityResults.doOnNext { event: IntlActivityResult ->
            if (event.requestCode == APPLY_FLOW_UPLOAD_RESUME_REQUEST_CODE && event.resultCode == Activity.RESULT_OK) {
                navigator.setActivityResult(Activity.RESULT_OK)
                navigator.close()
            }
        }.subscribe()
    }

    /**
     * The apply flow opens resume upload for a result, which observeActivityResults handles. The
     * account flow just closes.
     */
    private fun continueAfterSave() {
        if (applyFlow) {
            navigator.goToUploadResumeForResult(APPLY_FLOW_UPLOAD_RESUME_REQUEST_CODE)
        } else {
            navigator.close()
        }
    }

    /**
     * Each of these returns a string resource for the error, or null when the field passes. They
     * are used only on button taps.
     */
    internal fun IntlPersonalInfo.firstNameError(): Int? {
        return if (firstName.isNullOrBlank()) R.string.intl_personal_info_first_name_error else null
    }

    internal fun IntlPersonalInfo.lastNameError(): Int? {
        return if (lastName.isNullOrBlank()) R.string.intl_personal_info_last_name_error else null
    }

    internal fun IntlPersonalInfo.emailError(): Int? {
        val email = email
        // A null email counts as invalid. The local copy lets the compiler smart-cast the property
        // for the isValidEmail call.
        return if (email != null && email.isValidEmail()) null else R.string.intl_personal_info_email_error
    }
}
