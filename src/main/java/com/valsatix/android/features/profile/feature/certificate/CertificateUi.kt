/*
 * The certificate editor's view sends the user's edits and clicks as Rx streams to whatever
 * observes it. In return it takes a state, name suggestions, a certificate to show and a chosen
 * year.
 */
package com.valsatix.android.features.profile.feature.certificate

import com.valsatix.android.app.core.mvi.BaseView
import com.valsatix.android.pojos.LicenseAndCertification
import io.reactivex.Observable

/**
 * View contract of the older certificate editor (CertificateActivity).
 */
interface CertificateUi : BaseView<State> {

    /**
     * Each text stream emits the field's text as the user changes it.
     */
    val onCertificateTextChanges: Observable<String>
    val onAuthorityChanges: Observable<String>
    val onYearTextChanges: Observable<String>
    val onDescriptionTextChanges: Observable<String>
    val onSaveButtonClicks: Observable<Unit>
    val onDeleteButtonClicks: Observable<Unit>
    /**
     * Emits when the year field is tapped; the year picked is then shown through setYear.
     */
    val onYearClicks: Observable<Unit>

    /**
     * Name suggestions for the certificate field.
     */
    fun setCertificateAutoComplete(values: List<String>)

    fun setModel(model: LicenseAndCertification)

    fun setYear(year: Int)
}
