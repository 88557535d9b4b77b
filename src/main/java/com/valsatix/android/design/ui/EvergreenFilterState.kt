/*
 * Holds a filter label, open and active flags (false by default) and an optional
 * content-description string resource id.
 */
package com.valsatix.android.design.ui

import androidx.annotation.StringRes
import com.valsatix.android.core.wrapper.StringWrapper

data class EvergreenFilterState(
    val text: StringWrapper,
    val open: Boolean = false,
    val active: Boolean = false,
    @StringRes val clickableContentDesc: Int? = null
)
