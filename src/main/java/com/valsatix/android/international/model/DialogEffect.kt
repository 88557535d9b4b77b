/*
 * Carries a one-off dialog's title and message resource ids, whether it can be cancelled, and
 * optional OK and cancel callbacks.
 */
package com.valsatix.android.international.model

import androidx.annotation.StringRes

data class DialogEffect(
    @StringRes val title: Int,
    @StringRes val message: Int,
    val cancelable: Boolean,
    val onOk: (() -> Unit)?,
    val onCancel: (() -> Unit)?,
) : IntlOneOffUiEffect()
