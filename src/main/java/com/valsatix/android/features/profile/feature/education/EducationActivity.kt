/*
 * Hosts the form for adding or editing one school-history entry. The activity inflates its layout,
 * then builds an EducationViewModel from the launching intent and binds itself to it as an
 * EducationUi. It exposes view events as Rx observables, and the view model pushes data back
 * through setModel, setStartDate, setEndDate, setDegreeAutoComplete and render. Inflation must
 * happen before bindView, because every event observable reads the binding.
 */
package com.valsatix.android.features.profile.feature.education

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter

import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.checkedChanges
import com.valsatix.android.databinding.ActivityProfileEducationBinding
import com.valsatix.android.features.common.getNavigator
import com.valsatix.android.features.profile.setTextIfNotEmpty
import com.valsatix.android.pojos.SchoolHistory
import com.valsatix.android.pojos.YearMonthModel
import com.valsatix.android.utils.extension.show
import com.valsatix.android.utils.textChangesDebounce

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable

import javax.inject.Inject

@AndroidEntryPoint
class EducationActivity : Hilt_EducationActivity(), EducationUi {

    @Inject
    lateinit var viewModelFactory: EducationViewModelFactory

    private lateinit var binding: ActivityProfileEducationBinding

    private lateinit var viewModel: EducationViewModel

    /**
     * Each stream is lazy because it reads the binding, which only exists after onCreate inflates
     * it; reading one earlier throws an uninitialized-property error.
     */
    override val descriptionTextChanges: Observable<String> by lazy { binding.descriptionText.textChangesDebounce() }
    override val schoolTextChanges: Observable<String> by lazy { binding.schoolText.textChangesDebounce() }
    override val studyTextChanges: Observable<String> by lazy { binding.studyText.textChangesDebounce() }
    override val degreeTextChanges: Observable<String> by lazy { binding.degreeText.textChangesDebounce() }
    override val currentSwitchCheckedChanges: Observable<Boolean> by lazy { binding.currentSwitch.checkedChanges() }
    override val saveButtonClicks: Observable<Unit> by lazy { binding.saveButton.clicks() }
    override val deleteButtonClicks: Observable<Unit> by lazy { binding.deleteButton.clicks() }
    override val startDateTextChanges: Observable<String> by lazy { binding.startDateText.textChangesDebounce() }
    override val endDateTextChanges: Observable<String> by lazy { binding.endDateText.textChangesDebounce() }
    override val startDateClicks: Observable<Unit> by lazy { binding.startDateText.clicks() }
    override val onEndDateClicks: Observable<Unit> by lazy { binding.endDateText.clicks() }

    companion object {
        /**
         * The index is stored under the "selected_index" extra; when called without one, -1 is
         * stored.
         */
        fun newIntent(context: Context, selectedIndex: Int = -1): Intent {
            val intent = Intent(context, EducationActivity::class.java)
            intent.putExtra("selected_index", selectedIndex)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityProfileEducationBinding.inflate(layoutInflater)

        setContentView(binding.root)

        configureToolbar(binding.toolbar)

        // The factory receives the launching intent, so extras written by newIntent reach the view
        // model; it must be created before bindView below.
        viewModel = viewModelFactory.create(intent, getNavigator())

        viewModel.bindView(this)
    }

    override fun onDestroy() {
        // The view model is cleared before super.onDestroy, so its work ends while the binding
        // still exists; a new one is created on every onCreate.
        viewModel.onCleared()

        super.onDestroy()
    }

    override fun setDegreeAutoComplete(values: List<String>) {
        val adapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, values)
        binding.degreeText.setAdapter(adapter)
    }

    override fun setEndDate(date: String) {
        binding.endDateText.setText(date)
    }

    override fun setModel(school: SchoolHistory) {
        binding.schoolText.setTextIfNotEmpty(school.school)
        binding.studyText.setTextIfNotEmpty(school.major)
        // The degree field shows the entry's name property.
        binding.degreeText.setTextIfNotEmpty(school.name)
        binding.descriptionText.setTextIfNotEmpty(school.description)
        binding.currentSwitch.isChecked = school.current

        // Both dates are parsed from the entry, but the start date is always shown year-only.
        val startDateModel = YearMonthModel.parse(school.startDate)
        val endDateModel = YearMonthModel.parse(school.endDate)

        binding.startDateText.setText(startDateModel.clientFormat(yearOnly = true))
        // The end date is formatted with the current flag, so an ongoing entry can render
        // differently from a finished one.
        binding.endDateText.setText(endDateModel.clientFormat(school.current, true))
    }

    override fun setStartDate(date: String) {
        binding.startDateText.setText(date)
    }

    override fun render(state: State) {
        showProgress(state.loading)
        error(state.error)
        // A null date error clears the label, so a message from an earlier state does not stay on
        // screen.
        if (state.dateError != null)
            binding.dateErrorText.setText(state.dateError)
        else
            binding.dateErrorText.text = ""
        binding.endDateText.isEnabled = state.enableEndDate
        binding.deleteButton.show(state.showDeleteButton)
        binding.saveButton.isEnabled = state.enableSaveButton
    }
}
