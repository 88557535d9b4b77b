/*
 * Runs the older certificate editor. It loads the profile once, fills the form when the intent's
 * index points at a stored entry, and copies every field edit into a draft held in
 * certificateSubject. On save or delete it writes back a full copy of the profile. profileSubject
 * holds the loaded profile, and save and delete both wait until it has a value. certificateSubject
 * starts as an empty LicenseAndCertification, so edits and the year dialog can read it before the
 * profile arrives.
 */
package com.valsatix.android.features.profile.feature.certificate.older

import android.content.Intent
import com.valsatix.android.app.core.mvi.BaseViewModel
import com.valsatix.android.features.common.Navigator
import com.valsatix.android.features.profile.autocomplete.AutoCompleteResource
import com.valsatix.android.features.profile.dropAt
import com.valsatix.android.features.profile.feature.certificate.CertificateUi
import com.valsatix.android.features.profile.feature.certificate.State
import com.valsatix.android.features.profile.isValidIndex
import com.valsatix.android.pojos.DatePrecision
import com.valsatix.android.pojos.LicenseAndCertification
import com.valsatix.android.pojos.Profile
import com.valsatix.android.repository.manager.ContactResource
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.profile.EditCertificateDeleteEvent
import com.valsatix.android.tracking.events.profile.EditCertificateSaveEvent
import com.valsatix.android.tracking.events.profile.ProfileAddCertificateEndEvent
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTime

/**
 * The older certificate editor's Rx view model (CertificateActivity); the name CertificateViewModel
 * in the screen's own package is the Compose screen's Hilt view model. "selected_index" -1 adds.
 */
class CertificateViewModel @AssistedInject constructor(
    @Assisted intent: Intent,
    @Assisted private val navigator: Navigator,
    private val contactResource: ContactResource,
    private val autoCompleteResource: AutoCompleteResource,
    private val tracker: ZrTracker,
) : BaseViewModel<CertificateUi, State>(State()) {

    /**
     * The value is -1 when the extra is absent, and the code treats -1 as adding a new
     * certificate.
     */
    private val index = intent.getIntExtra("selected_index", -1)
    private val profileSubject = BehaviorSubject.create<Profile>()
    private val certificateSubject = BehaviorSubject.createDefault(LicenseAndCertification())

    override fun bindView(view: CertificateUi) {
        super.bindView(view)
        view.setCertificateAutoComplete(autoCompleteResource.getCertificates())
        // take(1) uses only the first profile emitted, so later emissions cannot overwrite the
        // draft the user is editing.
        disposables += contactResource.getProfile().take(1).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ profile ->
                profileSubject.onNext(profile)
                val certificates = profile.licensesAndCertifications
                // Only an index that passes isValidIndex loads the stored certificate into the
                // draft and the view; otherwise the draft stays empty.
                if (index.isValidIndex(certificates)) certificates[index].let { certificateSubject.onNext(it); view.setModel(it) }
                // The delete button is shown for every index except -1.
                update { copy(showDeleteButton = index != -1) }
            }, { update { copy(error = it.message) } })
        disposables += view.onCertificateTextChanges.observeOn(AndroidSchedulers.mainThread()).subscribe { edit { copy(name = it) } }
        disposables += view.onAuthorityChanges.observeOn(AndroidSchedulers.mainThread()).subscribe { edit { copy(issuingAuthority = it) } }
        disposables += view.onYearTextChanges.observeOn(AndroidSchedulers.mainThread()).subscribe { edit { copy(issueDate = it) } }
        disposables += view.onDescriptionTextChanges.observeOn(AndroidSchedulers.mainThread()).subscribe { edit { copy(description = it) } }
        disposables += view.onYearClicks.subscribe {
            // The dialog starts at the draft's year when it parses as an int, so "2015" gives
            // 2015; a missing or non-numeric date falls back to the current year.
            val year = certificateSubject.value!!.issueDate?.toIntOrNull() ?: DateTime().year
            // The picked year is handed to the view, not written to the draft here.
            view.showYearDialog(year, DateTime().year) { _, picked -> view.setYear(picked) }
        }
        // Save clicks are ignored until the profile has loaded and the draft has a non-blank name,
        // whatever enableSaveButton currently shows.
        disposables += view.onSaveButtonClicks.filter { profileSubject.hasValue() && !certificateSubject.value!!.name.isNullOrBlank() }.subscribe {
            val profile = profileSubject.value!!
            // A blank issue date is stored as null, and the precision is set to YEAR on every
            // save.
            val certificate = certificateSubject.value!!.let { it.copy(issueDate = it.issueDate?.takeIf(String::isNotBlank), issueDatePrecision = DatePrecision.YEAR) }
            tracker.track(if (index == -1) ProfileAddCertificateEndEvent() else EditCertificateSaveEvent())
            view.hideKeyboard()
            // The saved certificate is appended after whatever dropAt(index) leaves, so it ends up
            // last in the list.
            save(profile.copy(licensesAndCertifications = profile.licensesAndCertifications.dropAt(index) + certificate))
        }
        disposables += view.onDeleteButtonClicks.filter { profileSubject.hasValue() }.subscribe {
            val profile = profileSubject.value!!
            tracker.track(EditCertificateDeleteEvent())
            // Delete also waits for the profile and saves the list returned by dropAt(index).
            save(profile.copy(licensesAndCertifications = profile.licensesAndCertifications.dropAt(index)))
        }
    }

    /**
     * Applies the change to the current draft, then recomputes enableSaveButton from the new name,
     * so a name of "  " disables it.
     */
    private fun edit(change: LicenseAndCertification.() -> LicenseAndCertification) {
        certificateSubject.onNext(certificateSubject.value!!.change())
        update { copy(enableSaveButton = !certificateSubject.value!!.name.isNullOrBlank()) }
    }

    /** Closes the screen once saved; on an error the form stays with its message. */
    private fun save(profile: Profile) {
        // The earlier error is cleared before the request starts.
        update { copy(loading = true, error = null) }
        // The result is observed on the main thread, so state updates and navigator.close() run
        // there.
        disposables += contactResource.updateProfile(profile).observeOn(AndroidSchedulers.mainThread())
            .on({ update { copy(loading = false) }; navigator.close() }, { update { copy(loading = false, error = it.errorMsg) } })
    }
}
