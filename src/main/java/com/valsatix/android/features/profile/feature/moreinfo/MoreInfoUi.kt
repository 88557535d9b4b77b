/*
 * View contract for a profile editor. Each of five fields emits a click stream, save clicks submit
 * the form, and setModel redraws every field from one Profile.
 */
package com.valsatix.android.features.profile.feature.moreinfo

import com.valsatix.android.app.core.mvi.BaseView
import com.valsatix.android.pojos.Profile
import io.reactivex.Observable

/**
 * View contract of the older more-information editor (MoreInfoActivity): each field opens a choice.
 */
interface MoreInfoUi : BaseView<State> {

    val educationClicks: Observable<Unit>
    val experienceClicks: Observable<Unit>
    val desiredSalaryClicks: Observable<Unit>
    val industryClicks: Observable<Unit>
    val veteranStatusClicks: Observable<Unit>
    val saveButtonClicks: Observable<Unit>

    fun setModel(model: Profile)
}
