/*
 * The education screen of the parseprofile flow as its presenter sees it. Input arrives as Rx
 * streams, and ProfileEducationState goes back through BaseView. Each date field has both a text
 * stream and a click stream, so typed dates and date-field clicks arrive separately. Back presses
 * and the skip menu item are streams as well, next to the button clicks.
 */
package com.valsatix.android.features.parseprofile.viewmodel.education

import com.valsatix.android.app.core.mvi.BaseView

import io.reactivex.Observable

import kotlin.Unit


/**
 * Each stream emits one user action or value; text streams carry the whole current text, not
 * deltas.
 */
interface ProfileEducationUi : BaseView<ProfileEducationState> {
    val studyTextChanges: Observable<String>
    val degreeTextChanges: Observable<String>
    val schoolTextChanges: Observable<String>
    val startDateTextChanges: Observable<String>
    val endDateTextChanges: Observable<String>
    val descriptionTextChanges: Observable<String>
    /**
     * Emits the new checked state on each toggle.
     */
    val currentSwitchCheckedChanges: Observable<Boolean>
    val saveButtonClicks: Observable<Unit>
    val skipMenuItemClicks: Observable<Unit>
    val deleteClicks: Observable<Unit>
    val startDateClicks: Observable<Unit>
    val endDateClicks: Observable<Unit>
    val backPresses: Observable<Unit>
    /**
     * Unlike the Experience screen, the skip dialog result comes back as a stream of booleans, not
     * a callback.
     */
    fun showSkipDialog(): Observable<Boolean>
}
