/*
 * The personal info screen's contract. Names and email flow both ways: in through setPersonalInfo
 * and out as text change streams.
 */
package com.valsatix.android.international.features.personalinfo

import com.valsatix.android.international.common.IntlBaseView
import com.valsatix.android.international.model.IntlActivityResult
import com.valsatix.android.international.model.IntlPersonalInfo
import io.reactivex.Observable

/**
 * Screen contract. The view model pushes saved values in through setPersonalInfo and reads user
 * edits from the text-change streams. Each text stream emits the field's current string, and CTA
 * clicks carry no data.
 */
interface IntlPersonalInfoUi : IntlBaseView<State> {

    fun setPersonalInfo(personalInfo: IntlPersonalInfo)

    /**
     * Activity results delivered to this screen.
     */
    val activityResults: Observable<IntlActivityResult>

    val firstNameTextChanges: Observable<String>

    val lastNameTextChanges: Observable<String>

    val emailTextChanges: Observable<String>

    /**
     * Emits on each tap of the call-to-action.
     */
    val ctaClicks: Observable<Unit>
}
