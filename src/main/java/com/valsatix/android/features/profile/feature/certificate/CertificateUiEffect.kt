/*
 * Lists the one-shot effects the certificate screen can emit; because the class is sealed, a
 * `when` over these effects can cover every case without an `else` branch.
 */
package com.valsatix.android.features.profile.feature.certificate

import com.valsatix.android.core.UiEffect
import com.valsatix.android.features.autocomplete.AutoCompleteType
import com.valsatix.android.pojos.YearMonthModel

sealed class CertificateUiEffect : UiEffect() {
    data class OpenAutoComplete(val type: AutoCompleteType, val initialText: String = "") :
        CertificateUiEffect()

    data class ShowDateDialog(val date: YearMonthModel) : CertificateUiEffect()
    object Finish : CertificateUiEffect()
}
