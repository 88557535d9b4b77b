/*
 * Icons for the top bar: an optional start icon and any number of end icons, with none by default.
 */
package com.valsatix.android.features.profile.ui

import com.valsatix.android.design.EvergreenIcon

data class ProfileTopBarState(
    val startIcon: EvergreenIcon? = null,
    val endIcons: List<EvergreenIcon> = emptyList()
)
