/*
 * Drives the screen that adds or edits one job history entry of the user's profile, using the
 * "selected_index" intent extra, where -1 means a new entry. The profile is loaded once, and the
 * chosen entry is kept in jobHistorySubject. Every text, switch and date stream rewrites that
 * entry by copying its latest value. startDateSubject and endDateSubject hold parsed dates that
 * are written back into the entry in server format. Save and delete send the whole profile with a
 * rebuilt job list through updateProfile, reset State, and close the screen when the update emits.
 */
package com.valsatix.android.features.profile.feature.experience

import android.content.Intent

import com.valsatix.android.app.core.mvi.BaseViewModel
import com.valsatix.android.features.common.Navigator
import com.valsatix.android.features.profile.dropAt
import com.valsatix.android.features.profile.isValidIndex
import com.valsatix.android.features.qualificationgrades.QualificationGradeStatusManager
import com.valsatix.android.pojos.DatePrecision
import com.valsatix.android.pojos.JobHistory
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.YearMonthModel
import com.valsatix.android.repository.manager.ContactResourceManager
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.profile.EditExperienceDeleteEvent
import com.valsatix.android.tracking.events.profile.EditExperienceSaveEvent
import com.valsatix.android.tracking.events.profile.ProfileAddExperienceEndEvent
import com.valsatix.android.tracking.events.profile.ProfileExperienceSaveEvent

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject

import org.joda.time.DateTime

class ExperienceViewModel @AssistedInject constructor(
    @Assisted intent: Intent,
    @Assisted private val navigator: Navigator,
    private val contactManager: ContactResourceManager,
    private val tracker: ZrTracker,
    private val qualificationGradeStatusManager: QualificationGradeStatusManager,
) : BaseViewModel<ExperienceUi, State>(
    initialState = State()
) {

    /**
     * The load runs first because every later stream uses withLatestFrom on the subjects it fills.
     * withLatestFrom drops events until the other source has a value, so edits made before the
     * profile arrives are ignored.
     */
    override fun bindView(view: ExperienceUi) {
        super.bindView(view)
        with(view) {
            onLoadProfile()
            onFieldChanges()
            onAction()
            onDatesChanges()
            onValidate()
        }
    }

    private val jobHistorySubject = BehaviorSubject.create<JobHistory>()
    private val startDateSubject = BehaviorSubject.create<YearMonthModel>()
    private val endDateSubject = BehaviorSubject.create<YearMonthModel>()
    private val profileSubject = BehaviorSubject.create<Profile>()
    /**
     * Reads the extra each time it is subscribed. A missing extra gives -1, which the code treats
     * as adding a new entry.
     */
    private val indexObservable = Observable.just(intent)
        .map { it.getIntExtra("selected_index", -1) }
    /**
     * Captured once when the view model is built. Its year is passed to the start date dialog as
     * is, and plus one to the end date dialog.
     */
    private val today = DateTime()

    internal fun ExperienceUi.onLoadProfile() {
        // take(1) keeps only the first profile emission, so later emissions from the manager
        // cannot overwrite edits in progress. The profile is pushed to profileSubject so the save
        // and delete clicks can combine with it.
        disposables += contactManager.getProfile()
            .take(1)
            .doOnNext { profileSubject.onNext(it) }
            .withLatestFrom(indexObservable) { profile, index -> profile to index }
            .doOnNext { (_, index: Int) ->
                update {
                    // In edit mode save and delete start enabled and visible. For a new entry,
                    // save waits for onValidate to see all four fields filled.
                    copy(
                        enabledSaveButton = index != -1,
                        showDeleteButton = index != -1,
                        dateError = null,
                    )
                }
            }
            .map { (profile: Profile, index: Int) ->
                if (index.isValidIndex(profile.jobHistories)) profile.jobHistories[index]
                else JobHistory()
            }
            .doOnNext { jobHistorySubject.onNext(it) }
            .doOnNext { setModel(it) }
            .doOnNext {
                // Seeds both date subjects from the stored strings. The date pickers and the
                // end-before-start check then begin from the saved values.
                startDateSubject.onNext(YearMonthModel.parse(it.startDate))
                endDateSubject.onNext(YearMonthModel.parse(it.endDate))
            }
            .subscribe()
    }

    /**
     * Each stream copies the latest history with one field replaced and pushes it back. The
     * subject therefore holds the result of all edits made so far.
     */
    internal fun ExperienceUi.onFieldChanges() {
        titleTextChanges
            .withLatestFrom(jobHistorySubject) { title, history -> history.copy(position = title) }
            .doOnNext { jobHistorySubject.onNext(it) }
            .subscribe()

        companyTextChanges
            .withLatestFrom(jobHistorySubject) { company, history -> history.copy(employer = company) }
            .doOnNext { jobHistorySubject.onNext(it) }
            .subscribe()

        descriptionTextChanges
            .withLatestFrom(jobHistorySubject) { description, history -> history.copy(description = description) }
            .doOnNext { jobHistorySubject.onNext(it) }
            .subscribe()
    }

    internal fun ExperienceUi.onAction() {
        // Takes the profile and index as they are at click time. delete then removes the entry at
        // that index.
        deleteButtonClicks
            .withLatestFrom(profileSubject, indexObservable) { _, profile, index -> profile to index }
            .doOnNext { (_, index: Int) -> tracker.track(EditExperienceDeleteEvent()) }
            .doOnNext { (_, index: Int) -> update { copy(loading = true) } }
            .doOnNext { (profile, index) -> delete(profile, index) }
            .subscribe()

        // The job history is sampled at click time, so it includes every edit made up to the
        // click.
        disposables += saveButtonClicks
            .withLatestFrom(profileSubject, indexObservable, jobHistorySubject) { _, profile, index, history ->
                Triple(profile, index, history)
            }
            .doOnNext { (_, index: Int) -> update { copy(loading = true) } }
            .doOnNext { (_, index: Int) -> hideKeyboard() }
            .doOnNext { (_, index: Int) ->
                if (index != -1) tracker.track(EditExperienceSaveEvent())
                else tracker.track(ProfileExperienceSaveEvent())
            }
            .doOnNext { (profile, index: Int, job: JobHistory) -> save(profile, index, job) }
            .doOnNext { (_, index) ->
                if (index == -1)
                    // Fired only for new entries, right after the save request is subscribed. It
                    // does not wait for the update to finish.
                    tracker.track(ProfileAddExperienceEndEvent())
            }
            .subscribe()

        // The current flag is stored before the end date is re-emitted. This way the
        // endDateSubject writer in onDatesChanges sees the new flag when it calls
        // serverFormat(history.current).
        disposables += currentSwitchCheckedChanges.withLatestFrom(jobHistorySubject, ::Pair)
            .doOnNext { (current, history) ->
                jobHistorySubject.onNext(history.copy(current = current))
            }
            .doOnNext { (current, history) ->
                val yearMonth = YearMonthModel.parse(history.endDate)
                // Re-parses the stored end date and re-emits it, so its server form is rebuilt
                // with the new current flag. The field text is shown through
                // clientFormat(current).
                endDateSubject.onNext(yearMonth)
                setEndDate(yearMonth.clientFormat(current))
            }
            .doOnNext { (current, _) ->
                update { copy(enabledEndDate = !current) }
            }
            .subscribe()
    }

    internal fun ExperienceUi.onDatesChanges() {
        // Each accepted start date is written into the history in server format.
        startDateSubject.withLatestFrom(jobHistorySubject) { date, history ->
            jobHistorySubject.onNext(
                history.copy(
                    startDate = date.serverFormat()
                )
            )
        }.subscribe()

        // The end date's server form depends on the history's current flag, so it is rebuilt
        // whenever a date or the switch changes.
        endDateSubject.withLatestFrom(jobHistorySubject) { date, history ->
            jobHistorySubject.onNext(
                history.copy(
                    endDate = date.serverFormat(history.current)
                )
            )
        }.subscribe()

        startDateTextChanges.withLatestFrom(endDateSubject, ::Pair)
            .doOnNext { (text: String, endDate: YearMonthModel) ->
                val startDate = YearMonthModel.parse(text)
                // The check runs only when both dates are set, so a blank field is always
                // accepted. A start after the end sets the error and leaves startDateSubject on
                // its old value.
                if (startDate.isSet && endDate.isSet && endDate < startDate) {
                    update { copy(dateError = "Your end date can't be earlier than your start date") }
                } else {
                    // A valid start clears any earlier error, including one raised from the end
                    // date field, and then updates the subject.
                    update { copy(dateError = null) }
                    startDateSubject.onNext(startDate)
                }
            }
            .subscribe()

        endDateTextChanges.withLatestFrom(startDateSubject, ::Pair)
            .doOnNext { (text: String, startDate: YearMonthModel) ->
                val endDate = YearMonthModel.parse(text)
                // Same rule from the end field: an end before the start is rejected, and
                // endDateSubject keeps its previous value.
                if (endDate.isSet && startDate.isSet && endDate < startDate) {
                    update { copy(dateError = "Your end date can't be earlier than your start date") }
                } else {
                    update { copy(dateError = null) }
                    endDateSubject.onNext(endDate)
                }
            }
            .subscribe()

        // The dialog opens on the current subject value. The picked month and year are written to
        // the field in client format, not to the subject directly.
        startDateClicks.withLatestFrom(startDateSubject) { _, date -> date }
            .doOnNext { startDate ->
                showDateDialog(startDate, today.year) { _, year, month ->
                    this@onDatesChanges.setStartDate(YearMonthModel.from(month, year).clientFormat())
                }
            }
            .subscribe()

        endDateClicks.withLatestFrom(endDateSubject) { _, date -> date }
            .doOnNext { endDate ->
                showDateDialog(endDate, today.year + 1) { _, year, month ->
                    this@onDatesChanges.setEndDate(YearMonthModel.from(month, year).clientFormat())
                }
            }
            .subscribe()
    }

    /**
     * combineLatest emits only after all four fields have emitted at least once. Any blank field
     * then turns save off.
     */
    internal fun ExperienceUi.onValidate() {
        Observables.combineLatest(
            titleTextChanges.map { it.isNotBlank() },
            companyTextChanges.map { it.isNotBlank() },
            startDateTextChanges.map { it.isNotBlank() },
            endDateTextChanges.map { it.isNotBlank() }
        ) { isTitleFilled, isCompanyFilled, isStartDateFilled, isEndDateFilled ->
            isTitleFilled && isCompanyFilled && isStartDateFilled && isEndDateFilled
        }
            .doOnNext(::updateSaveEnabled)
            .subscribe()
    }

    internal fun save(
        profile: Profile,
        index: Int,
        job: JobHistory,
    ) {
        // The list is rebuilt as what dropAt(index) returns followed by the job. Both precisions
        // on the job are forced to YEAR_MONTH before the update is sent.
        disposables += contactManager.updateProfile(
            profile.copy(
                jobHistories = profile.jobHistories
                    .dropAt(index) +
                        job.copy(
                            startDatePrecision = DatePrecision.YEAR_MONTH,
                            endDatePrecision = DatePrecision.YEAR_MONTH
                        )
            )
        ).doOnEach(::resetStateOnSave)
            .doOnEach(::recordProfileUpdate)
            .subscribeBy(onNext = ::onSaved, onError = {})// navigate back
    }

    /**
     * doOnEach runs on next, error and complete. Each of these replaces the state with a fresh
     * State, which also clears loading.
     */
    private fun resetStateOnSave(n: Notification<Profile>) = update {
        State()
    }

    /**
     * Runs on every notification of the update, not only on success.
     */
    private fun recordProfileUpdate(it: Notification<Profile>) {
        qualificationGradeStatusManager.recordProfileUpdateEvent()
    }

    /**
     * Runs only on onNext. On error nothing navigates, so the screen stays open.
     */
    private fun onSaved(p: Profile) {
        navigator.close()
    }

    internal fun delete(
        profile: Profile,
        index: Int,
    ) {
        // Sends the profile without the entry at index. No job is appended.
        disposables += contactManager.updateProfile(
            profile.copy(
                jobHistories = profile.jobHistories
                    .dropAt(index)
            )
        ).doOnEach(::resetStateOnDelete)
            .subscribeBy(onNext = ::onDeleted, onError = {}) // navigate back
    }

    /**
     * Resets to a fresh State on success or error, which also clears loading.
     */
    private fun resetStateOnDelete(n: Notification<Profile>) = update { State() }
    /**
     * Closes the screen only when the update emits a profile.
     */
    private fun onDeleted(p: Profile) {
        navigator.close()
    }

    /**
     * Fed by onValidate and overrides the initial edit-mode value once all fields have emitted.
     */
    private fun updateSaveEnabled(enabled: Boolean) =
        update { copy(enabledSaveButton = enabled) }
}
