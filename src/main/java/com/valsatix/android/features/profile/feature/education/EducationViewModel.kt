/*
 * Drives the screen that adds, edits or deletes one education entry of the user's profile. The
 * profile is read once, and an entry is picked by the intent's selected index or started blank.
 * The entry being edited lives in schoolHistorySubject, and the field, degree, date and switch
 * streams each push a modified copy into it. Save and delete clicks combine the latest profile,
 * index and entry, set loading and call updateProfile. Any result resets the state, and only
 * success closes the screen. Most streams use withLatestFrom on the subjects, so events that
 * arrive before the profile has loaded are dropped.
 */
package com.valsatix.android.features.profile.feature.education

import android.content.Intent
import com.valsatix.android.app.core.mvi.BaseViewModel
import com.valsatix.android.features.common.Navigator
import com.valsatix.android.features.profile.dropAt
import com.valsatix.android.features.profile.isValidIndex
import com.valsatix.android.features.profile.autocomplete.AutoCompleteResource
import com.valsatix.android.features.qualificationgrades.QualificationGradeStatusManager
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.SchoolHistory
import com.valsatix.android.pojos.YearMonthModel
import com.valsatix.android.repository.manager.ContactResource
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.profile.EditEducationDeleteEvent
import com.valsatix.android.tracking.events.profile.EditEducationSaveEvent
import com.valsatix.android.tracking.events.profile.ProfileAddEducationEndEvent
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTime

/**
 * The intent and navigator are supplied per screen through assisted injection, and the remaining
 * dependencies come from the graph.
 */
class EducationViewModel @AssistedInject constructor(
    @Assisted      intent: Intent,
    @Assisted      private val navigator: Navigator,
                   private val contactResource: ContactResource,
                   private val autoCompleteResource: AutoCompleteResource,
                   private val tracker: ZrTracker,
                   private val qualificationGradeStatusManager: QualificationGradeStatusManager
) : BaseViewModel<EducationUi, State>(State()) {

    /**
     * Holds the entry being edited, and each edit replaces it with a copy, so its latest value is
     * what save sends.
     */
    private val schoolHistorySubject = BehaviorSubject.create<SchoolHistory>()
    private val profileSubject       = BehaviorSubject.create<Profile>()
    /**
     * Missing extra gives -1, which means a new entry; this emits its single value on each
     * subscription.
     */
    private val selectedIndex        = Observable.just(intent).map { it.getIntExtra("selected_index", -1) }
    private val startDateSubject     = BehaviorSubject.create<YearMonthModel>()
    private val endDateSubject       = BehaviorSubject.create<YearMonthModel>()
    /**
     * Captured once at construction; its year caps the year dialogs.
     */
    private val today                = DateTime()

    internal fun EducationUi.subscribeDeleteClick() {
        // Deletion uses the profile as first loaded and the selected index; the edits made on
        // screen are ignored.
        deleteButtonClicks
            .withLatestFrom(profileSubject, selectedIndex) { _: Unit, profile: Profile, index: Int -> profile to index }
            .doOnNext { (_, _) -> tracker.track(EditEducationDeleteEvent()) }
            .doOnNext { update { copy(loading = true) } }
            .doOnNext { (profile: Profile, index: Int) -> delete(profile, index) }
            .subscribe()
    }

    internal fun EducationUi.subscribeSaveClick() {
        // The order is loading, keyboard, save event, then save; the add-end event for index -1
        // fires right after save is started, before its result arrives.
        saveButtonClicks
            .withLatestFrom(profileSubject, selectedIndex, schoolHistorySubject) { _: Unit, profile: Profile, index: Int, school: SchoolHistory -> Triple(profile, index, school) }
            .doOnNext { update { copy(loading = true) } }
            .doOnNext { hideKeyboard() }
            .doOnNext { tracker.track(EditEducationSaveEvent()) }
            .doOnNext { (profile: Profile, index: Int, school: SchoolHistory) -> save(profile, index, school) }
            .doOnNext { (_, index: Int, _) -> if (index == -1) tracker.track(ProfileAddEducationEndEvent()) }
            .subscribe()
    }

    /**
     * Only the first profile emission is used, so later profile updates don't overwrite edits in
     * progress. An index of -1 or one outside schoolHistories starts a new, empty SchoolHistory.
     * showDeleteButton is true for any index other than -1.
     */
    internal fun EducationUi.subscribeProfile() {
        // Seeding the start and end date subjects gives date validation and the year dialogs a
        // current value.
        disposables += contactResource.getProfile()
            .take(1)
            .doOnNext { profileSubject.onNext(it) }
            .withLatestFrom(selectedIndex, BiFunction { profile: Profile, index: Int -> profile to index })
            .doOnNext { (_, index) -> update { copy(showDeleteButton = index != -1) } }
            .map { (profile: Profile, index: Int) ->
                if (index.isValidIndex(profile.schoolHistories)) profile.schoolHistories[index]
                else SchoolHistory()
            }
            .doOnNext { schoolHistorySubject.onNext(it) }
            .doOnNext { setModel(it) }
            .doOnNext { startDateSubject.onNext(YearMonthModel.parse(it.startDate)) }
            .doOnNext { endDateSubject.onNext(YearMonthModel.parse(it.endDate)) }
            .subscribe()
    }

    internal fun EducationUi.subscribeFiledChanges() {
        // Each text change copies the latest entry with one field replaced.
        schoolTextChanges.withLatestFrom(schoolHistorySubject, { text: String, old: SchoolHistory ->
            schoolHistorySubject.onNext(old.copy(school = text))
        }).subscribe()

        studyTextChanges.withLatestFrom(schoolHistorySubject, { text: String, old: SchoolHistory ->
            schoolHistorySubject.onNext(old.copy(major = text))
        }).subscribe()

        descriptionTextChanges.withLatestFrom(schoolHistorySubject, { text: String, old: SchoolHistory ->
            schoolHistorySubject.onNext(old.copy(description = text))
        }).subscribe()
    }

    internal fun EducationUi.subscribeDegreeTextChanges() {
        // Degree types are fetched again for every change.
        degreeTextChanges.withLatestFrom(schoolHistorySubject, { text: String, old: SchoolHistory ->
            val match = autoCompleteResource.getDegreeTypes().find {
                // Exact, case-sensitive match on name: text equal to a known degree name takes
                // that degree's name and type.
                it.name.equals(text)
            }

            if (match != null)
                schoolHistorySubject.onNext(old.copy(name = match.name, type = match.type))
            else {
                // Free text keeps the typed name and marks the type as "unknown".
                schoolHistorySubject.onNext(old.copy(name = text, type = "unknown"))
            }
        }).subscribe()
    }

    internal fun EducationUi.subscribeDateTextChanges() {
        // A new start is rejected only when both dates are set and the end is earlier, e.g. end
        // 2015 and typed start 2018 shows the error.
        startDateTextChanges.withLatestFrom(endDateSubject, { text: String, end: YearMonthModel ->
            val start = YearMonthModel.parse(text)
            when {
                start.isSet() &&
                end.isSet() &&
                end < start -> {
                    // The rejected start is not pushed, so the entry keeps its previous start
                    // date.
                    update { copy(dateError = "Your end date can't be earlier than your start date") }
                }

                else -> {
                    update { copy(dateError = null) }
                    startDateSubject.onNext(start)
                }
            }
        }).subscribe()

        endDateTextChanges.withLatestFrom(startDateSubject, { text: String, start: YearMonthModel ->
            val end = YearMonthModel.parse(text)
            when {
                // When either date is unset, the end is accepted and any error is cleared.
                end.isSet() && start.isSet() -> {
                    when {
                        // An end earlier than the start shows the error and is not pushed into
                        // endDateSubject.
                        end < start -> { update { copy(dateError = "Your end date can't be earlier than your start date") } }
                        else -> {
                            update { copy(dateError = null) }
                            endDateSubject.onNext(end)
                        }
                    }
                }

                else -> {
                    update { copy(dateError = null) }
                    endDateSubject.onNext(end)
                }
            }
        }).subscribe()

        // Accepted dates reach the entry only through these two streams, stored in server format.
        startDateSubject.withLatestFrom(schoolHistorySubject, { start: YearMonthModel, old: SchoolHistory ->
            schoolHistorySubject.onNext(old.copy(startDate = start.serverFormat()))
        }).subscribe()

        endDateSubject.withLatestFrom(schoolHistorySubject, { end: YearMonthModel, old: SchoolHistory ->
            schoolHistorySubject.onNext(old.copy(endDate = end.serverFormat()))
        }).subscribe()
    }

    internal fun EducationUi.subscribeDateClicks() {
        // The end year may go up to next year; the picked year becomes month 1 of that year in
        // year-only client format.
        onEndDateClicks.withLatestFrom(endDateSubject, { _, current: YearMonthModel ->
            showYearDialog(current.year, today.year + 1, { _, year: Int ->
                setEndDate(YearMonthModel.from(1, year).clientFormat(yearOnly = true))
            })
        }).subscribe()

        // The start year is capped at the current year.
        startDateClicks.withLatestFrom(startDateSubject, { _, current: YearMonthModel ->
             showYearDialog(current.year, today.year, { _, year: Int ->
                 setStartDate(YearMonthModel.from(1, year).clientFormat(yearOnly = true))
             })
        }).subscribe()
    }

    internal fun EducationUi.subscribeSwitchedChanged() {
        // Toggling current marks the entry and disables the end date field while it is on.
        currentSwitchCheckedChanges.withLatestFrom(schoolHistorySubject) { currentSwitch: Boolean, old: SchoolHistory ->
            currentSwitch to old
        }.doOnNext { (currentSwitch, old) ->
            schoolHistorySubject.onNext(
                old.copy(current = currentSwitch)
            )
        }.doOnNext { (currentSwitch, old) ->
            val end = YearMonthModel.parse(old.endDate)
            // Re-emits the entry's stored end date; `old` is the entry from before the current
            // flag was copied in.
            endDateSubject.onNext(end)
            // The end field text is formatted with the switch value, so it can differ while the
            // entry is current.
            setEndDate(end.clientFormat(currentSwitch))
        }.doOnNext { (currentSwitch, _) ->
            update { copy(enableEndDate = !currentSwitch) }
        }.subscribe()
    }

    internal fun EducationUi.subscribeValidator() {
        // Save is enabled only when both school and degree text are non-blank.
        val school = schoolTextChanges.map { it.isNotBlank() }
        val degree = degreeTextChanges.map { it.isNotBlank() }

        // combineLatest waits until both streams have emitted, so until then enableSaveButton
        // keeps its State default.
        Observables.combineLatest(school, degree) { froString, theSecond -> froString && theSecond }
            .doOnNext { update { copy(enableSaveButton = it) } }
            .subscribe()
    }

    internal fun save(profile: Profile, index: Int, school: SchoolHistory) {
        // doOnEach runs on success and error alike, so loading is cleared and the grade status
        // update is recorded in both cases.
        disposables += contactResource.updateProfile(profile.update(index, school))
            .doOnEach { resetAfterSave(it) }
            .doOnEach { qualificationGradeStatusManager.recordProfileUpdateEvent() }
            .subscribe({ closeAfterSave(it) }, { })
    }

    private fun closeAfterSave(profile: Profile) {
        navigator.close()
    }

    private fun resetAfterSave(notification: Notification<Profile>) {
        // This replaces the whole state with a fresh State, so any dateError, showDeleteButton,
        // enableSaveButton and enableEndDate values are reset to their defaults as well.
        update { State(loading = false) }
    }

    internal fun delete(profile: Profile, index: Int) {
        // Sends the profile with schoolHistories passed through dropAt(index).
        disposables += contactResource.updateProfile(profile.copy(schoolHistories = profile.schoolHistories.dropAt(index)))
            .doOnEach { resetAfterDelete(it) }
            .subscribe({ closeAfterDelete(it) }, { })
    }

    private fun closeAfterDelete(profile: Profile) {
        navigator.close()
    }

    private fun resetAfterDelete(notification: Notification<Profile>) {
        update { State(loading = false) }
    }

    override fun bindView(view: EducationUi) {
        super.bindView(view)
        // The degree names given to autocomplete are the same list that subscribeDegreeTextChanges
        // matches against.
        view.setDegreeAutoComplete(autoCompleteResource.getDegreeTypes().map { it.name })

        // This starts the one-time profile load that fills profileSubject, schoolHistorySubject
        // and the date subjects, which the other streams read.
        view.subscribeProfile()
        view.subscribeDeleteClick()
        view.subscribeSaveClick()
        view.subscribeDegreeTextChanges()
        view.subscribeDateTextChanges()
        view.subscribeDateClicks()
        view.subscribeSwitchedChanged()
        view.subscribeValidator()
        view.subscribeFiledChanges()
    }
}
