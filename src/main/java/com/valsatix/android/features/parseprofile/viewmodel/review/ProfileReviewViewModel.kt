/*
 * Runs a review screen for a parsed profile: a BehaviorSubject seeded from the launching intent's
 * "profile" extra holds the current profile. Deletions and results returned from edit screens push
 * new profiles into it, and each push tracks empty sections and re-renders the list. Clicks are
 * paired with the latest profile and turned into navigation to experience or education screens in
 * create or edit mode. Saving fetches the stored profile from the network and replaces its job and
 * school histories with the selected ones. On success it opens the ready screen and closes. Every
 * subscription is made in bindView and held in disposables.
 */
package com.valsatix.android.features.parseprofile.viewmodel.review

import android.content.Intent
import com.valsatix.android.R
import com.valsatix.android.app.core.mvi.BaseViewModel
import com.valsatix.android.features.common.Navigator
import com.valsatix.android.features.parseprofile.model.EditingProfile
import com.valsatix.android.features.parseprofile.model.ProfileViewMode
import com.valsatix.android.features.parseprofile.model.empty
import com.valsatix.android.features.parseprofile.model.missing
import com.valsatix.android.features.parseprofile.model.selectedJobs
import com.valsatix.android.features.parseprofile.model.selectedSchools
import com.valsatix.android.features.profile.dropAt
import com.valsatix.android.features.profile.item.AddButtonProfileItem
import com.valsatix.android.features.profile.item.HeaderProfileItem
import com.valsatix.android.features.profile.item.MissingProfileItem
import com.valsatix.android.features.profile.item.ParsedEducationProfileItem
import com.valsatix.android.features.profile.item.ParsedExperienceProfileItem
import com.valsatix.android.features.profile.item.ProfileItem
import com.valsatix.android.features.qualificationgrades.QualificationGradeStatusManager
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.indexOf
import com.valsatix.android.repository.manager.ContactResource
import com.valsatix.android.repository.manager.Policy
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.parseprofile.ParseWizard
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

/**
 * Starts in a plain Loading state until bindView subscribes and the seeded profile is rendered.
 */
class ProfileReviewViewModel @AssistedInject constructor(
    @Assisted intent: Intent,
    @Assisted private val navigator: Navigator,
    private val contactResource: ContactResource,
    private val tracker: ZrTracker,
    private val qualificationGradeStatusManager: QualificationGradeStatusManager
) : BaseViewModel<ProfileReviewUi, ProfileReviewState>(
    ProfileReviewState.Loading()
) {

    companion object {
        /**
         * Shared constants compared by equality in the click handlers, so the handlers can tell
         * experience cards from education cards.
         */
        internal val EXPERIENCE_MISSING_CARD = MissingProfileItem(
            R.string.profile_missing_experience_card_content,
            R.string.profile_missing_experience_card_action
        )

        internal val EDUCATION_MISSING_CARD = MissingProfileItem(
            R.string.profile_missing_education_card_content,
            R.string.profile_missing_education_card_action
        )

        internal val EXPERIENCE_ADD_CARD = AddButtonProfileItem(
            R.string.profile_add_experience
        )

        internal val EDUCATION_ADD_CARD = AddButtonProfileItem(
            R.string.profile_add_education
        )

        /**
         * Builds the rows in a fixed order: the experience header, then either the missing card or
         * each selected job followed by one add card after the last job, then the same for
         * education. For example, two jobs and no schools give header, job (last=false), job
         * (last=true), add experience, header, missing education: six items.
         */
        internal fun Profile.items(): List<ProfileItem> {
            val result = mutableListOf<ProfileItem>()

            result += HeaderProfileItem(R.string.profile_header_experience)
            val jobs = selectedJobs()
            if (jobs.isEmpty()) {
                result += EXPERIENCE_MISSING_CARD
            } else {
                jobs.forEachIndexed { index, experience ->
                    result += ParsedExperienceProfileItem(experience, index == jobs.lastIndex)
                    if (index == jobs.lastIndex) {
                        result += EXPERIENCE_ADD_CARD
                    }
                }
            }

            result += HeaderProfileItem(R.string.profile_header_education)
            val schools = selectedSchools()
            if (schools.isEmpty()) {
                result += EDUCATION_MISSING_CARD
            } else {
                schools.forEachIndexed { index, education ->
                    result += ParsedEducationProfileItem(education, index == schools.lastIndex)
                    if (index == schools.lastIndex) {
                        result += EDUCATION_ADD_CARD
                    }
                }
            }

            return result
        }
    }

    /**
     * Created on first use without locking, so it must first be touched from one thread. Seeding
     * it with a default gives withLatestFrom a value before any click arrives.
     */
    private val profileSubject by lazy(LazyThreadSafetyMode.NONE) {
        BehaviorSubject.createDefault<Profile>(intent.getParcelableExtra("profile"))
    }

    // region Actions
    private fun observeItemClicks(ui: ProfileReviewUi) {
        // Pairs each add-button click with the current profile, then navigates after the pair has
        // passed downstream.
        disposables += ui.addButtonClicks.withLatestFrom(
            profileSubject,
            BiFunction(::toAddButtonPair)
        ).doAfterNext(::onAddButtonClicked)
            .subscribe()

        disposables += ui.itemClicks.withLatestFrom(
            profileSubject,
            BiFunction(::toItemPair)
        ).doAfterNext(::onItemClicked)
            .subscribe()

        // toDeletePair builds a copy without the clicked entry. The delete is tracked first, then
        // the copy is published, and publishing triggers a re-render through observeProfile.
        disposables += ui.itemDeleteClicks.withLatestFrom(
            profileSubject,
            BiFunction(::toDeletePair)
        ).doOnNext(::trackDelete)
            .doAfterNext(::publishProfile)
            .subscribe()

        // retry resubscribes to back presses if that stream errors. Each press waits for the
        // dialog's answer, and only true closes the screen.
        disposables += ui.backPresses.retry()
            .flatMap { confirmQuit(ui, it) }
            .doOnNext(::onQuit)
            .subscribe()
    }

    private fun toAddButtonPair(item: ProfileItem, profile: Profile) =
        item to profile

    /**
     * Only missing cards act on this stream. Any missing card other than the experience one opens
     * education creation.
     */
    private fun onAddButtonClicked(pair: Pair<ProfileItem, Profile>) = pair.let { (item, profile) ->
        if (item is MissingProfileItem) {
            if (item == EXPERIENCE_MISSING_CARD) {
                navigator.goToParseProfileExperience(profile, ProfileViewMode.CREATE)
            } else {
                navigator.goToParseProfileEducation(profile, ProfileViewMode.CREATE)
            }
        } else {
            Timber.w("Ignore item: $item")
        }
    }

    private fun toItemPair(item: ProfileItem, profile: Profile) =
        item to profile

    /**
     * Add and missing cards open a create flow. Parsed rows open an edit flow with the entry's
     * index in the profile.
     */
    private fun onItemClicked(pair: Pair<ProfileItem, Profile>) = pair.let { (item, profile) ->
        when (item) {
            is AddButtonProfileItem -> {
                // Matched by equality with the shared constant. Any other add card falls to
                // education.
                if (item == EXPERIENCE_ADD_CARD) {
                    navigator.goToParseProfileExperience(profile, ProfileViewMode.CREATE)
                } else {
                    navigator.goToParseProfileEducation(profile, ProfileViewMode.CREATE)
                }
            }

            is MissingProfileItem -> {
                if (item == EXPERIENCE_MISSING_CARD) {
                    navigator.goToParseProfileExperience(profile, ProfileViewMode.CREATE)
                } else {
                    navigator.goToParseProfileEducation(profile, ProfileViewMode.CREATE)
                }
            }

            is ParsedExperienceProfileItem -> {
                // The index comes from Profile.indexOf, so the edit screen gets the entry's
                // position in the profile's own data.
                navigator.goToParseProfileExperience(profile, ProfileViewMode.EDIT, profile.indexOf(item.experience))
            }

            is ParsedEducationProfileItem -> {
                navigator.goToParseProfileEducation(profile, ProfileViewMode.EDIT, profile.indexOf(item.education))
            }

            else -> {
                Timber.d("Ignore item: $item")
            }
        }
    }

    /**
     * Returns the pair as (profile, item), the reverse of the click pairs. A parsed row is removed
     * with dropAt at its index in the matching history. Any other item leaves the profile
     * unchanged, but it is still republished.
     */
    private fun toDeletePair(item: ProfileItem, profile: Profile) = when (item) {
        is ParsedExperienceProfileItem -> profile.copy(
            jobHistories = profile.jobHistories.dropAt(profile.indexOf(item.experience))
        )
        is ParsedEducationProfileItem -> profile.copy(
            schoolHistories = profile.schoolHistories.dropAt(profile.indexOf(item.education))
        )
        else -> profile
    } to item

    /**
     * Tracks the deletion by entry type. It runs in doOnNext, so the event is sent before the
     * profile is published.
     */
    private fun trackDelete(pair: Pair<Profile, ProfileItem>) = pair.run {
        second.let { item ->
            when (item) {
                is ParsedExperienceProfileItem ->
                    tracker.track(ParseWizard.ReviewEdit("delete_work_experience"))
                is ParsedEducationProfileItem ->
                    tracker.track(ParseWizard.ReviewEdit("delete_education"))
                else ->
                    Timber.d("Ignore item: $item")
            }
        }
    }

    /**
     * Pushes even an unchanged profile, which re-renders the list and repeats the empty-section
     * tracking.
     */
    private fun publishProfile(pair: Pair<Profile, ProfileItem>) = pair.let { (profile, _) ->
        profileSubject.onNext(profile)
    }

    /**
     * The Unit from the back press is unused. Only the dialog's Boolean answer is passed on.
     */
    private fun confirmQuit(ui: ProfileReviewUi, unit: Unit) =
        ui.showConfirmDialog()

    /**
     * A false answer leaves the screen open.
     */
    private fun onQuit(quit: Boolean) {
        if (quit) {
            navigator.close()
        }
    }
    // endregion

    // region Render Profile
    private fun observeProfile(ui: ProfileReviewUi) {
        // On every profile emission, including the seeded one, empty sections are tracked before
        // the render.
        disposables += profileSubject.doOnNext(::trackReadyErrors)
            .doAfterNext(::renderProfile)
            .subscribe()

        // Results from edit screens arrive as EditingProfile. The event is tracked first, then its
        // profile replaces the current one.
        disposables += ui.activityResults.doOnNext(::trackEdit)
            .doAfterNext(::saveEditedProfile)
            .subscribe()
    }

    private fun renderProfile(profile: Profile) {
        // Emitted before the empty check, carrying true when the profile has nothing missing.
        emit(ProfileReviewState.Saving(!profile.missing()))

        // An empty profile leaves for the incomplete screen and closes without emitting Data.
        if (profile.empty()) {
            navigator.goToParseProfileIncomplete()
            navigator.close()
        } else {
            val items = profile.items()
            emit(ProfileReviewState.Data(items))
        }
    }

    private fun trackEdit(profile: EditingProfile) {
        // No event is tracked when event() returns null for an unmatched kind and mode.
        profile.event()?.also(tracker::track)
    }

    private fun saveEditedProfile(profile: EditingProfile) {
        profileSubject.onNext(profile.profile)
    }

    /**
     * Both checks run on their own, so one profile with no jobs and no schools sends two events.
     */
    private fun trackReadyErrors(profile: Profile) {
        if (profile.selectedJobs().isEmpty()) {
            tracker.track(ParseWizard.ReadyWorkExperienceError)
        }

        if (profile.selectedSchools().isEmpty()) {
            tracker.track(ParseWizard.ReadyEducationError)
        }
    }
    // endregion

    // region Saving
    private fun bindSave(ui: ProfileReviewUi) {
        // The finish event is tracked for every click before it is paired. Then loading is shown,
        // the error is cleared, and the save starts.
        disposables += ui.saveButtonClicks.doOnNext(::trackFinish)
            .withLatestFrom(profileSubject, BiFunction<Unit, Profile, Profile>(::toSaveProfile))
            .doOnNext(::showSaving)
            .doAfterNext(::saveProfile)
            .subscribe()
    }

    private fun trackFinish(unit: Unit) {
        tracker.track(ParseWizard.ReviewAction("finish"))
    }

    /**
     * Discards the click's Unit and keeps only the latest profile.
     */
    private fun toSaveProfile(unit: Unit, profile: Profile) = profile

    private fun showSaving(profile: Profile) {
        emit(ProfileReviewState.Loading(true))
        // Clears any error left from an earlier failed save.
        emit(ProfileReviewState.Error(null))
    }

    private fun saveProfile(profile: Profile) {
        // Reads the profile with the network policy, merges in the reviewed histories, then sends
        // the update. The result goes to onSaveSuccess or onSaveError.
        disposables += contactResource.getProfile(Policy.NETWORK)
            .map { applyEditing(profile, it) }
            .flatMap(::updateProfile)
            .subscribe(::onSaveSuccess, ::onSaveError)
    }

    /**
     * Keeps all other fields of the fetched profile and replaces only the two histories with the
     * selected entries of the reviewed one.
     */
    private fun applyEditing(modifying: Profile, profile: Profile) = profile.copy(
        jobHistories = modifying.selectedJobs(),
        schoolHistories = modifying.selectedSchools()
    )

    private fun updateProfile(profile: Profile) = contactResource.updateProfile(profile)

    /**
     * Records the update for grade status first, then ends loading, opens the ready screen and
     * closes this one.
     */
    private fun onSaveSuccess(profile: Profile) {
        qualificationGradeStatusManager.recordProfileUpdateEvent()

        emit(ProfileReviewState.Loading(false))

        navigator.goToParseProfileReady()
        navigator.close()
    }

    private fun onSaveError(error: Throwable) {
        emit(ProfileReviewState.Loading(false))
        // The message may be null when the Throwable has none.
        emit(ProfileReviewState.Error(error.message))
    }
    // endregion

    override fun bindView(view: ProfileReviewUi) {
        // The base binding runs first. observeProfile then subscribes before the click and save
        // streams, so the seeded profile renders first.
        super.bindView(view)

        observeProfile(view)
        observeItemClicks(view)
        bindSave(view)
    }
}
