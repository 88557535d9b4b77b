/*
 * Renders the screen's top bar with a back icon and passes the given scroll state through to the
 * bar. Tapping the icon calls the view model's back handler through TopBarBackPressedAction.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable

import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.EvergreenTopBar

@Composable
internal fun PersonalInfoTopBar(fragment: PersonalInfoFragment, scrollState: ScrollState) {
    EvergreenTopBar(
        startIcon = DrawableIcon.back(
            TopBarBackPressedAction(fragment.viewModel)
        ),
        scrollState = scrollState,
    )
}
