/*
 * A one-off UI effect that shows a snackbar with a type and a string-resource message.
 */
package com.valsatix.android.international.model

import androidx.annotation.StringRes

data class SnackEffect(
    val type: IntlSnackType,
    @StringRes val message: Int
) : IntlOneOffUiEffect()
