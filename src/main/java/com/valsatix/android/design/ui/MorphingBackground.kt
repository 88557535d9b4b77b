/*
 * Paints a full-screen base colour with one half-transparent circle that grows and drifts on an
 * endless linear loop, optionally with a brand-coloured disc centred on top. A single phase value
 * goes from 0 to 1 over 6 seconds and back. It drives both the radius and the centre of the
 * circle, so size and position always change together.
 */
package com.valsatix.android.design.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.valsatix.android.design.Colors

/** The colour pairs a [MorphingBackground] moves between. */
enum class BackgroundType(val base: Color, val blob: Color) {
    /**
     * Each entry pairs the fill for the whole background (base) with the colour of the moving
     * circle (blob).
     */
    Cream(Color(0xFFFFF3DE), Color(0xFFFFE1D5)),
    Green(Color(0xFFDDF8E2), Color(0xFF57DE70)),
    Blue(Color(0xFFDFE9FC), Color(0xFF5F91F1)),
}

/**
 * A full-screen background of [style]: a soft blob drifting slowly across the base colour. With
 * [useBranchLogo] the brand mark sits in the middle.
 */
@Composable
fun MorphingBackground(
    style: BackgroundType,
    modifier: Modifier = Modifier,
    useBranchLogo: Boolean = false,
) {
    val transition = rememberInfiniteTransition(label = "morphing")
    // RepeatMode.Reverse runs the phase back from 1 to 0 instead of jumping, so the motion never
    // snaps back to its start.
    val phase by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(6_000, easing = LinearEasing), RepeatMode.Reverse),
        label = "phase",
    )
    Box(modifier = modifier.fillMaxSize().background(style.base), contentAlignment = Alignment.Center) {
        Canvas(Modifier.fillMaxSize()) {
            // The radius runs from 0.45 to 0.60 of the shorter side. On a 400 by 800 canvas at
            // phase 0.5 it is 400 × 0.525 = 210px.
            val radius = size.minDimension * (0.45f + 0.15f * phase)
            // The centre moves from (0.25w, 0.7h) at phase 0 to (0.75w, 0.3h) at phase 1, a
            // diagonal up and to the right. The circle is drawn at half alpha over the base.
            drawCircle(
                color = style.blob.copy(alpha = 0.5f),
                radius = radius,
                center = Offset(size.width * (0.25f + 0.5f * phase), size.height * (0.7f - 0.4f * phase)),
            )
        }
        if (useBranchLogo) {
            // This is a plain 96dp circle in the brand background colour. It draws above the
            // canvas because later children of a Box sit on top.
            Box(Modifier.size(96.dp).background(Colors.backgroundBrand, CircleShape))
        }
    }
}
