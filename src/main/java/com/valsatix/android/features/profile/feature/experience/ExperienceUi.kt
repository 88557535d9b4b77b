/*
 * Defines the view side of a single job-entry editor. Click, switch and text streams carry user
 * input outward, while setStartDate, setEndDate and setModel write values back into the inputs.
 */
package com.valsatix.android.features.profile.feature.experience

import com.valsatix.android.app.core.mvi.BaseView
import com.valsatix.android.app.core.mvi.DateDialogUi
import com.valsatix.android.pojos.JobHistory

import io.reactivex.Observable



/**
 * View contract for editing one job entry; each stream emits user input and the setters push state
 * back into the widgets.
 */
interface ExperienceUi : BaseView<State>, DateDialogUi {

    val startDateClicks: Observable<Unit>

    val endDateClicks: Observable<Unit>

    val saveButtonClicks: Observable<Unit>

    val deleteButtonClicks: Observable<Unit>

    val titleTextChanges: Observable<String>

    val companyTextChanges: Observable<String>

    val startDateTextChanges: Observable<String>

    val endDateTextChanges: Observable<String>

    /**
     * Emits the switch state for an ongoing job.
     */
    val currentSwitchCheckedChanges: Observable<Boolean>

    val descriptionTextChanges: Observable<String>

    /**
     * Writes a date into the start input as display text. Typed edits to that input arrive
     * separately on startDateTextChanges.
     */
    fun setStartDate(startDate: String)

    fun setEndDate(endDate: String)

    /**
     * Fills every input from the given job entry.
     */
    fun setModel(model: JobHistory)

}
