/*
 * Shows an indeterminate full-width linear progress bar while work is in progress, and otherwise
 * an empty spacer of the same height. Because both cases take the same height, content below does
 * not shift when the bar appears or disappears.
 */
package com.valsatix.android.design.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valsatix.android.design.Colors

@Composable
@Deprecated(
    message = "Replace with EvergreenProgressIndicator",
    replaceWith = ReplaceWith(expression = "EvergreenProgressIndicator()")
)
fun DefaultLinearProgressIndicator(
    inProgress: Boolean,
    color: Color = Colors.borderStrong,
    height: Dp = 4.dp
) {
    if (inProgress) {
        LinearProgressIndicator(
            modifier = Modifier
                .height(height)
                .fillMaxWidth(),
            color = color
        )
    } else {
        // Matching the bar's height keeps the layout stable: with the default 4.dp, both branches
        // occupy 4.dp.
        Spacer(Modifier.height(height))
    }
}
