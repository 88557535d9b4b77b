/*
 * The view model subscribes to the three input streams, and setModel fills the form from an
 * existing Association. Screen state is this package's State.
 */
package com.valsatix.android.features.profile.feature.association

import com.valsatix.android.app.core.mvi.BaseView
import com.valsatix.android.pojos.Association
import io.reactivex.Observable

/**
 * View contract of the older association editor (AssociationActivity).
 */
interface AssociationUi : BaseView<State> {

    val saveButtonClicks: Observable<Unit>
    val associationTextChanges: Observable<String>
    val deleteButtonClicks: Observable<Unit>

    fun setModel(association: Association)
}
