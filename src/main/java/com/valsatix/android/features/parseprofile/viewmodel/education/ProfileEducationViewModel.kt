/*
 * Drives a screen that edits one school-history entry of a `Profile` taken from the launching
 * Intent, in one of three modes. Behavior subjects hold the profile, the current position and a
 * working copy of the entry. UI streams copy each edit into that working copy. Save, skip and
 * delete write the copy back into the profile's list and then either move to the next entry or
 * leave through the navigator. `bindView` wires every stream, so nothing reacts until it has run.
 */
package com.valsatix.android.features.parseprofile.viewmodel.education

import android.content.Intent
import com.valsatix.android.R
import com.valsatix.android.app.core.mvi.BaseViewModel
import com.valsatix.android.features.common.Navigator
import com.valsatix.android.features.parseprofile.model.EditingProfile
import com.valsatix.android.features.parseprofile.model.ProfileViewMode
import com.valsatix.android.features.parseprofile.model.ProfileViewMode.CREATE
import com.valsatix.android.features.parseprofile.model.ProfileViewMode.EDIT
import com.valsatix.android.features.parseprofile.model.ProfileViewMode.PREVIEW
import com.valsatix.android.features.parseprofile.model.ViewIndex
import com.valsatix.android.features.parseprofile.model.propertyChanged
import com.valsatix.android.features.parseprofile.viewmodel.education.ProfileEducationState.Data
import com.valsatix.android.features.parseprofile.viewmodel.education.ProfileEducationState.DateError
import com.valsatix.android.features.parseprofile.viewmodel.education.ProfileEducationState.DegreeAutocomplete
import com.valsatix.android.features.parseprofile.viewmodel.education.ProfileEducationState.DegreeError
import com.valsatix.android.features.parseprofile.viewmodel.education.ProfileEducationState.DialogEndDate
import com.valsatix.android.features.parseprofile.viewmodel.education.ProfileEducationState.DialogStartDate
import com.valsatix.android.features.parseprofile.viewmodel.education.ProfileEducationState.EndDateEnable
import com.valsatix.android.features.parseprofile.viewmodel.education.ProfileEducationState.Loading
import com.valsatix.android.features.parseprofile.viewmodel.education.ProfileEducationState.SaveEnabled
import com.valsatix.android.features.parseprofile.viewmodel.education.ProfileEducationState.SchoolError
import com.valsatix.android.features.parseprofile.viewmodel.education.ProfileEducationState.ShowDelete
import com.valsatix.android.features.parseprofile.viewmodel.education.ProfileEducationViewModel.Field.DEGREE
import com.valsatix.android.features.parseprofile.viewmodel.education.ProfileEducationViewModel.Field.DESCRIPTION
import com.valsatix.android.features.parseprofile.viewmodel.education.ProfileEducationViewModel.Field.END_DATE
import com.valsatix.android.features.parseprofile.viewmodel.education.ProfileEducationViewModel.Field.FIELD_STUDY
import com.valsatix.android.features.parseprofile.viewmodel.education.ProfileEducationViewModel.Field.SCHOOL_NAME
import com.valsatix.android.features.parseprofile.viewmodel.education.ProfileEducationViewModel.Field.START_DATE
import com.valsatix.android.features.profile.autocomplete.AutoCompleteResource
import com.valsatix.android.features.profile.update
import com.valsatix.android.pojos.DatePrecision.YEAR
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.SchoolHistory
import com.valsatix.android.pojos.YearMonthModel
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.parseprofile.ParseWizard.EducationAction
import com.valsatix.android.tracking.events.parseprofile.ParseWizard.EducationFieldChange
import com.valsatix.android.tracking.events.parseprofile.ParseWizard.EducationSkipConfirmation
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.reflect.KProperty1
import org.joda.time.DateTime

class ProfileEducationViewModel @AssistedInject constructor(
    @Assisted intent: Intent,
    @Assisted private val navigator: Navigator,
    private val autoCompleteResource: AutoCompleteResource,
    private val tracker: ZrTracker
) : BaseViewModel<ProfileEducationUi, ProfileEducationState>(Loading()) {

    /**
     * Pairs each tracked form field with its `SchoolHistory` property. This lets the field-change
     * stream ask `propertyChanged` whether a new value differs from the working entry. The
     * lowercased enum name becomes the tracked field name.
     */
    enum class Field(internal val property: KProperty1<SchoolHistory, Any?>) {
        SCHOOL_NAME(SchoolHistory::school),
        DEGREE(SchoolHistory::name),
        FIELD_STUDY(SchoolHistory::major),
        DESCRIPTION(SchoolHistory::description),
        START_DATE(SchoolHistory::startDate),
        END_DATE(SchoolHistory::endDate)
    }

    /**
     * Holds the latest profile, seeded from the Intent on first access. `navigateAfterSave`
     * replaces it on each save, skip or delete, so later `withLatestFrom` reads see the updated
     * list. The lazy delegates use `NONE`, which assumes a single thread.
     */
    private val profileSubject: BehaviorSubject<Profile> by lazy(LazyThreadSafetyMode.NONE) {
        BehaviorSubject.createDefault(intent.getParcelableExtra<Profile>("profile"))
    }
    /**
     * Falls back to `PREVIEW` when the Intent carries no mode.
     */
    private val mode: ProfileViewMode by lazy(LazyThreadSafetyMode.NONE) { intent.getParcelableExtra("profile_mode") ?: ProfileViewMode.PREVIEW }
    /**
     * Reads `mode` while building the starting index, so the mode is resolved first. A missing
     * index extra means position 0.
     */
    private val indexSubject by lazy(LazyThreadSafetyMode.NONE) {
        val int = intent.getIntExtra("profile_index", 0)
        BehaviorSubject.createDefault(ViewIndex.starting(int, mode))
    }
    /**
     * Working copy of the entry being edited. It has no default, so every
     * `withLatestFrom(schoolSubject)` drops events until `observeIndexChanges` pushes the first
     * entry.
     */
    private val schoolSubject = BehaviorSubject.create<SchoolHistory>()
    /**
     * Hold the last accepted start and end dates. Text that fails the order check never reaches
     * them.
     */
    private val startDateSubject = BehaviorSubject.create<YearMonthModel>()
    private val endDateSubject = BehaviorSubject.create<YearMonthModel>()
    /**
     * Latest (field, value) pair, used only for change tracking in `bindView`.
     */
    private val fieldChangesSubject = BehaviorSubject.create<Pair<Field, Any?>>()
    /**
     * Captured once at construction. Both year dialogs take their upper bound from this year.
     */
    private val now = DateTime()

    /**
     * Publishes the new profile before navigating, so streams still running see the new list.
     */
    private fun navigateAfterSave(index: Int, profile: Profile) {
        profileSubject.onNext(profile)
        when (mode) {
            ProfileViewMode.EDIT -> navigator.finish(EditingProfile.school(profile, EDIT, index))

            // Points at the just-appended entry. For example, two existing entries become three
            // after appending, so the index is 2.
            ProfileViewMode.CREATE -> navigator.finish(EditingProfile.school(profile, CREATE, profile.schoolHistories.size - 1))

            // In the wizard, steps forward while entries remain. With 3 entries, index 1 advances
            // to 2, while index 2 opens the review screen and closes this one.
            ProfileViewMode.PREVIEW -> if (index < profile.schoolHistories.size - 1) {
                indexSubject.onNext(ViewIndex.forward(index + 1))
            } else {
                navigator.goToParseProfileReview(profile)
                navigator.close()
            }

            else -> Unit
        }
    }

    /**
     * In `PREVIEW`, Back walks to the previous entry and only closes at the first one. Other modes
     * close straight away.
     */
    private fun handleBackPress(index: ViewIndex) {
        when {
            mode == ProfileViewMode.PREVIEW && index.index == 0 -> navigator.close()

            mode == ProfileViewMode.PREVIEW -> indexSubject.onNext(ViewIndex.backward(index.index - 1))

            else -> navigator.close()
        }
    }

    internal fun observeDateClicks(ui: ProfileEducationUi) {
        // Needs both an end date and a working entry; until both exist, clicks are dropped. The
        // end year may run one past the current year, while start dates stop at the current year.
        ui.endDateClicks
            .withLatestFrom(endDateSubject, schoolSubject) { _, model, schoolHistory -> model to schoolHistory.current }
            .doOnNext { (model, isCurrent) ->
                val currentYear = now.year + 1
                // The chosen value is used directly as the year, with January as the month. The
                // entry's `current` flag goes into the formatting.
                ui.showYearDialog(model.year, currentYear) { _, which ->
                    emit(DialogEndDate(YearMonthModel.from(month = 1, year = which).clientFormat(isCurrent, true)))
                }
            }.subscribe()

        ui.startDateClicks
            .withLatestFrom(startDateSubject) { _, model ->
                val currentYear = now.year
                ui.showYearDialog(model.year, currentYear) { _, which ->
                    emit(DialogStartDate(YearMonthModel.from(month = 1, year = which).clientFormat(yearOnly = true)))
                }
            }.subscribe()
    }

    /**
     * A start date is rejected only when both dates are set and the end precedes the start. For
     * example, start 2020 with end 2018 shows the error and keeps the previous start. Clearing
     * either date always passes.
     */
    internal fun observeDateTextChanges(ui: ProfileEducationUi) {
        ui.startDateTextChanges
            .withLatestFrom(endDateSubject) { s, endDate ->
                val startDate = YearMonthModel.parse(s)
                if (startDate.isSet && endDate.isSet && endDate < startDate) {
                    emit(DateError(R.string.parse_profile_date_error))
                } else {
                    emit(DateError(null))
                    startDateSubject.onNext(startDate)
                }
            }
            .subscribe()

        // The raw end text is reported for tracking before validation. The server-format value is
        // reported again once accepted.
        ui.endDateTextChanges
            .doOnNext { fieldChangesSubject.onNext(END_DATE to it) }
            .withLatestFrom(startDateSubject) { s, startDate ->
                val endDate = YearMonthModel.parse(s)
                if (endDate.isSet && startDate.isSet && endDate < startDate) {
                    emit(DateError(R.string.parse_profile_date_error))
                } else {
                    emit(DateError(null))
                    endDateSubject.onNext(endDate)
                }
            }
            .subscribe()

        // Each accepted start date is converted to server format, reported and copied into the
        // working entry. `doAfterNext` pushes the copy only after the combiner has finished
        // reading the old one.
        startDateSubject.withLatestFrom(schoolSubject) { startDate, schoolHistory ->
            val serverFormat = startDate.serverFormat()
            fieldChangesSubject.onNext(START_DATE to serverFormat)
            schoolHistory.copy(startDate = serverFormat)
        }.doAfterNext { schoolSubject.onNext(it) }.subscribe()

        endDateSubject.withLatestFrom(schoolSubject) { endDate, schoolHistory ->
            val serverFormat = endDate.serverFormat(schoolHistory.current)
            fieldChangesSubject.onNext(END_DATE to serverFormat)
            schoolHistory.copy(endDate = serverFormat)
        }.doAfterNext { schoolSubject.onNext(it) }.subscribe()
    }

    /**
     * A name that exactly matches an autocomplete entry takes that entry's type. Any other text is
     * kept as typed, with type "unknown". The comparison is case-sensitive.
     */
    internal fun observeDegreeTextChanges(ui: ProfileEducationUi) {
        ui.degreeTextChanges
            .doOnNext { fieldChangesSubject.onNext(DEGREE to it) }
            .withLatestFrom(schoolSubject) { name, schoolHistory ->
                val degreeType = autoCompleteResource.degreeTypes.find { it.name == name }
                if (degreeType != null) {
                    schoolSubject.onNext(schoolHistory.copy(name = degreeType.name, type = degreeType.type))
                } else {
                    schoolSubject.onNext(schoolHistory.copy(name = name, type = "unknown"))
                }
            }
            .subscribe()
    }

    /**
     * Delete exists only in `EDIT`. It reuses `skip`, so the entry is marked skipped rather than
     * removed from the list.
     */
    internal fun observeDeleteClicks(ui: ProfileEducationUi) {
        if (mode == EDIT) {
            emit(ShowDelete)
        }

        ui.deleteClicks.filter { mode == EDIT }
            .withLatestFrom(profileSubject, indexSubject) { _, profile, index -> profile to index }
            .doAfterNext { (profile, index) -> skip(profile, index.index) }
            .subscribe()
    }

    /**
     * Loads the entry for each index change. `indexSubject` replays on subscribe, so the first
     * entry loads at once. Indices at or beyond the list size are dropped.
     */
    internal fun observeIndexChanges(ui: ProfileEducationUi) {
        indexSubject.withLatestFrom(profileSubject) { index, profile -> index to profile }
            .filter { (index, profile) -> index.index < profile.schoolHistories.size }
            .map { (index, profile) ->
                val schoolHistory = if (mode == CREATE) SchoolHistory() else profile.schoolHistories[index.index]
                Triple(schoolHistory, index, profile)
            }.doAfterNext { (schoolHistory, index, profile) ->
                schoolSubject.onNext(schoolHistory)
                if (mode != CREATE) {
                    // The title is built from the zero-based position and the total count.
                    emit(Data(schoolHistory, index.direction, IndexTitle(index.index, profile.schoolHistories.size)))
                }
            }
            .subscribe()

        ui.backPresses
            .withLatestFrom(indexSubject) { _, index -> index }
            .doOnNext { index -> handleBackPress(index) }
            .subscribe()
    }

    /**
     * The autocomplete list is emitted once, at subscription. Every profile emission, including
     * the initial one from the Intent, sends an empty list straight to review, except in `CREATE`.
     */
    internal fun observeProfile() {
        profileSubject.doOnSubscribe {
            emit(DegreeAutocomplete(autoCompleteResource.degreeTypes.map { it.name }))
        }.doAfterNext { profile ->
            if (mode != CREATE && profile.schoolHistories.isEmpty()) {
                navigator.goToParseProfileReview(profile)
                navigator.close()
            }
        }
            .subscribe()
    }

    /**
     * Saves the working entry against the latest profile and index. The "continue" event is
     * tracked only in the wizard.
     */
    internal fun observeSaveClick(ui: ProfileEducationUi) {
        ui.saveButtonClicks
            .withLatestFrom(profileSubject, indexSubject, schoolSubject) { _, profile, index, school -> Triple(profile, index, school) }
            .doOnNext { ui.hideKeyboard() }
            .doOnNext {
                if (mode == PREVIEW) {
                    tracker.track(EducationAction("continue"))
                }
            }
            .doOnNext { (profile, index, school) -> save(profile, index.index, school) }
            .subscribe()

        // Each confirmation choice is tracked in every mode, but only a confirmed dialog goes on
        // to skip the current entry.
        ui.skipMenuItemClicks
            .doOnNext {
                if (mode == PREVIEW) {
                    tracker.track(EducationAction("skip"))
                }
            }
            .flatMap { ui.showSkipDialog() }
            .doOnNext { tracker.track(EducationSkipConfirmation(if (it) "delete" else "cancel")) }
            .filter { it }
            .withLatestFrom(profileSubject, indexSubject) { _, profile, index -> profile to index }
            .doAfterNext { (profile, index) -> skip(profile, index.index) }
            .subscribe()
    }

    /**
     * Updates the `current` flag first. The end date pushed next then goes through the
     * server-format stream with the new flag.
     */
    internal fun observeSwitchedChanged(ui: ProfileEducationUi) {
        ui.currentSwitchCheckedChanges
            .subscribeOn(AndroidSchedulers.mainThread())
            .withLatestFrom(schoolSubject) { isCheck, schoolHistory -> isCheck to schoolHistory }
            .doOnNext { (isCheck, schoolHistory) -> schoolSubject.onNext(schoolHistory.copy(current = isCheck)) }
            .doOnNext { (isCheck, schoolHistory) ->
                val yearMonthModel = YearMonthModel.parse(schoolHistory.endDate)
                endDateSubject.onNext(yearMonthModel)
                emit(DialogEndDate(yearMonthModel.clientFormat(isCheck, true)))
            }
            .doAfterNext { (isCheck, _) -> emit(EndDateEnable(!isCheck)) }
            .subscribe()
    }

    /**
     * Each text field is reported for tracking and copied into the working entry.
     */
    internal fun observeTextChanges(ui: ProfileEducationUi) {
        ui.schoolTextChanges
            .doOnNext { fieldChangesSubject.onNext(SCHOOL_NAME to it) }
            .withLatestFrom(schoolSubject) { name, schoolHistory -> schoolSubject.onNext(schoolHistory.copy(school = name)) }.subscribe()

        ui.studyTextChanges
            .doOnNext { fieldChangesSubject.onNext(FIELD_STUDY to it) }
            .withLatestFrom(schoolSubject) { major, schoolHistory -> schoolSubject.onNext(schoolHistory.copy(major = major)) }.subscribe()

        ui.descriptionTextChanges
            .doOnNext { fieldChangesSubject.onNext(DESCRIPTION to it) }
            .withLatestFrom(schoolSubject) { description, schoolHistory -> schoolSubject.onNext(schoolHistory.copy(description = description)) }
            .subscribe()
    }

    /**
     * `combineLatest` emits nothing until both fields have produced text at least once. After
     * that, Save is enabled only when both the school and the degree are non-blank, and each blank
     * field shows its own error.
     */
    internal fun observeValidation(ui: ProfileEducationUi) {
        val schoolValidations = ui.schoolTextChanges.map { it.isNotBlank() }
        val degreeValidations = ui.degreeTextChanges.map { it.isNotBlank() }

        Observables.combineLatest(schoolValidations, degreeValidations) { valid1, valid2 ->
            emit(SaveEnabled(valid1 && valid2))
            emit(SchoolError(if (valid1) null else R.string.parse_profile_school_error))
            emit(DegreeError(if (valid2) null else R.string.parse_profile_degree_error))
        }.subscribe()
    }

    /**
     * `CREATE` appends the entry with `created` set. The index is then unused, since navigation
     * targets the last position.
     */
    internal fun save(profile: Profile, index: Int, school: SchoolHistory) {
        if (mode == CREATE) {
            navigateAfterSave(index, profile.copy(schoolHistories = profile.schoolHistories + school.copy(created = true)))
        } else {
            // Saving in other modes sets both date precisions to year and clears `skipped`, so a
            // previously skipped entry counts again.
            val histories = profile.schoolHistories.update(index, school.copy(startDatePrecision = YEAR, endDatePrecision = YEAR, skipped = false))
            navigateAfterSave(index, profile.copy(schoolHistories = histories))
        }
    }

    /**
     * Marks the entry as skipped but keeps it in the list, then navigates as a save would. The
     * index must be within the list.
     */
    internal fun skip(profile: Profile, index: Int) {
        val schoolHistory = profile.schoolHistories[index]
        val profileCopy = profile.copy(
            schoolHistories = profile.schoolHistories.update(index, schoolHistory.copy(skipped = true))
        )
        navigateAfterSave(index, profileCopy)
    }

    /**
     * Order matters. `observeProfile` subscribes first, so the autocomplete list is emitted before
     * anything else. `observeIndexChanges` then fills `schoolSubject` before the edit streams
     * combine with it.
     */
    override fun bindView(view: ProfileEducationUi) {
        super.bindView(view)

        observeProfile()
        observeIndexChanges(view)
        observeSaveClick(view)
        observeDegreeTextChanges(view)
        observeDateTextChanges(view)
        observeDateClicks(view)
        observeSwitchedChanged(view)
        observeValidation(view)
        observeTextChanges(view)
        observeDeleteClicks(view)

        // Field Changes
        fieldChangesSubject
            .distinctUntilChanged()
            .throttleFirst(2, TimeUnit.SECONDS)
            .withLatestFrom(schoolSubject) { (changeField, newValue), schoolHistory ->
                if (schoolHistory.propertyChanged(changeField.property, newValue)) {
                    tracker.track(
                        EducationFieldChange(
                            field = changeField.name.lowercase(Locale.ROOT),
                            origin = if (mode == PREVIEW) "wizard_flow" else "summary_screen"
                        )
                    )
                }
            }
            .subscribe()
    }
}
