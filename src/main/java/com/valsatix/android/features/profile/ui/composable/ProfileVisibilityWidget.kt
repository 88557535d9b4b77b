/*
 * Renders a profile-visibility control inside an info bubble: a switch whose checked state and
 * label follow the item's isVisible flag, a lock icon when hidden, and a short description
 * underneath, followed by fixed spacing. The switch holds no state of its own; changes go out
 * through onToggle, and the shown state only changes when the caller passes a new item. Two
 * private composables wrap it in a padded column on the primary background, one for each
 * visibility value.
 */
package com.valsatix.android.features.profile.ui.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.ui.EvergreenSwitch
import com.valsatix.android.design.ui.infoBubble
import com.valsatix.android.features.profile.ui.ProfileItem

@Composable
fun ProfileVisibilityWidget(item: ProfileItem.ProfileVisibility, isEnabled: Boolean, onToggle: (Boolean) -> Unit) {
    Column(
        modifier = Modifier.infoBubble(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // A hidden profile shows a lock icon in front of the switch
            if (item.isVisible.not()) {
                // A null contentDescription leaves the icon out of accessibility services, so the
                // switch label is what conveys the hidden state.
                Image(
                    painter = painterResource(R.drawable.ico_lock),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                Spacer(Modifier.width(4.dp))
            }
            // The label comes from a fresh ProfileVisibility built from isVisible alone, so the
            // title (and the description below) depend only on that flag.
            EvergreenSwitch(
                isChecked = item.isVisible,
                onCheckedChange = onToggle,
                enabled = isEnabled,
                style = DefaultTypography.paragraphBold,
                label = StringWrapper.Resource(ProfileItem.ProfileVisibility(item.isVisible).titleRes),
                verticalAlignment = Alignment.Top,
            )
        }

        Spacer(Modifier.height(4.dp))

        Text(
            color = Colors.textPrimary,
            text = stringResource(ProfileItem.ProfileVisibility(item.isVisible).descriptionRes),
            style = DefaultTypography.microcopy
        )
    }

    // This spacer sits outside the Column, so it lands in the caller's layout as a separate 36dp
    // gap after the bubble, not inside it.
    Spacer(Modifier.height(36.dp))
}

@Composable
private fun ProfileVisibilityWidgetPreviewPrivate() {
    Column(
        modifier = Modifier
            .background(Colors.backgroundPrimary)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The empty onToggle means tapping changes nothing; isVisible false shows the lock icon.
        ProfileVisibilityWidget(item = ProfileItem.ProfileVisibility(false), isEnabled = true) {}
    }
}

@Composable
private fun ProfileVisibilityWidgetPreviewPublic() {
    Column(
        modifier = Modifier
            .background(Colors.backgroundPrimary)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With isVisible true the lock icon and its 4dp gap are left out.
        ProfileVisibilityWidget(item = ProfileItem.ProfileVisibility(true), isEnabled = true) {}
    }
}
