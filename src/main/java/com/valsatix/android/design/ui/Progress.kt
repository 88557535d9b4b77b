/*
 * Defines the app's progress visuals: a spinner with a fixed style, a full-screen spinner overlay,
 * and a flat determinate bar. The overlay reuses the spinner. The bar wraps Material's linear
 * indicator with its gap and end marker turned off.
 */
package com.valsatix.android.design.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valsatix.android.design.Colors

/** The app's spinner. */
@Composable
fun EvergreenProgressIndicator(modifier: Modifier = Modifier) {
    // The 48dp size is applied after the caller's modifier, so a size set there constrains the
    // spinner first.
    CircularProgressIndicator(
        modifier = modifier.size(48.dp),
        color = Colors.borderStrong,
        trackColor = Colors.backgroundSecondary,
        strokeWidth = 4.dp,
    )
}

/** A spinner centred over the whole available space, shown only while [inProgress]. */
@Composable
fun FullScreenEvergreenProgressIndicator(inProgress: Boolean = true, modifier: Modifier = Modifier) {
    // Nothing is composed when not in progress, so the caller can keep this call in place and just
    // flip the flag.
    if (!inProgress) return
    // The opaque primary background hides whatever lies beneath when this is stacked over other
    // content.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Colors.backgroundPrimary),
        contentAlignment = Alignment.Center,
    ) {
        EvergreenProgressIndicator()
    }
}

/** A determinate bar across the width, e.g. the step progress of a flow; [progress] in 0..1. */
@Composable
fun DefaultStaticProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = Colors.borderStrong,
    backgroundColor: Color = Colors.backgroundSecondary,
    strokeWidth: Dp = 4.dp,
) {
    // Progress is clamped, so 1.3 draws a full bar and -0.2 an empty one. The height is
    // strokeWidth, so the bar is exactly that thick. Butt caps, a zero gap and an empty stop
    // indicator make a plain two-colour strip.
    LinearProgressIndicator(
        progress = { progress.coerceIn(0f, 1f) },
        modifier = modifier
            .fillMaxWidth()
            .height(strokeWidth),
        color = color,
        trackColor = backgroundColor,
        strokeCap = StrokeCap.Butt,
        gapSize = 0.dp,
        drawStopIndicator = {},
    )
}
