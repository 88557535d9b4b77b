/*
 * Drives the screen for editing one job history entry of a parsed profile, in wizard preview, edit
 * or create mode. The current state lives in three BehaviorSubjects: the profile, the index of the
 * entry shown, and a working copy of that entry (`jobSubject`). UI streams read the working copy
 * through `withLatestFrom`, publish an updated copy, and report each edited field for tracking.
 * Saving or skipping writes the working copy back into the profile, and `advanceAfterSave` then
 * picks the next screen for the mode. `bindView` must run before anything works; it subscribes the
 * index stream early so that `jobSubject` holds an entry before the text and click streams need
 * it.
 */
package com.valsatix.android.features.parseprofile.viewmodel.experience

import android.content.Intent
import com.valsatix.android.R
import com.valsatix.android.app.core.mvi.BaseViewModel
import com.valsatix.android.features.common.Navigator
import com.valsatix.android.features.parseprofile.model.EditingProfile.Companion.job
import com.valsatix.android.features.parseprofile.model.ProfileViewMode
import com.valsatix.android.features.parseprofile.model.ProfileViewMode.PREVIEW
import com.valsatix.android.features.parseprofile.model.ViewIndex
import com.valsatix.android.features.parseprofile.model.ViewIndex.Companion.backward
import com.valsatix.android.features.parseprofile.model.ViewIndex.Companion.forward
import com.valsatix.android.features.parseprofile.model.ViewIndex.Companion.starting
import com.valsatix.android.features.parseprofile.model.propertyChanged
import com.valsatix.android.features.parseprofile.viewmodel.education.IndexTitle
import com.valsatix.android.features.parseprofile.viewmodel.experience.ProfileExperienceState.CompanyError
import com.valsatix.android.features.parseprofile.viewmodel.experience.ProfileExperienceState.Data
import com.valsatix.android.features.parseprofile.viewmodel.experience.ProfileExperienceState.DateError
import com.valsatix.android.features.parseprofile.viewmodel.experience.ProfileExperienceState.DialogEndDate
import com.valsatix.android.features.parseprofile.viewmodel.experience.ProfileExperienceState.DialogStartDate
import com.valsatix.android.features.parseprofile.viewmodel.experience.ProfileExperienceState.EndDateEnable
import com.valsatix.android.features.parseprofile.viewmodel.experience.ProfileExperienceState.EndDateError
import com.valsatix.android.features.parseprofile.viewmodel.experience.ProfileExperienceState.Loading
import com.valsatix.android.features.parseprofile.viewmodel.experience.ProfileExperienceState.SaveEnabled
import com.valsatix.android.features.parseprofile.viewmodel.experience.ProfileExperienceState.ShowDelete
import com.valsatix.android.features.parseprofile.viewmodel.experience.ProfileExperienceState.StartDateError
import com.valsatix.android.features.parseprofile.viewmodel.experience.ProfileExperienceState.TitleError
import com.valsatix.android.features.profile.update
import com.valsatix.android.pojos.DatePrecision.YEAR_MONTH
import com.valsatix.android.pojos.JobHistory
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.YearMonthModel
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.parseprofile.ParseWizard
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTime
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode.NONE
import kotlin.reflect.KProperty1

class ProfileExperienceViewModel @AssistedInject constructor(
    @Assisted intent: Intent,
    @Assisted private val navigator: Navigator,
    private val tracker: ZrTracker,
) : BaseViewModel<ProfileExperienceUi, ProfileExperienceState>(Loading()) {

    /**
     * Links each editable field to its `JobHistory` property. `bindView` uses this link to ask
     * `propertyChanged` whether a reported value differs from the working copy before tracking it.
     */
    enum class Field(
        internal val property: KProperty1<JobHistory, Any?>,
    ) {
        TITLE(JobHistory::position),
        COMPANY(JobHistory::employer),
        DESCRIPTION(JobHistory::description),
        START_DATE(JobHistory::startDate),
        END_DATE(JobHistory::endDate),
        CURRENT(JobHistory::current),
    }

    /**
     * Publishes the updated profile, then routes by mode. The profile is pushed before any index
     * change so that `observeIndexChanges`, which reads `profileSubject` through `withLatestFrom`,
     * pairs the new index with the updated list.
     */
    private fun advanceAfterSave(index: Int, profile: Profile) {
        profileSubject.onNext(profile)

        when (mode) {
            ProfileViewMode.PREVIEW -> {
                // With three entries, saving index 1 moves forward to index 2. Saving index 2
                // fails the check (2 < 2), so the wizard moves on to education.
                if (index < profile.jobHistories.size - 1) indexSubject.onNext(forward(index + 1))
                else {
                    navigator.goToParseProfileEducation(profile)
                    navigator.close()
                }
            }
            ProfileViewMode.EDIT -> navigator.finish(job(profile, ProfileViewMode.EDIT, index))
            // In CREATE mode `save` appended the new entry, so the last position (size - 1) is the
            // entry's index.
            ProfileViewMode.CREATE -> navigator.finish(job(profile, ProfileViewMode.CREATE, profile.jobHistories.size - 1))
            else -> {}
        }
    }

    /**
     * Save combines the latest profile, index and working copy at the moment of the click. Nothing
     * is saved until `jobSubject` has emitted, because `withLatestFrom` drops clicks that arrive
     * earlier.
     */
    internal fun ProfileExperienceUi.observeClicks() {
        saveButtonClicks
            .withLatestFrom(
                profileSubject,
                indexSubject, jobSubject,
                { _, profile, index, job -> Triple(profile, index, job) },
            )
            .doOnNext { hideKeyboard() }
            .doOnNext {
                // Wizard actions are tracked only in PREVIEW mode.
                if (mode == ProfileViewMode.PREVIEW) tracker.track(ParseWizard.WorkExperienceAction("continue"))
            }
            .doOnNext { (profile, index, job) -> save(profile, index.index, job) }
            .subscribe()

        skipMenuItemClicks
            .doOnNext {
                // Tracked before the profile and index are combined. Both subjects have default
                // values, so every skip click also reaches the dialog.
                if (mode == ProfileViewMode.PREVIEW) tracker.track(ParseWizard.WorkExperienceAction("skip"))
            }
            .withLatestFrom(
                profileSubject,
                indexSubject,
                Function3<Unit, Profile, ViewIndex, Unit?>
                { _, profile, index ->
                    showSkipDialog { without ->
                        tracker.track(ParseWizard.WorkExperienceSkipConfirmation(if (without) "delete" else "cancel"))
                        // Only the delete answer (`without` true) marks the entry skipped. Cancel
                        // is tracked and leaves the profile untouched.
                        if (without) skip(profile, index.index)
                    }
                }
            )
            .subscribe()
    }

    /**
     * Each date text is parsed and checked against the other date of the working copy, and the
     * result sets or clears `DateError`. The field change is reported in `doOnNext` and the
     * working copy is replaced in `doAfterNext`. That order lets tracking compare the new value
     * against the old copy.
     */
    internal fun ProfileExperienceUi.observeDates() {
        startDateTextChanges
            .withLatestFrom(jobSubject, BiFunction { text: String, job: JobHistory ->
                val model = YearMonthModel.parse(text)
                val endDate = job.endDate()
                // An error is raised only when both dates are set and the end comes before the
                // start. A blank or unset date clears the error.
                if (model.isSet() && endDate.isSet() && (endDate < model)) {
                    emit(DateError(R.string.parse_profile_date_error))
                } else {
                    emit(DateError(null))
                }

                job to model.serverFormat()
            })
            .doOnNext { (_, date) ->
                fieldChangesSubject.onNext(Field.START_DATE to date)
            }
            .doAfterNext { (job, date) -> jobSubject.onNext(job.copy(startDate = date)) }
            .subscribe()

        endDateTextChanges
            .withLatestFrom(jobSubject, BiFunction { text: String, job: JobHistory ->
                val model = YearMonthModel.parse(text)
                val startDate = job.startDate()
                if (model.isSet() && startDate.isSet() && (model < startDate)) {
                    emit(DateError(R.string.parse_profile_date_error))
                } else {
                    emit(DateError(null))
                }

                // The end date's stored form also depends on the entry's `current` flag.
                job to model.serverFormat(job.current)
            })
            .doOnNext { (_, date) ->
                fieldChangesSubject.onNext(Field.END_DATE to date)
            }
            .doAfterNext { (job, date) -> jobSubject.onNext(job.copy(endDate = date)) }
            .subscribe()

        // The end-date dialog allows one year beyond the current year, while the start-date dialog
        // stops at the current year. A picked date is only emitted as state here; `jobSubject` is
        // updated by the text-change streams.
        endDateClicks
            .withLatestFrom(jobSubject, BiFunction { _: Unit, job: JobHistory ->
                job.endDate() to job.current
            })
            .doOnNext { (model, current) ->
                showDateDialog(model, now.year + 1) { _, year, month ->
                    val m = YearMonthModel.from(month, year)
                    emit(DialogEndDate(m.clientFormat(current)))
                }
            }
            .subscribe()

        startDateClicks
            .withLatestFrom(jobSubject, BiFunction { _: Unit, job: JobHistory ->
                job.startDate()
            })
            .doOnNext { model ->
                showDateDialog(model, now.year) { _, year, month ->
                    val m = YearMonthModel.from(month, year)
                    emit(DialogStartDate(m.clientFormat()))
                }
            }
            .subscribe()
    }

    /**
     * Delete is available only in EDIT mode. `ShowDelete` is emitted once, when the view is bound.
     */
    internal fun ProfileExperienceUi.observeDeleteClicks() {
        if (mode == ProfileViewMode.EDIT) emit(ShowDelete)

        // Deleting reuses `skip`. The entry is marked skipped rather than removed, and EDIT mode
        // then finishes the screen.
        deleteClicks
            .filter { mode == ProfileViewMode.EDIT }
            .withLatestFrom(profileSubject, indexSubject) { _, profile, index -> profile to index }
            .doAfterNext { (profile, index) -> skip(profile, index.index) }
            .subscribe()
    }

    /**
     * Each index emission loads the matching entry into `jobSubject`. An index at or past the end
     * of the list is dropped.
     */
    internal fun ProfileExperienceUi.observeIndexChanges() {
        indexSubject
            .withLatestFrom(profileSubject) { index, profile -> index to profile }
            .filter { (index, profile) -> index.index < profile.jobHistories.size }
            .map { (index, profile) ->
                val job = if (mode == ProfileViewMode.CREATE) JobHistory()
                else profile.jobHistories[index.index]

                Triple(job, index, profile)
            }
            .doAfterNext { (job, index, profile) ->
                jobSubject.onNext(job)

                if (mode != ProfileViewMode.CREATE) {
                    emit(Data(job, index.direction, IndexTitle(index.index, profile.jobHistories.size)))
                }
            }
            .subscribe()

        // In PREVIEW mode, back steps to the previous entry and closes only from the first one.
        // The other modes close at once.
        backPresses
            .withLatestFrom(indexSubject, BiFunction { _: Unit, index: ViewIndex -> index })
            .doOnNext { index ->
                if (mode == ProfileViewMode.PREVIEW) {
                    if (index.index == 0) {
                        navigator.close()
                    } else {
                        indexSubject.onNext(backward(index.index - 1))
                    }
                } else {
                    navigator.close()
                }
            }
            .subscribe()
    }

    /**
     * A profile with no job histories skips this screen, except in CREATE mode. `profileSubject`
     * has a default value, so this check also runs at bind time on the profile from the intent.
     */
    internal fun observeProfile() {
        profileSubject.doAfterNext { profile ->
            if (mode != ProfileViewMode.CREATE && profile.jobHistories.isEmpty()) {
                navigator.goToParseProfileEducation(profile)
                navigator.close()
            }
        }.subscribe()
    }

    /**
     * Toggling the switch copies the flag into the working copy and re-emits the end date text
     * formatted for the new flag. The end date field is disabled while the job is current.
     */
    internal fun ProfileExperienceUi.observeSwitchedChanged() {
        currentSwitchCheckedChanges
            .subscribeOn(AndroidSchedulers.mainThread())
            .withLatestFrom(jobSubject, BiFunction { bool: Boolean, job: JobHistory ->
                job.copy(current = bool)
            })
            .doOnNext { fieldChangesSubject.onNext(Field.CURRENT to it.current) }
            .doOnNext {
                emit(DialogEndDate(it.endDate().clientFormat(it.current)))
                emit(EndDateEnable(!it.current))
            }
            .doAfterNext { jobSubject.onNext(it) }
            .subscribe()
    }

    /**
     * Each field change is reported before the working copy is replaced. This keeps tracking's
     * comparison against the previous value.
     */
    internal fun ProfileExperienceUi.observeTextChanges() {
        titleTextChanges
            .doOnNext { fieldChangesSubject.onNext(Field.TITLE to it) }
            .withLatestFrom(jobSubject, BiFunction { text: String, job: JobHistory ->
                jobSubject.onNext(job.copy(position = text))
            }).subscribe()

        companyTextChanges
            .doOnNext { fieldChangesSubject.onNext(Field.COMPANY to it) }
            .withLatestFrom(jobSubject, BiFunction { text: String, job: JobHistory ->
                jobSubject.onNext(job.copy(employer = text))
            }).subscribe()

        descriptionTextChanges
            .doOnNext { fieldChangesSubject.onNext(Field.DESCRIPTION to it) }
            .withLatestFrom(jobSubject, BiFunction { text: String, job: JobHistory ->
                jobSubject.onNext(job.copy(description = text))
            }).subscribe()
    }

    /**
     * `combineLatest` emits only after each of the four fields has produced text at least once.
     * From then on, each edit recomputes the save button state and every field error. Save is
     * enabled only when all four fields are non-blank.
     */
    internal fun ProfileExperienceUi.observeValidation() {
        Observable.combineLatest(
            titleTextChanges.map(String::isNotBlank),
            companyTextChanges.map(String::isNotBlank),
            startDateTextChanges.map(String::isNotBlank),
            endDateTextChanges.map(String::isNotBlank),
            Function4 { titleValid: Boolean,
                        companyValid: Boolean,
                        startDateValid: Boolean,
                        endDateValid: Boolean ->
                val validData = titleValid and companyValid and startDateValid and endDateValid

                emit(SaveEnabled(validData))
                emit(TitleError(if (titleValid) null else R.string.parse_profile_title_error))
                emit(CompanyError(if (companyValid) null else R.string.parse_profile_company_error))
                emit(StartDateError(if (startDateValid) null else R.string.parse_profile_start_date_error))
                emit(EndDateError(if (endDateValid) null else R.string.parse_profile_end_date_error))
            }
        ).subscribe()
    }

    /**
     * CREATE mode appends the working copy flagged as new. The other modes replace the entry at
     * `index`, set both date precisions to year-month and clear the skipped flag.
     */
    internal fun save(profile: Profile, index: Int, job: JobHistory) =
        if (mode == ProfileViewMode.CREATE) {
            advanceAfterSave(index, profile.copy(jobHistories = profile.jobHistories + job.copy(isNew = true)))
        } else {
            val jobHistories = profile.jobHistories.update(index, job.copy(
                startDatePrecision = YEAR_MONTH,
                endDatePrecision = YEAR_MONTH,
                skipped = false,
            ))
            advanceAfterSave(index, profile.copy(jobHistories = jobHistories))
        }

    /**
     * Marks the entry at `index` skipped, then advances exactly as a save would. An index outside
     * `jobHistories` throws.
     */
    internal fun skip(profile: Profile, index: Int) =
        profile.jobHistories[index].let {
            advanceAfterSave(
                index,
                profile.copy(jobHistories = profile.jobHistories.update(index, it.copy(skipped = true)))
            )
        }

    /**
     * Built from the intent on first access.
     */
    private val profileSubject: BehaviorSubject<Profile> by lazy(NONE) {
        BehaviorSubject.createDefault(intent.getParcelableExtra<Profile>("profile"))
    }

    private val indexSubject: BehaviorSubject<ViewIndex> by lazy(NONE) {
        // The starting index comes from the intent (0 if absent) and depends on `mode`, so `mode`
        // is resolved here as well.
        BehaviorSubject.createDefault(starting(intent.getIntExtra("profile_index", 0), mode))
    }

    private val mode: ProfileViewMode by lazy(NONE) {
        // Falls back to PREVIEW when the intent carries no mode.
        intent.getParcelableExtra("profile_mode") ?: PREVIEW
    }

    /**
     * Has no initial value. Every stream that reads it through `withLatestFrom` ignores events
     * until `observeIndexChanges` loads an entry.
     */
    private val jobSubject: BehaviorSubject<JobHistory> = BehaviorSubject.create()
    private val fieldChangesSubject: BehaviorSubject<Pair<Field, Any?>> = BehaviorSubject.create()
    /**
     * Captured once at construction. The date dialogs' year limits do not move while the screen
     * stays open.
     */
    private val now: DateTime = DateTime()

    override fun bindView(view: ProfileExperienceUi) {
        super.bindView(view)
        observeProfile()
        // Subscribing to the index BehaviorSubject replays its current value at once. The working
        // copy is therefore set before the observers below subscribe.
        view.observeIndexChanges()
        view.observeTextChanges()
        view.observeClicks()
        view.observeSwitchedChanged()
        view.observeDates()
        view.observeValidation()
        view.observeDeleteClicks()
        // Repeats of the same field and value pair are dropped. `throttleFirst` then keeps only
        // the first report in each two-second window, even if later reports in that window are for
        // other fields. A report is tracked only if its value differs from the working copy, which
        // still holds the previous value at this point.
        fieldChangesSubject
            .distinctUntilChanged()
            .throttleFirst(2, TimeUnit.SECONDS)
            .withLatestFrom(
                jobSubject,
                BiFunction<Pair<Field, Any?>, JobHistory, Unit> { (field, new), job ->
                    if (job.propertyChanged(field.property, new)) {
                        // A change of the "current" switch is reported as an end date change
                        tracker.track(ParseWizard.WorkExperienceFieldChange(
                            if (field == Field.CURRENT) Field.END_DATE.name.lowercase() else field.name.lowercase(),
                            if (mode == ProfileViewMode.PREVIEW) "wizard_flow" else "summary_screen",
                        ))
                    }
                }
            )
            .subscribe()
    }
}
