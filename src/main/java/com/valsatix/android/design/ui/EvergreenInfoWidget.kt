/*
 * Draws a rounded, tinted note box that holds one string resource, with an optional decorative
 * info icon before it. The caller's modifier is applied first, then the optional full width, then
 * the background, then the padding. So the tint covers the whole widened area and the 12dp inset
 * sits inside the tint.
 */
package com.valsatix.android.design.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography

/** A highlighted note: the [message], with an info icon in front when [showIcon] is set. */
@Composable
fun EvergreenInfoWidget(
    @StringRes message: Int,
    modifier: Modifier = Modifier,
    showIcon: Boolean = false,
    fillMaxWidth: Boolean = false,
) {
    // Top alignment keeps the 20dp icon level with the first line of text when the message wraps
    // over several lines.
    Row(
        modifier = modifier
            .then(if (fillMaxWidth) Modifier.fillMaxWidth() else Modifier)
            .background(Colors.backgroundInformation, RoundedCornerShape(8.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        if (showIcon) {
            // The icon has no content description because the text beside it carries the meaning.
            // Its 8dp end padding is the only gap between icon and text.
            Icon(
                imageVector = Icons.Filled.Info,
                contentDescription = null,
                tint = Colors.textPrimary,
                modifier = Modifier.padding(end = 8.dp).size(20.dp),
            )
        }
        // The message is a resource id, looked up at composition, and is set in the same primary
        // colour as the icon tint.
        Text(text = stringResource(message), style = DefaultTypography.microcopy, color = Colors.textPrimary)
    }
}
