/*
 * A one-off UI effect that asks for a single-choice list dialog and reports the chosen value
 * through an optional callback.
 */
package com.valsatix.android.international.model

import androidx.annotation.StringRes

data class SingleChoiceListDialogEffect(
    @StringRes val title: Int,
    val selections: List<Int>,
    val selected: Int,
    val callback: ((selected: Int) -> Unit)?
) : IntlOneOffUiEffect()
