/*
 * A school editor's view contract that also extends DateDialogUi for date dialogs; its state is
 * this package's State. Start and end dates each have a click stream and a text stream, and
 * setStartDate and setEndDate write a date back into the matching field. The end-date click stream
 * is named onEndDateClicks, while the start-date one has no prefix.
 */
package com.valsatix.android.features.profile.feature.education

import com.valsatix.android.app.core.mvi.BaseView
import com.valsatix.android.app.core.mvi.DateDialogUi
import com.valsatix.android.pojos.SchoolHistory

import io.reactivex.Observable




/**
 * View contract for editing one school entry; each stream emits user input and the setters push
 * state back into the widgets.
 */
interface EducationUi : BaseView<State>, DateDialogUi {

    val startDateClicks: Observable<Unit>

    val onEndDateClicks: Observable<Unit>

    val deleteButtonClicks: Observable<Unit>

    val saveButtonClicks: Observable<Unit>

    val schoolTextChanges: Observable<String>

    val degreeTextChanges: Observable<String>

    val studyTextChanges: Observable<String>

    val descriptionTextChanges: Observable<String>

    val startDateTextChanges: Observable<String>

    val endDateTextChanges: Observable<String>

    /**
     * Emits the switch state for an ongoing school entry.
     */
    val currentSwitchCheckedChanges: Observable<Boolean>

    fun setStartDate(startDate: String)

    fun setEndDate(endDate: String)

    /**
     * Supplies suggestions for the degree field; an empty list shows no suggestions.
     */
    fun setDegreeAutoComplete(workHistory: List<String>)

    /**
     * Fills every input from the given school entry.
     */
    fun setModel(model: SchoolHistory)

}
