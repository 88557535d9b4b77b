/*
 * Declares the view side of an MVI screen whose website, LinkedIn, Twitter and Facebook fields and
 * save button emit as Rx streams.
 */
package com.valsatix.android.features.profile.feature.website

import com.valsatix.android.app.core.mvi.BaseView
import com.valsatix.android.pojos.Profile
import io.reactivex.Observable

interface WebsiteUi : BaseView<State> {

    val onWebsiteTextChanges: Observable<String>
    val onLinkedinTextChanges: Observable<String>
    val onTwitterTextChanges: Observable<String>
    val onFacebookTextChanges: Observable<String>
    val onSaveButtonClicks: Observable<Unit>

    /**
     * Fills the view from a Profile, outside the State type the view is bound to.
     */
    fun setModel(model: Profile)

}
