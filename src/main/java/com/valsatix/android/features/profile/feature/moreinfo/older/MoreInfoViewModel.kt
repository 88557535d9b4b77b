/*
 * Binds the older more-information view. The profile is loaded once into profileSubject, and each
 * field's click opens a choice dialog whose picked row updates both the subject and the view. Save
 * sends the subject's latest profile to the backend. Every click handler filters on the subject
 * having a value, so clicks before the profile arrives are ignored. Load and save errors go to
 * state.error, and loading is on only while a save runs.
 */
package com.valsatix.android.features.profile.feature.moreinfo.older

import android.content.Context
import com.valsatix.android.R
import com.valsatix.android.app.core.mvi.BaseViewModel
import com.valsatix.android.features.common.Navigator
import com.valsatix.android.features.profile.feature.moreinfo.MoreInfoUi
import com.valsatix.android.features.profile.feature.moreinfo.State
import com.valsatix.android.pojos.Profile
import com.valsatix.android.repository.manager.ContactResource
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.profile.SaveAdditionalInfoEvent
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject

/**
 * The older more-information editor's Rx view model (MoreInfoActivity); the name MoreInfoViewModel
 * in the screen's own package is the Compose screen's Hilt view model. A field's click offers its
 * labels; the pick is kept as the backend's value for that row, and Save writes the profile.
 */
class MoreInfoViewModel @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val navigator: Navigator,
    private val contactResource: ContactResource,
    private val tracker: ZrTracker,
) : BaseViewModel<MoreInfoUi, State>(State()) {

    /**
     * Holds the profile being edited. It stays empty until the first getProfile emission, and that
     * is what gates all clicks.
     */
    private val profileSubject = BehaviorSubject.create<Profile>()

    override fun bindView(view: MoreInfoUi) {
        super.bindView(view)
        // take(1) uses only the first profile emission, so later emissions cannot overwrite picks
        // already made.
        disposables += contactResource.getProfile().take(1).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ profileSubject.onNext(it); view.setModel(it) }, { update { copy(error = it.message) } })
        view.pick(view.educationClicks, R.array.profile_education, R.array.profile_education_enum) { copy(education = it) }
        view.pick(view.experienceClicks, R.array.profile_experience, R.array.profile_experience_enum) { copy(experience = it) }
        view.pick(view.desiredSalaryClicks, R.array.profile_salary, R.array.profile_salary_enum) { copy(desiredSalary = it) }
        // Industry uses one array for both labels and values, so the stored value is the label
        // text itself.
        view.pick(view.industryClicks, R.array.profile_industry, R.array.profile_industry) { copy(industry = it) }
        view.pick(view.veteranStatusClicks, R.array.profile_veteran_status, R.array.profile_veteran_status_enum) {
            // Parsed strictly: only "true" or "false" give a Boolean, and any other string stores
            // null.
            copy(isVeteran = it.toBooleanStrictOrNull())
        }
        disposables += view.saveButtonClicks.filter { profileSubject.hasValue() }.subscribe {
            tracker.track(SaveAdditionalInfoEvent())
            update { copy(loading = true, error = null) }
            // Sends the latest edited profile. Success clears loading and closes the screen
            // through the navigator; failure clears loading and shows errorMsg.
            disposables += contactResource.updateProfile(profileSubject.value!!).observeOn(AndroidSchedulers.mainThread())
                .on({ update { copy(loading = false) }; navigator.close() }, { update { copy(loading = false, error = it.errorMsg) } })
        }
    }

    /**
     * labels and values are parallel array resources. The row index picked from labels reads the
     * value at that same index, so row 2 of profile_education stores item 2 of
     * profile_education_enum. set is applied to the latest profile, which keeps earlier picks on
     * other fields.
     */
    private fun MoreInfoUi.pick(clicks: Observable<Unit>, labels: Int, values: Int, set: Profile.(String) -> Profile) {
        disposables += clicks.filter { profileSubject.hasValue() }.subscribe {
            showDialog(labels) { row ->
                val profile = profileSubject.value!!.set(context.resources.getStringArray(values)[row])
                profileSubject.onNext(profile)
                setModel(profile)
            }
        }
    }
}
