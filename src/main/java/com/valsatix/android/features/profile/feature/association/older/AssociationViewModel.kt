/*
 * The profile is loaded once, the form is filled when the intent's index points at an existing
 * association, and save is enabled only for a non-blank name. Save and delete both build a new
 * profile and pass it to save, which closes the screen on success. The two BehaviorSubjects hold
 * the loaded profile and the latest typed name for the click handlers.
 */
package com.valsatix.android.features.profile.feature.association.older

import android.content.Intent
import com.valsatix.android.app.core.mvi.BaseViewModel
import com.valsatix.android.features.common.Navigator
import com.valsatix.android.features.profile.dropAt
import com.valsatix.android.features.profile.feature.association.AssociationUi
import com.valsatix.android.features.profile.feature.association.State
import com.valsatix.android.features.profile.isValidIndex
import com.valsatix.android.pojos.Association
import com.valsatix.android.pojos.Profile
import com.valsatix.android.repository.manager.ContactResource
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.profile.EditAssociationDeleteEvent
import com.valsatix.android.tracking.events.profile.EditAssociationSaveEvent
import com.valsatix.android.tracking.events.profile.ProfileAddAssociationEndEvent
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject

/**
 * The older association editor's Rx view model (AssociationActivity); the name AssociationViewModel
 * in the screen's own package is the Compose screen's Hilt view model. "selected_index" -1 adds.
 */
class AssociationViewModel @AssistedInject constructor(
    @Assisted intent: Intent,
    @Assisted private val navigator: Navigator,
    private val contactResource: ContactResource,
    private val tracker: ZrTracker,
) : BaseViewModel<AssociationUi, State>(State()) {

    /**
     * -1 when the extra is missing.
     */
    private val index = intent.getIntExtra("selected_index", -1)
    private val profileSubject = BehaviorSubject.create<Profile>()
    /**
     * Starts empty, so a save click before any typing is filtered out.
     */
    private val nameSubject = BehaviorSubject.createDefault("")

    override fun bindView(view: AssociationUi) {
        super.bindView(view)
        // take(1) uses only the first profile emitted, so later emissions from contactResource
        // don't refill the form.
        disposables += contactResource.getProfile().take(1).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ profile ->
                profileSubject.onNext(profile)
                val associations = profile.associations.orEmpty()
                if (index.isValidIndex(associations)) view.setModel(associations[index])
                // Delete is shown for any index other than -1, as set in the intent.
                update { copy(showDeleteButton = index != -1) }
            }, { update { copy(error = it.message) } })
        disposables += view.associationTextChanges.observeOn(AndroidSchedulers.mainThread()).subscribe {
            nameSubject.onNext(it)
            update { copy(enableSaveButton = it.isNotBlank()) }
        }
        // Both checks use the subjects' current values, so a click before the profile loads, or
        // with a blank name, does nothing.
        disposables += view.saveButtonClicks.filter { profileSubject.hasValue() && nameSubject.value!!.isNotBlank() }.subscribe {
            val profile = profileSubject.value!!
            tracker.track(if (index == -1) ProfileAddAssociationEndEvent() else EditAssociationSaveEvent())
            view.hideKeyboard()
            // The trimmed name is appended after dropAt(index), so an edited association ends up
            // last in the list.
            save(profile.copy(associations = profile.associations.orEmpty().dropAt(index) + Association(nameSubject.value!!.trim())))
        }
        // Delete needs only the loaded profile; the name doesn't matter here.
        disposables += view.deleteButtonClicks.filter { profileSubject.hasValue() }.subscribe {
            val profile = profileSubject.value!!
            tracker.track(EditAssociationDeleteEvent())
            save(profile.copy(associations = profile.associations.orEmpty().dropAt(index)))
        }
    }

    /** Closes the screen once saved; on an error the form stays with its message. */
    private fun save(profile: Profile) {
        // Any earlier error is cleared when a new attempt starts.
        update { copy(loading = true, error = null) }
        disposables += contactResource.updateProfile(profile).observeOn(AndroidSchedulers.mainThread())
            .on({ update { copy(loading = false) }; navigator.close() }, { update { copy(loading = false, error = it.errorMsg) } })
    }
}
