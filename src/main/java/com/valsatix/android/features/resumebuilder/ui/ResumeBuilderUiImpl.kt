/*
 * Drives the three-page resume builder screen (work experience, education and review) on behalf of
 * ResumeBuilderPresenter, which calls the ResumeBuilderUi methods implemented here. The pages are
 * children 0, 1 and 2 of a ViewFlipper, and most setters and error methods act only on whichever
 * page that flipper currently shows. forward must be called once the presenter exists: it routes
 * button, date-field, switch and review-list events back to the presenter. The next button and the
 * optional "next" menu item share one enabled state, and the two text watchers keep it in line
 * with whether the visible form passes isValid. Menu-item updates are skipped until setMenu has
 * stored the item.
 */
package com.valsatix.android.features.resumebuilder.ui

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.valsatix.android.R
import com.valsatix.android.app.core.BaseActivity
import com.valsatix.android.databinding.ActivityResumeBuilderBinding
import com.valsatix.android.features.profile.adapter.ProfileAdapter
import com.valsatix.android.features.profile.dialog.YearDialog
import com.valsatix.android.features.profile.item.ProfileItem
import com.valsatix.android.features.profile.setTextIfNotEmpty
import com.valsatix.android.features.resumebuilder.dialog.MonthYearDialog
import com.valsatix.android.features.resumebuilder.presenter.Content
import com.valsatix.android.features.resumebuilder.presenter.Direction
import com.valsatix.android.features.resumebuilder.presenter.ResumeBuilderPresenter
import com.valsatix.android.features.resumebuilder.presenter.isValid
import com.valsatix.android.pojos.DatePrecision
import com.valsatix.android.pojos.JobHistory
import com.valsatix.android.pojos.SchoolHistory
import com.valsatix.android.pojos.YearMonthModel
import com.valsatix.android.utils.extension.onClick
import com.valsatix.android.utils.extension.show
import com.valsatix.android.utils.interpolator.common.Interpolators
import com.valsatix.android.utils.recyclerview.animator.CardItemAnimator
import com.valsatix.android.utils.recyclerview.decoration.SpacingItemDecoration

@StabilityInferred(parameters = 0)
class ResumeBuilderUiImpl(
    private val activity: BaseActivity,
    private val binding: ActivityResumeBuilderBinding
) : ResumeBuilderUi {

    /**
     * Backs the review list; its item and add-button click streams are subscribed in forward.
     */
    private val adapter = ProfileAdapter(activity)
    /**
     * Stays null until setMenu runs, so every menu update before that is skipped through the safe
     * call.
     */
    private var nextMenuItem: MenuItem? = null
    /**
     * One watcher instance is shared by all experience fields, so an edit in any of them re-checks
     * the whole form.
     */
    private val experienceWatcher: ExperienceTextWatcher
    private val educationWatcher: EducationTextWatcher

    /**
     * Sets up the review list and the watchers, then starts on the experience page with the next
     * action disabled until the form is valid.
     */
    init {
        binding.review.recyclerView.adapter = adapter
        binding.review.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.review.recyclerView.itemAnimator = CardItemAnimator(Interpolators.ACCELERATE_DECELERATE.newInterpolator())
        binding.review.recyclerView.addItemDecoration(SpacingItemDecoration(activity, R.dimen.list_spacing))
        binding.review.recyclerView.isNestedScrollingEnabled = false

        experienceWatcher = ExperienceTextWatcher(this)
        binding.experience.titleText.addTextChangedListener(experienceWatcher)
        binding.experience.companyText.addTextChangedListener(experienceWatcher)
        binding.experience.startDateText.addTextChangedListener(experienceWatcher)
        binding.experience.endDateText.addTextChangedListener(experienceWatcher)
        binding.experience.descriptionText.addTextChangedListener(experienceWatcher)

        educationWatcher = EducationTextWatcher(this)
        binding.education.schoolText.addTextChangedListener(educationWatcher)
        binding.education.degreeText.addTextChangedListener(educationWatcher)
        binding.education.studyText.addTextChangedListener(educationWatcher)
        binding.education.educationDescriptionText.addTextChangedListener(educationWatcher)
        binding.education.educationStartDateText.addTextChangedListener(educationWatcher)
        binding.education.educationEndDateText.addTextChangedListener(educationWatcher)

        // Disabled until a watcher finds the visible form valid, either on an edit or when
        // showContent re-checks it.
        binding.nextButton.isEnabled = false

        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = activity.getString(R.string.resume_builder_experience_title)
        }

        // Only used by the flipper's own automatic flipping; page changes here go through
        // showNext, showPrevious or displayedChild.
        binding.viewFlipper.flipInterval = 1000
    }

    /**
     * Reads the education form back into a model, parsing each date field's text with
     * YearMonthModel and converting it to the server format.
     */
    override fun getEducation(): SchoolHistory =
            SchoolHistory(
                school = binding.education.schoolText.text.toString(),
                major = binding.education.studyText.text.toString(),
                name = binding.education.degreeText.text.toString(),
                description = binding.education.educationDescriptionText.text.toString(),
                startDate = YearMonthModel.parse(binding.education.educationStartDateText.text.toString()).serverFormat(),
                endDate = YearMonthModel.parse(binding.education.educationEndDateText.text.toString()).serverFormat(),
                startDatePrecision = DatePrecision.YEAR_MONTH,
                endDatePrecision = DatePrecision.YEAR_MONTH,
                current = binding.education.currentEducationSwitch.isChecked
            )

    /**
     * Builds the experience model from the form in the same way as getEducation.
     */
    override fun getExperience(): JobHistory =
            JobHistory(
                employer = binding.experience.companyText.text.toString(),
                position = binding.experience.titleText.text.toString(),
                description = binding.experience.descriptionText.text.toString(),
                startDate = YearMonthModel.parse(binding.experience.startDateText.text.toString()).serverFormat(),
                endDate = YearMonthModel.parse(binding.experience.endDateText.text.toString()).serverFormat(),
                startDatePrecision = DatePrecision.YEAR_MONTH,
                endDatePrecision = DatePrecision.YEAR_MONTH,
                current = binding.experience.currentWorkSwitch.isChecked
            )

    /**
     * Each setText fires the experience watcher, so the next action is re-evaluated as the fields
     * empty. Unchecking the switch calls the presenter only if it was checked and forward has
     * already attached the listener.
     */
    override fun clearExperience() {
        binding.experience.titleText.setText("")
        binding.experience.companyText.setText("")
        binding.experience.startDateText.setText("")
        binding.experience.endDateText.setText("")
        binding.experience.descriptionText.setText("")
        binding.experience.currentWorkSwitch.isChecked = false
    }

    /**
     * Maps the flipper's displayed child to a page; any index other than 0 or 1 counts as REVIEW.
     */
    override fun currentContent(): Content =
        when (binding.viewFlipper.displayedChild) {
            0 -> Content.EXPERIENCE
            1 -> Content.EDUCATION
            2 -> Content.REVIEW
            else -> Content.REVIEW
        }

    /**
     * Also toggles clickability, because the end-date field opens the date dialog through its
     * click handler. On the review page it does nothing.
     */
    override fun enableEndDate(enabled: Boolean) {
        when (currentContent()) {
            Content.EXPERIENCE -> {
                binding.experience.endDateText.isEnabled = enabled
                binding.experience.endDateText.isClickable = enabled
            }
            Content.EDUCATION -> {
                binding.education.educationEndDateText.isEnabled = enabled
                binding.education.educationEndDateText.isClickable = enabled
            }
            else -> {
            }
        }
    }

    /**
     * Keeps the on-screen button and the menu item in step.
     */
    override fun enableNextButton(enabled: Boolean) {
        binding.nextButton.isEnabled = enabled
        nextMenuItem?.isEnabled = enabled
    }

    /**
     * The subscriptions returned by the adapter streams are not kept, so they stay active for as
     * long as those streams emit.
     */
    @SuppressLint("CheckResult")
    override fun forward(presenter: ResumeBuilderPresenter) {
        binding.nextButton.onClick {
            presenter.onNextButtonClick()
        }

        binding.applyButton.onClick {
            presenter.onApplyButtonClick()
        }

        // Both forms share the start and end date handlers; passing currentContent tells the
        // presenter which form's date was tapped.
        binding.experience.startDateText.onClick {
            presenter.onStartDateClick(currentContent())
        }

        binding.experience.endDateText.onClick {
            presenter.onEndDateClick(currentContent())
        }

        binding.education.educationStartDateText.onClick {
            presenter.onStartDateClick(currentContent())
        }

        binding.education.educationEndDateText.onClick {
            presenter.onEndDateClick(currentContent())
        }

        adapter.itemClicks.subscribe { item ->
            onReviewItemClick(presenter, item)
        }

        adapter.addButtonClicks.subscribe { item ->
            onReviewAddClick(presenter, item)
        }

        // Fires only on an actual change of the checked state, including changes made from code in
        // setExperience or clearExperience.
        binding.experience.currentWorkSwitch.setOnCheckedChangeListener { button, checked ->
            onExperienceCheckedChange(presenter, button, checked)
        }

        binding.education.currentEducationSwitch.setOnCheckedChangeListener { button, checked ->
            onEducationCheckedChange(presenter, button, checked)
        }
    }

    override fun hideDatesErrorMessage() {
        when (currentContent()) {
            Content.EXPERIENCE ->
                binding.experience.experienceDateErrorText.show(false)
            Content.EDUCATION ->
                binding.education.educationDateErrorText.show(false)
            else -> Unit
        }
    }

    /**
     * Each call builds a new adapter and so replaces any earlier suggestion list.
     */
    override fun setDegreeAutoComplete(values: List<String>) {
        val adapter = ArrayAdapter(activity, android.R.layout.simple_dropdown_item_1line, values)
        binding.education.degreeText.setAdapter(adapter)
    }

    /**
     * Text fields go through setTextIfNotEmpty, while the two dates and the switch are always
     * overwritten.
     */
    override fun setEducation(education: SchoolHistory) {
        binding.education.schoolText.setTextIfNotEmpty(education.school)
        binding.education.studyText.setTextIfNotEmpty(education.major)
        binding.education.degreeText.setTextIfNotEmpty(education.name)
        binding.education.educationDescriptionText.setTextIfNotEmpty(education.description)
        binding.education.currentEducationSwitch.isChecked = education.current

        // The date strings are shown exactly as stored in the model, without going through
        // YearMonthModel formatting.
        binding.education.educationStartDateText.setText(education.startDate)
        binding.education.educationEndDateText.setText(education.endDate)
    }

    /**
     * The switch state decides whether the month is hidden.
     */
    override fun setEndDate(date: YearMonthModel) {
        // Writes only into the visible form; on the review page the date is dropped.
        when (currentContent()) {
            Content.EXPERIENCE -> binding.experience.endDateText.setText(
                date.clientFormat(yearOnly = binding.experience.currentWorkSwitch.isChecked)
            )
            Content.EDUCATION -> binding.education.educationEndDateText.setText(
                date.clientFormat(
                    yearOnly = binding.education.currentEducationSwitch.isChecked,
                )
            )
            else -> Unit
        }
    }

    /**
     * Unlike setEducation, every field is overwritten, even with an empty value. Setting the
     * switch can reach the presenter through its listener.
     */
    override fun setExperience(experience: JobHistory) {
        binding.experience.titleText.setText(experience.position)
        binding.experience.companyText.setText(experience.employer)
        binding.experience.startDateText.setText(experience.startDate)
        binding.experience.endDateText.setText(experience.endDate)
        binding.experience.descriptionText.setText(experience.description)
        binding.experience.currentWorkSwitch.isChecked = experience.current
    }

    /**
     * Copies the button's current state, which may already have changed before the menu existed.
     */
    override fun setMenu(menu: Menu) {
        nextMenuItem = menu.findItem(R.id.action_next)
        val enabled = binding.nextButton.isEnabled
        nextMenuItem?.let {
            it.setTitle(R.string.resume_builder_review_action_next)
            it.isEnabled = enabled
        }
    }

    /**
     * The save label gets a separate menu string; any other resource is used for both the menu
     * item and the button.
     */
    override fun setNextButtonText(@StringRes textRes: Int) {
        if (textRes == R.string.resume_builder_review_action_save)
            nextMenuItem?.setTitle(R.string.resume_builder_review_action_save_menu)
        else
            nextMenuItem?.setTitle(textRes)

        binding.nextButton.setText(textRes)
    }

    override fun setReviewItems(items: List<ProfileItem>) {
        adapter.setItems(items)
    }

    /**
     * Formats with clientFormat defaults, unlike setEndDate, which may ask for year only.
     */
    override fun setStartDate(date: YearMonthModel) {
        when (currentContent()) {
            Content.EXPERIENCE ->
                binding.experience.startDateText.setText(date.clientFormat())

            Content.EDUCATION ->
                binding.education.educationStartDateText.setText(
                    date.clientFormat()
                )
            else -> Unit
        }
    }

    /**
     * When shown, the menu item becomes the save action and takes the apply button's enabled
     * state. Hiding it leaves the menu item as it is; showNextButton sets it again.
     */
    override fun showApplyButton(visible: Boolean) {
        binding.applyButton.show(visible)

        if (visible)
            nextMenuItem?.let {
                it.setTitle(R.string.resume_builder_review_action_save_menu)
                it.isEnabled = binding.applyButton.isEnabled
            }
    }

    /**
     * Updates title and header first, then refreshes the shared next-button state for the target
     * form, and only then flips the page.
     */
    override fun showContent(content: Content) {
        activity.hideKeyboard()
        binding.toolbar.setTitle(content.title)
        binding.navigationHeader.setIndex(content.index)

        // The enabled state is shared across pages, so without this re-check the button would keep
        // the previous page's state. For the review page it is left unchanged.
        if (content == Content.EXPERIENCE)
            experienceWatcher.afterTextChanged(null)
        else if (content == Content.EDUCATION)
            educationWatcher.afterTextChanged(null)

        // currentContent is read before any flip, so the transition goes from the old page to the
        // target. NEXT and PREVIOUS move by exactly one child, while CURRENT jumps straight to
        // content.child without animation.
        when (currentContent().transition(content)) {
            Direction.PREVIOUS -> slideToPrevious(binding.viewFlipper)
            Direction.CURRENT -> showChild(binding.viewFlipper, content.child)
            Direction.NEXT -> slideToNext(binding.viewFlipper)
            else -> Unit
        }
    }

    /**
     * Skips the dialog entirely while the activity is finishing, since a dialog cannot be attached
     * to a closing window.
     */
    override fun showDateDialog(
        date: YearMonthModel,
        style: Int,
        listener: (MonthYearDialog, Int, Int) -> Unit
    ) {
        if (!activity.isFinishing) {
            // The month and year are preset only when the date holds both; otherwise the dialog
            // opens with the builder's defaults.
            val dialogBuilder =
                if (!date.isMonthYear)
                    MonthYearDialog.Builder(activity, style)
                else
                    MonthYearDialog.Builder(activity, style).month(date.month).year(date.year)

            // Adapts the dialog's listener interface to the Kotlin callback, passing year before
            // month.
            dialogBuilder.onDateSetListener(object : MonthYearDialog.OnDateSetListener {
                override fun onDateSet(view: MonthYearDialog, year: Int, monthOfYear: Int) {
                    listener(view, year, monthOfYear)
                }
            }).show()
        }
    }

    /**
     * Targets the error view of the visible form only; hideDatesErrorMessage undoes it for the
     * same page.
     */
    override fun showDatesErrorMessage(@StringRes messageRes: Int) {
        when (currentContent()) {
            Content.EXPERIENCE -> {
                binding.experience.experienceDateErrorText.setText(messageRes)
                binding.experience.experienceDateErrorText.visibility = View.VISIBLE
            }
            Content.EDUCATION -> {
                binding.education.educationDateErrorText.setText(messageRes)
                binding.education.educationDateErrorText.visibility = View.VISIBLE
            }
            else -> Unit
        }
    }

    override fun showNavigationHeader(visible: Boolean) {
        binding.navigationHeader.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showNextButton(visible: Boolean) {
        binding.nextButton.visibility = if (visible) View.VISIBLE else View.GONE

        if (visible)
            nextMenuItem?.let {
                it.title = binding.nextButton.text
                it.isEnabled = binding.nextButton.isEnabled
            }
    }

    override fun showProgress(visible: Boolean) {
        binding.progressBar.show(visible)
    }

    override fun showToast(@StringRes messageRes: Int) {
        Toast.makeText(activity, messageRes, Toast.LENGTH_LONG).show()
    }

    /**
     * The negative (cancel) button runs onCancel; the red positive button runs onSave. Both
     * callbacks receive the dialog and the action.
     */
    override fun showUnsavedDialog(
        onCancel: (MaterialDialog, DialogAction) -> Unit,
        onSave: (MaterialDialog, DialogAction) -> Unit
    ) {
        MaterialDialog.Builder(activity)
            .content(R.string.resume_builder_discard_changes)
            .positiveColorRes(R.color.redText)
            .negativeColorRes(R.color.gray55)
            .positiveText(R.string.resume_builder_discard)
            .negativeText(R.string.cancel)
            .onNegative { dialog, action -> onCancel(dialog, action) }
            .onPositive { dialog, action -> onSave(dialog, action) }
            .show()
    }

    /**
     * Turns the two buttons into one boolean callback: add gives true and no gives false. Nothing
     * is shown while the activity is finishing.
     */
    override fun showWorkExperienceDialog(listener: (Boolean) -> Unit) {
        if (!activity.isFinishing) {
            MaterialDialog.Builder(activity)
                .title(R.string.work_experience_dialog_title)
                .content(R.string.work_experience_dialog_content)
                .positiveColorRes(R.color.greenPrimary)
                .negativeColorRes(R.color.gray55)
                .positiveText(R.string.work_experience_dialog_button_add)
                .negativeText(R.string.work_experience_dialog_button_no)
                .onNegative { dialog, action -> invokeNo(listener, dialog, action) }
                .onPositive { dialog, action -> invokeYes(listener, dialog, action) }
                .show()
        }
    }

    override fun showYearDialog(first: Int, second: Int, listener: (YearDialog, Int) -> Unit) {
        activity.showYearDialog(first, second, listener)
    }

    /**
     * Reports the content shown at the moment of the toggle, so the presenter can tell which
     * form's switch changed.
     */
    private fun onEducationCheckedChange(
        presenter: ResumeBuilderPresenter,
        button: CompoundButton,
        checked: Boolean
    ) {
        presenter.onCurrentCheckedChange(currentContent(), checked)
    }

    private fun onExperienceCheckedChange(
        presenter: ResumeBuilderPresenter,
        button: CompoundButton,
        checked: Boolean
    ) {
        presenter.onCurrentCheckedChange(currentContent(), checked)
    }

    private fun onReviewAddClick(
        presenter: ResumeBuilderPresenter,
        item: ProfileItem
    ) {
        presenter.onItemAddButtonClick(item)
    }

    private fun onReviewItemClick(
        presenter: ResumeBuilderPresenter,
        item: ProfileItem
    ) {
        presenter.onItemClick(item)
    }

    /**
     * The slide animations must be set before showNext, since the flipper applies whatever
     * animations are set at the time of the flip.
     */
    private fun slideToNext(flipper: ViewFlipper) {
        flipper.inAnimation =
            AnimationUtils.loadAnimation(activity, R.anim.slide_in_right)
        flipper.outAnimation =
            AnimationUtils.loadAnimation(activity, R.anim.slide_out_left)
        flipper.showNext()
    }

    private fun slideToPrevious(flipper: ViewFlipper) {
        flipper.inAnimation =
            AnimationUtils.loadAnimation(activity, R.anim.slide_in_left)
        flipper.outAnimation =
            AnimationUtils.loadAnimation(activity, R.anim.slide_out_right)
        flipper.showPrevious()
    }

    /**
     * Clears the animations so the jump is instant; later slides set them again before flipping.
     */
    private fun showChild(flipper: ViewFlipper, index: Int) {
        flipper.inAnimation = null
        flipper.outAnimation = null
        flipper.displayedChild = index
    }

    /**
     * Ignores the dialog and action and only passes on the boolean answer.
     */
    private inline fun invokeNo(
        listener: (Boolean) -> Unit,
        dialog: MaterialDialog,
        action: DialogAction
    ) {
        listener(false)
    }

    private inline fun invokeYes(
        listener: (Boolean) -> Unit,
        dialog: MaterialDialog,
        action: DialogAction
    ) {
        listener(true)
    }

    /**
     * Valid when the experience read back from the form passes isValid.
     */
    class ExperienceTextWatcher(ui: ResumeBuilderUiImpl) : EnableTextWatcher(ui) {
        override fun isFilled(): Boolean {
            return ui.experience.isValid()
        }
    }

    /**
     * Valid when the education read back from the form passes isValid.
     */
    private class EducationTextWatcher(ui: ResumeBuilderUiImpl) : EnableTextWatcher(ui) {
        override fun isFilled(): Boolean {
            return ui.education.isValid()
        }
    }

    /**
     * Shared logic for both form watchers: after any edit, the next button and menu item follow
     * isFilled.
     */
    @StabilityInferred(parameters = 0)
    abstract class EnableTextWatcher(internal val ui: ResumeBuilderUiImpl) : TextWatcher {
        /**
         * The editable argument is never read, which lets showContent call this with null to force
         * a re-check. isFilled is evaluated separately for the button and for the menu item.
         */
        override fun afterTextChanged(editable: Editable?) {
            ui.binding.nextButton.isEnabled = isFilled()
            ui.nextMenuItem?.isEnabled = isFilled()
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            // Not implemented.
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // Not implemented.
        }

        /**
         * Whether the watched fields hold valid content, which enables the next action.
         */
        internal abstract fun isFilled(): Boolean
    }
}
