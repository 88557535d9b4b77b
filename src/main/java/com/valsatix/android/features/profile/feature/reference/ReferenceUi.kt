/*
 * View contract for one reference. Delete clicks flow out to the view model, and model is assigned
 * to show the reference and can be read back.
 */
package com.valsatix.android.features.profile.feature.reference

import com.valsatix.android.app.core.mvi.BaseView
import com.valsatix.android.pojos.ProfessionalReference
import io.reactivex.Observable

/** One professional reference, shown in full; the delete button rejects it. */
interface ReferenceUi : BaseView<State> {

    val onDeleteButtonClicks: Observable<Unit>

    var model: ProfessionalReference?
}
