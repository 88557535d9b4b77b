/*
 * Screen for editing one job history entry, wired through the view model the injected factory
 * builds. onCreate inflates the layout, then hands the launching intent, the navigator and this
 * activity to that view model. The view model then reads the exposed observables for typed text,
 * switch toggles and button clicks. It pushes data back through setModel, the date setters and
 * render. newIntent builds the launching intent and attaches the selected index.
 */
package com.valsatix.android.features.profile.feature.experience

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.checkedChanges
import com.valsatix.android.databinding.ActivityProfileExperienceBinding
import com.valsatix.android.features.common.navigator
import com.valsatix.android.features.profile.setTextIfNotEmpty
import com.valsatix.android.pojos.JobHistory
import com.valsatix.android.pojos.YearMonthModel
import com.valsatix.android.utils.extension.show
import com.valsatix.android.utils.textChangesDebounce
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import javax.inject.Inject

@AndroidEntryPoint
class ExperienceActivity : Hilt_ExperienceActivity(), ExperienceUi {

    @Inject
    lateinit var viewModelFactory: ExperienceViewModelFactory

    private lateinit var binding: ActivityProfileExperienceBinding

    /**
     * Each stream is lazy because binding only exists after onCreate inflates it, so reading one
     * before that would fail on the uninitialized lateinit.
     */
    override val titleTextChanges: Observable<String> by lazy { binding.titleText.textChangesDebounce() }
    override val companyTextChanges: Observable<String> by lazy { binding.companyText.textChangesDebounce() }
    override val startDateTextChanges: Observable<String> by lazy { binding.startDateText.textChangesDebounce() }
    override val endDateTextChanges: Observable<String> by lazy { binding.endDateText.textChangesDebounce() }
    override val descriptionTextChanges: Observable<String> by lazy { binding.descriptionText.textChangesDebounce() }
    override val currentSwitchCheckedChanges: Observable<Boolean> by lazy { binding.currentWorkSwitch.checkedChanges() }
    override val startDateClicks: Observable<Unit> by lazy { binding.startDateText.clicks() }
    override val endDateClicks: Observable<Unit> by lazy { binding.endDateText.clicks() }
    override val saveButtonClicks: Observable<Unit> by lazy { binding.saveButton.clicks() }
    override val deleteButtonClicks: Observable<Unit> by lazy { binding.deleteButton.clicks() }

    /**
     * The order matters: binding must be set and the content shown before bindView, since binding
     * the view model touches the lazy streams and views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileExperienceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configureToolbar(binding.toolbar)
        viewModelFactory.create(intent, navigator).bindView(this)
    }

    /**
     * Fills every form field from an existing JobHistory, parsing both dates with YearMonthModel
     * before reformatting them for display.
     */
    override fun setModel(job: JobHistory) {
        with(binding) {
            startDateText.setText(YearMonthModel.parse(job.startDate).clientFormat())
            // Unlike the start date, the end date's formatting also takes job.current into
            // account.
            endDateText.setText(YearMonthModel.parse(job.endDate).clientFormat(job.current))
            titleText.setTextIfNotEmpty(job.position)
            companyText.setTextIfNotEmpty(job.employer)
            descriptionText.setTextIfNotEmpty(job.description)
            currentWorkSwitch.isChecked = job.current
        }
    }

    override fun setStartDate(date: String) {
        binding.startDateText.setText(date)
    }

    override fun setEndDate(date: String) {
        binding.endDateText.setText(date)
    }

    /**
     * Applies the whole state at once, so each call overwrites the loading, error, date error, end
     * date, save and delete button views.
     */
    override fun render(state: State) {
        showProgress(state.loading)
        error(state.error)

        // A null dateError clears the text, so an earlier date error does not stay on screen.
        if (state.dateError != null)
            binding.dateErrorText.setText(state.dateError)
        else
            binding.dateErrorText.setText("")

        binding.endDateText.isEnabled = state.enabledEndDate
        binding.saveButton.isEnabled = state.enabledSaveButton
        binding.deleteButton.show(state.showDeleteButton)
    }

    companion object {
        /**
         * Callers that give no index put -1 under "selected_index"; onCreate passes this intent to
         * the view model factory.
         */
        fun newIntent(context: Context, selectedIndex: Int = -1) = Intent(context, ExperienceActivity::class.java)
                .apply {
                    putExtra("selected_index", selectedIndex)
                }
    }
}
