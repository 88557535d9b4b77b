/*
 * Draws the settings Material icon, labelled by the settings nav string; it sets no size or tint,
 * so the Icon defaults apply.
 */
package com.valsatix.android.features.profile.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.valsatix.android.R

object ProfileFragmentSettingsIcon {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_settings_24dp),
            contentDescription = stringResource(id = R.string.nav_settings)
        )
    }
}
