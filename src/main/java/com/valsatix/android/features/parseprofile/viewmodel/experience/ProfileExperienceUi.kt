/*
 * The experience screen of the parseprofile flow as its presenter sees it. Title, company, dates,
 * description and the current switch arrive as Rx streams, clicks arrive as Unit streams, and
 * ProfileExperienceState goes back through BaseView. The skip dialog is the only call here that
 * reports through a callback.
 */
package com.valsatix.android.features.parseprofile.viewmodel.experience

import com.valsatix.android.app.core.mvi.BaseView

import io.reactivex.Observable

import kotlin.Unit


/**
 * Each text stream emits the field's full current value.
 */
interface ProfileExperienceUi : BaseView<ProfileExperienceState> {
    val titleTextChanges: Observable<String>

    val companyTextChanges: Observable<String>

    val startDateTextChanges: Observable<String>

    val endDateTextChanges: Observable<String>

    val descriptionTextChanges: Observable<String>

    val currentSwitchCheckedChanges: Observable<Boolean>

    val saveButtonClicks: Observable<Unit>

    val skipMenuItemClicks: Observable<Unit>

    val deleteClicks: Observable<Unit>

    val endDateClicks: Observable<Unit>

    val startDateClicks: Observable<Unit>

    val backPresses: Observable<Unit>

    /**
     * The caller's result is delivered through onResult, not as a stream, unlike the Education
     * screen.
     */
    fun showSkipDialog(onResult: (Boolean) -> Unit)
}
