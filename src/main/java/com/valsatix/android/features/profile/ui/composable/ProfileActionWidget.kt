/*
 * Renders a profile action entry in one of two layouts, chosen by the item's smallVariant flag.
 * The normal layout stacks an optional description, a full-width secondary button and an optional
 * error line. The small layout is a full-width tappable row holding a plus icon and the action
 * text. Both layouts pass the same item back through onClick and end with a bottom spacer.
 */
package com.valsatix.android.features.profile.ui.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.ui.SecondaryButton
import com.valsatix.android.features.profile.ui.ProfileItem

/**
 * A true smallVariant gives the compact row; false gives the button layout.
 */
@Composable
fun ProfileActionWidget(item: ProfileItem.Action, onClick: (ProfileItem.Action) -> Unit) {
    if (item.smallVariant) {
        ProfileSmallActionWidget(item, onClick)
    } else {
        ProfileNormalActionWidget(item, onClick)
    }
}

@Composable
private fun ProfileNormalActionWidget(item: ProfileItem.Action, onClick: (ProfileItem.Action) -> Unit) {
    // The description, action text and error are resolved through get(context), so a single
    // context is read up front.
    val context = LocalContext.current
    // The description and its 24dp gap appear only when description is non-null.
    item.description?.let {
        Text(
            text = it.get(context),
            color = Colors.textSecondary,
            style = DefaultTypography.paragraph,
        )
        Spacer(Modifier.height(24.dp))
    }
    SecondaryButton(
        text = item.actionText.get(context),
        modifier = Modifier.fillMaxWidth(),
        onClick = { onClick(item) },
    )
    // The error line sits 8dp under the button and is drawn only when error is non-null.
    item.error?.let {
        Spacer(Modifier.height(8.dp))
        Text(
            text = it.get(context),
            color = Colors.textNegative, style = DefaultTypography.microcopyBold,
        )
    }
    Spacer(Modifier.height(60.dp))
}


@Composable
private fun ProfileSmallActionWidget(item: ProfileItem.Action, onClick: (ProfileItem.Action) -> Unit) {
    // Remembered so the same interaction source is kept across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    // With indication set to null, the whole row reacts to taps without showing a ripple.
    Row(
        modifier = Modifier
            .clickable(indication = null, interactionSource = interactionSource) { onClick(item) }
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painterResource(R.drawable.ic_add_plus), contentDescription = "")
        // The label is drawn only when both actionText and its resolved string are non-null.
        item.actionText?.get(LocalContext.current)?.let {
            Text(
                text = it,
                style = DefaultTypography.paragraphBold
            )
        }
    }
    Spacer(Modifier.height(24.dp))

}
