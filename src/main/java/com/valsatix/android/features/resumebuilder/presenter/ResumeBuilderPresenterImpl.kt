/*
 * Presenter for a three-step resume builder (experience, education, review) that keeps the screen
 * and the saved profile in step. onCreate fills the forms and review list from the profile loaded
 * over the network and from cache. The next button saves the current form: it fetches the network
 * profile once, merges in the form data, pushes it through updateProfile, then moves the screen
 * on. The startDate and endDate fields are shared between the date pickers and the save path; they
 * only check that the order is valid and are reset after an experience save. Every subscription
 * goes into trash, which onDestroy clears.
 */
package com.valsatix.android.features.resumebuilder.presenter

import android.content.Intent

import com.valsatix.android.R
import com.valsatix.android.app.eventbus.EventBusProxy
import com.valsatix.android.app.eventbus.ProfileUpdatedBroadcast
import com.valsatix.android.app.eventbus.ResumeStatusBroadcast
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.features.common.Navigator
import com.valsatix.android.features.common.presenter.BasePresenter
import com.valsatix.android.features.profile.autocomplete.AutoCompleteResource
import com.valsatix.android.features.profile.item.AddCardProfileItem
import com.valsatix.android.features.profile.item.EducationProfileItem
import com.valsatix.android.features.profile.item.ExperienceProfileItem
import com.valsatix.android.features.profile.item.HeaderProfileItem
import com.valsatix.android.features.profile.item.ProfileItem
import com.valsatix.android.features.qualificationgrades.QualificationGradeStatusManager
import com.valsatix.android.features.resumebuilder.ui.ResumeBuilderUi
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.JobHistory
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.ResumeStatus
import com.valsatix.android.pojos.SchoolHistory
import com.valsatix.android.pojos.YearMonthModel
import com.valsatix.android.pojos.indexOf
import com.valsatix.android.repository.manager.ContactResource
import com.valsatix.android.repository.manager.Policy
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.profile.ProfileAddEducationStartEvent
import com.valsatix.android.tracking.events.profile.ProfileAddExperienceStartEvent
import com.valsatix.android.tracking.events.profile.ProfileEditEducationEvent
import com.valsatix.android.tracking.events.profile.ProfileEditExperienceEvent
import com.valsatix.android.tracking.events.resume.BuilderAbandonCreationEvent
import com.valsatix.android.tracking.events.resume.BuilderAddMoreEducationStartEvent
import com.valsatix.android.tracking.events.resume.BuilderAddMoreExperienceStartEvent
import com.valsatix.android.tracking.events.resume.BuilderEditResumeTapEvent
import com.valsatix.android.tracking.events.resume.ResumeCreateEndEvent
import com.valsatix.android.tracking.events.resumebuilder.SecondWorkExperienceModelEvent

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import io.reactivex.rxkotlin.addTo

import org.joda.time.DateTime

import timber.log.Timber

internal class ResumeBuilderPresenterImpl
/**
 * ui and navigator are supplied per screen through assisted injection; the rest come from the
 * dependency graph.
 */
@AssistedInject constructor(
    @Assisted
    private val ui: ResumeBuilderUi,
    @Assisted
    private val navigator: Navigator,
    private val contactResource: ContactResource,
    private val autoCompleteResource: AutoCompleteResource,
    private val preferenceManager: PreferencesManager,
    private val tracker: ZrTracker,
    private val eventBus: EventBusProxy,
    private val qualificationGradeStatusManager: QualificationGradeStatusManager
) : BasePresenter(), ResumeBuilderPresenter {

    // Read from the "job" intent extra. When non-null, the review step shows the apply button and
    // the final next label reads as save instead of preview.
    private var currentJob: Job? = null

    // Last profile received from the network or a save. It stays null until the first network
    // load, and until then onItemClick does nothing.
    private var profile: Profile? = null

    // Dates picked in the dialogs, used only to check start/end order in setStartDate and
    // setEndDate. Both start unset.
    private var startDate: YearMonthModel = YearMonthModel.unset()
    private var endDate: YearMonthModel = YearMonthModel.unset()

    // Broadcasts the PROFILE resume status before closing, so other listeners learn the builder
    // finished.
    override fun onApplyButtonClick() {
        eventBus.post(ResumeStatusBroadcast(ResumeStatus.PROFILE))
        navigator.close()
    }

    // Returning true consumes the back press, while false leaves it to the default handling.
    override fun onBackPressed(): Boolean {

        return when (ui.currentContent()) {
            Content.EXPERIENCE -> {
                // Leaves at once only when neither form has edits; otherwise the dialog decides.
                // Its first listener records a kept session and stays, and its second records an
                // abandon and closes.
                if (
                    !ui.getEducation().hasChanges() &&
                    !ui.getExperience().hasChanges()
                ) {
                    navigator.close()
                } else {
                    ui.showUnsavedDialog(
                        { _, _ ->
                            tracker.track(BuilderAbandonCreationEvent("false"))
                        },
                        { _, _ ->
                            tracker.track(BuilderAbandonCreationEvent("true"))
                            navigator.close()
                        }
                    )
                }
                true
            }

            // Returns false, so back on the education step is not consumed here.
            Content.EDUCATION -> {
                Timber.d("No inline edit for experience.")
                false
            }

            // From review, back returns to the education step and restores the next button in
            // place of apply.
            Content.REVIEW -> {
                ui.showApplyButton(false)
                ui.showNextButton(true)
                ui.showContent(Content.EDUCATION)
                ui.setNextButtonText(R.string.resume_builder_review_action_next)
                true
            }
        }
    }

    override fun onCreate(intent: Intent) {

        currentJob = intent.getParcelableExtra("job")

        with(ui) {
            showNextButton(true)
            showApplyButton(false)
            hideDatesErrorMessage()
        }

        // Only the first network emission is used. Forms are prefilled only when a job exists, and
        // the next label is set only when a school also exists, so a profile without jobs shows an
        // empty experience form.
        contactResource.getProfile(Policy.NETWORK)
            .take(1L)
            .doOnNext { profile = it }
            .subscribe({ profile ->
                with(ui) {
                    showContent(Content.EXPERIENCE)

                    profile.jobHistories.firstOrNull()?.let { job ->
                        setExperience(job)
                        setReviewItems(buildReviewItems(profile))

                        profile.schoolHistories.firstOrNull()?.let { school ->
                            setEducation(school)

                            if (currentJob != null) {
                                setNextButtonText(R.string.resume_builder_review_action_save_menu)
                            } else {
                                setNextButtonText(R.string.resume_builder_review_action_preview)
                            }
                        }
                    }
                }
            }, { Timber.e(it) })
            .addTo(trash)

        // The cache stream has no take(1), so the review list is rebuilt on every cached emission.
        contactResource.getProfile(Policy.CACHE)
            .subscribe({ ui.setReviewItems(buildReviewItems(it)) }, { Timber.e(it) })
            .addTo(trash)

        ui.setDegreeAutoComplete(ArrayList(autoCompleteResource.degreeTypes.map { it.name }))
    }

    // Checking "current" fills the end date with the current month and locks the field. Unchecking
    // clears it to unset.
    override fun onCurrentCheckedChange(content: Content, isCurrent: Boolean) {
        endDate = if (isCurrent) YearMonthModel.current() else YearMonthModel.unset()

        ui.setEndDate(endDate)
        ui.enableEndDate(!isCurrent)
        ui.hideDatesErrorMessage()
    }

    override fun onDestroy() {
        unsubscribeAll()
    }

    // End dates may fall up to one year ahead. For example, in 2024 the dialogs allow up to 2025.
    override fun onEndDateClick(content: Content) {
        ui.hideDatesErrorMessage()
        val currentTime = DateTime.now()
        val maxYear = currentTime.year + 1

        val model =
            if (content == Content.EXPERIENCE) {
                YearMonthModel.parse(ui.getExperience().endDate)
            } else {
                YearMonthModel.parse(ui.getEducation().endDate)
            }

        // Experience gets a month/year dialog seeded from the form's current end date. Education
        // picks only a year, and its month is fixed to 1.
        if (content == Content.EXPERIENCE) {
            ui.showDateDialog(model, maxYear) { _, year, month ->
                setEndDate(month, year)
            }
        } else {
            ui.showYearDialog(currentTime.year, maxYear) { _, year ->
                setEndDate(1, year)
            }
        }
    }

    // Any item other than experience or education throws IllegalArgumentException.
    override fun onItemAddButtonClick(item: ProfileItem) {
        when (item) {
            is ExperienceProfileItem -> {
                tracker.track(BuilderAddMoreExperienceStartEvent())
                tracker.track(ProfileAddExperienceStartEvent())
                navigator.goToExperience()
            }

            is EducationProfileItem -> {
                tracker.track(BuilderAddMoreEducationStartEvent())
                tracker.track(ProfileAddEducationStartEvent())
                navigator.goToEducation()
            }

            else -> throw IllegalArgumentException("undefined behavior for item: ${item.type}")
        }
    }

    // The item's entry is located in the stored profile with indexOf, and the result is passed to
    // the navigator.
    override fun onItemClick(item: ProfileItem) {
        profile?.let { profile ->
            when (item) {
                is ExperienceProfileItem -> {
                    tracker.track(BuilderEditResumeTapEvent("experience"))
                    tracker.track(ProfileEditExperienceEvent())
                    navigator.goToExperience(profile.indexOf(item.experience))
                }

                is EducationProfileItem -> {
                    tracker.track(BuilderEditResumeTapEvent("education"))
                    tracker.track(ProfileEditEducationEvent())
                    navigator.goToEducation(profile.indexOf(item.education))
                }

                else -> throw IllegalArgumentException("undefined behavior for item: ${item.type}")
            }
        }
    }

    override fun onMenuNextButtonClick() {
        onNextButtonClick()
    }

    // The same button saves experience, then saves education, then applies from review, depending
    // on the visible step.
    override fun onNextButtonClick() {
        when (ui.currentContent()) {
            Content.EXPERIENCE -> update(ui.getExperience())
            Content.EDUCATION -> update(ui.getEducation())
            Content.REVIEW -> onApplyButtonClick()
        }
    }

    // Unlike end dates, start dates cannot be later than the current year.
    override fun onStartDateClick(content: Content) {
        ui.hideDatesErrorMessage()
        val currentTime = DateTime.now()
        val maxYear = DateTime().year

        val model =
            if (content == Content.EXPERIENCE) {
                YearMonthModel.parse(ui.getExperience().startDate)
            } else {
                YearMonthModel.parse(ui.getEducation().startDate)
            }

        if (content == Content.EXPERIENCE) {
            ui.showDateDialog(model, maxYear) { _, year, month ->
                setStartDate(month, year)
            }
        } else {
            ui.showYearDialog(currentTime.year, maxYear) { _, year ->
                setStartDate(1, year)
            }
        }
    }

    // Called after an experience save. It disables next in both branches and skips the education
    // step when the profile already has a school.
    private fun showReviewOrEducation(profile: Profile) {
        with(ui) {
            enableNextButton(false)
            if (!profile.schoolHistories.isEmpty()) {
                showContent(Content.REVIEW)
                setReviewItems(buildReviewItems(profile))
                showNextButton(false)
                showApplyButton(currentJob != null)
                hideDatesErrorMessage()
            } else {
                showContent(Content.EDUCATION)
            }
        }
    }

    // Empties the experience form so a further position can be entered and saved as another job.
    private fun resetExperience() {
        with(ui) {
            clearExperience()
            showContent(Content.EXPERIENCE)
        }
    }

    // Rejects an end earlier than a set start by clearing endDate and showing the error. Equal
    // dates pass because the check is strict. For example, start 2020-06 and end 2020-03 gives
    // unset. The UI always receives the resulting value, so a rejected pick clears the field.
    internal fun setEndDate(month: Int, year: Int) {
        val end = YearMonthModel.from(month, year)

        if (startDate.isSet && startDate > end) {
            endDate = YearMonthModel.unset()
            ui.showToast(R.string.resume_builder_experience_invalid_dates)
            ui.showDatesErrorMessage(R.string.resume_builder_experience_invalid_dates)
        } else {
            endDate = end
        }

        ui.setEndDate(endDate)
    }

    // Mirror of setEndDate. With end 2019-01 set, picking start 2019-05 clears startDate and shows
    // the error.
    internal fun setStartDate(month: Int, year: Int) {
        val start = YearMonthModel.from(month, year)

        if (endDate.isSet && endDate < start) {
            startDate = YearMonthModel.unset()
            ui.showToast(R.string.resume_builder_experience_invalid_dates)
            ui.showDatesErrorMessage(R.string.resume_builder_experience_invalid_dates)
        } else {
            startDate = start
        }
        ui.setStartDate(startDate)
    }

    // Logs an impression, then either resets the form for another job or continues, logging the
    // choice.
    private fun showSecondWorkDialog(profile: Profile) {
        tracker.track(SecondWorkExperienceModelEvent("impression"))
        ui.showWorkExperienceDialog { hasSecondPosition ->
            if (hasSecondPosition) {
                tracker.track(SecondWorkExperienceModelEvent("add_another_position"))
                resetExperience()
            } else {
                tracker.track(SecondWorkExperienceModelEvent("skip"))
                showReviewOrEducation(profile)
            }
        }
    }

    // The experience is appended to a freshly fetched network profile, not to the cached profile
    // field.
    internal fun update(experience: JobHistory) {

        ui.showProgress(true)

        contactResource.getProfile(Policy.NETWORK)
            .take(1L)
            .flatMap {
                contactResource.updateProfile(it.with(experience))
            }
            .doOnNext {
                // reset the dates to defaults after update is complete
                startDate = YearMonthModel.unset()
                endDate = YearMonthModel.unset()
            }
            .doOnEach { ui.showProgress(false) }
            .doOnEach { qualificationGradeStatusManager.recordProfileUpdateEvent() }
            .doAfterNext { ui.hideDatesErrorMessage() }
            .doOnNext { profile = it }
            .subscribe({ profile ->
                if (profile.jobHistories.count() <= 1 && !preferenceManager.hasShownSecondWork(
                        profile.id
                    )
                ) {
                    preferenceManager.showSecondWork(profile.id)
                    showSecondWorkDialog(profile)
                } else {
                    showReviewOrEducation(profile)
                }
            }, {
                // On failure the dates are not reset, so the form keeps its values for a retry.
                Timber.e(it)
                ui.showToast(R.string.error_generic_save)
            })
            .addTo(trash)
    }

    // Appends the job to the end of the existing list. For example, two jobs become three, and
    // nothing is replaced.
    internal fun Profile.with(job: JobHistory): Profile {
        val jobs = jobHistories.plus(job)
        return copy(jobHistories = jobs)
    }

    // Unlike the experience save, this neither resets the date fields nor stores the profile
    // before the subscriber runs.
    internal fun update(education: SchoolHistory) {

        ui.showProgress(true)

        contactResource.getProfile(Policy.NETWORK)
            .take(1L)
            .flatMap { profile ->
                contactResource.updateProfile(profile.with(education))
            }
            .doOnEach { ui.showProgress(false) }
            .doOnEach { qualificationGradeStatusManager.recordProfileUpdateEvent() }
            .doOnNext { tracker.track(ResumeCreateEndEvent("resume_builder")) }
            .doAfterNext { eventBus.post(ProfileUpdatedBroadcast()) }
            .subscribe({ profile ->
                with(ui) {
                    showContent(Content.REVIEW)
                    setReviewItems(buildReviewItems(profile))
                    showNextButton(false)
                    showApplyButton(currentJob != null)
                    hideDatesErrorMessage()
                }
                // Stored after the review list is built, so later item clicks resolve against the
                // saved profile.
                this.profile = profile
            }, {
                Timber.e(it)
                ui.showToast(R.string.error_generic_save)
            })
            .addTo(trash)
    }

    // Produces a header, the jobs or an add card, then a header and the schools or an add card.
    // For example, 2 jobs and no school give 5 items. The boolean marks only the last entry of
    // each section, so 3 jobs get false, false, true.
    private fun buildReviewItems(profile: Profile): List<ProfileItem> {
        val list: MutableList<ProfileItem> = mutableListOf()

        // header item for experience
        list.add(HeaderProfileItem(R.string.profile_header_experience))

        // if experience is empty, show add experience item
        if (profile.jobHistories.isEmpty()) {
            list.add(addExperienceCard)
        } else {

            profile.jobHistories.forEachIndexed { index, job ->
                list.add(
                    ExperienceProfileItem(
                        job,
                        index == profile.jobHistories.size - 1
                    )
                )
            }
        }

        // header item for education
        list.add(HeaderProfileItem(R.string.profile_header_education))

        // if education is empty, show add education item
        if (profile.schoolHistories.isEmpty()) {
            list.add(addEducationCard)
        } else {
            profile.schoolHistories.forEachIndexed { index, school ->
                list.add(
                    EducationProfileItem(
                        school,
                        index == profile.schoolHistories.size - 1
                    )
                )
            }
        }

        return list
    }

    // The incoming school, with its type rewritten by degreeType, is passed to replaceLast on the
    // existing school list.
    internal fun Profile.with(school: SchoolHistory): Profile {
        return copy(
            schoolHistories = schoolHistories.replaceLast(
                school.copy(
                    type = school.degreeType()
                )
            )
        )
    }

    // The school's name is kept only when it matches a known degree type
    internal fun SchoolHistory.degreeType(): String {
        // For example, a name equal to a known degree type's name becomes the type, and any other
        // name yields "unknown".
        val knownType = autoCompleteResource.degreeTypes.find { it.name == name }
        return knownType?.let { name } ?: "unknown"
    }

    // Both add cards are built once and the same instances are reused in every review list.
    companion object {

        private val addExperienceCard =
            AddCardProfileItem(
                R.string.profile_add_experience_card_title,
                R.string.profile_add_experience_card_content,
                R.string.profile_add_experience_card_action
            )

        private val addEducationCard =
            AddCardProfileItem(
                R.string.profile_add_education_card_title,
                R.string.profile_add_education_card_content,
                R.string.profile_add_education_card_action
            )
    }
}
