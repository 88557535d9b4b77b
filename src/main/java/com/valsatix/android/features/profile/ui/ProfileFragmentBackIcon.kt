/*
 * Draws a back-arrow Material icon at a fixed 24dp, tinted with the design system's dark icon
 * color and labelled by the back action string.
 */
package com.valsatix.android.features.profile.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valsatix.android.R
import com.valsatix.android.design.Colors

object ProfileFragmentBackIcon {

    /**
     * Because invoke is an operator on an object, callers write ProfileFragmentBackIcon() as if it
     * were a plain composable function.
     */
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back_black_24dp),
            contentDescription = stringResource(id = R.string.action_back),
            modifier = Modifier.size(24.dp),
            tint = Colors.darkIcons
        )
    }
}
