package com.valsatix.android.features.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography

/**
 * Renders one checklist row: icon, then description text filling the rest of the width. When
 * item.clickable is false the row ignores taps and shows no ripple.
 */
@Composable
internal fun ChecklistItemWidget(item: ChecklistItem) {
    Row(
        Modifier
            .clickable(
                indication = ripple(
                    color = Colors.borderInteractiveGray,
                ),
                interactionSource = remember { MutableInteractionSource() },
                enabled = item.clickable,
                onClick = item.onClick,
            )
            .padding(horizontal = 24.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Decorative icon with no content description; screen readers announce only the text.
        Image(
            painter = painterResource(id = item.drawableResId),
            contentDescription = null,
            modifier = Modifier.padding(end = 12.dp)
        )

        // Weight 1f lets long descriptions wrap within the remaining width instead of pushing the
        // row wider.
        Text(
            text = item.description.get(LocalContext.current),
            modifier = Modifier.weight(1f),
            color = item.descriptionColor,
            style = DefaultTypography.paragraphBold,
        )
    }
}
