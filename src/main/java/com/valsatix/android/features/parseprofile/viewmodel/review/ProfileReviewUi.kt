/*
 * The list actions carry the ProfileItem they came from, so one stream serves every section of the
 * review list. activityResults brings EditingProfile values into the presenter. Save and back
 * presses are plain Unit streams, and the screen's state is ProfileReviewState.
 */
package com.valsatix.android.features.parseprofile.viewmodel.review

import com.valsatix.android.app.core.mvi.BaseView
import com.valsatix.android.features.parseprofile.model.EditingProfile
import com.valsatix.android.features.profile.item.ProfileItem

import io.reactivex.Observable

import kotlin.Unit


/**
 * Screen contract for the profile review step; each stream carries one kind of user action, and
 * showConfirmDialog emits the user's yes or no answer.
 */
interface ProfileReviewUi : BaseView<ProfileReviewState> {

    val addButtonClicks: Observable<ProfileItem>

    val itemClicks: Observable<ProfileItem>

    val itemDeleteClicks: Observable<ProfileItem>

    val activityResults: Observable<EditingProfile>

    val saveButtonClicks: Observable<Unit>

    val backPresses: Observable<Unit>

    /**
     * Emits the user's answer from the confirmation dialog as a boolean.
     */
    fun showConfirmDialog(): Observable<Boolean>
}
