package com.valsatix.android.design.ui

import androidx.annotation.StringRes
import com.valsatix.android.core.wrapper.StringWrapper

/**
 * Both flags are independent and default to false; the string resource is used only as the click
 * label.
 */
data class EvergreenFilterState(
    val text: StringWrapper,
    val open: Boolean = false,
    val active: Boolean = false,
    @StringRes val clickableContentDesc: Int? = null,
)
