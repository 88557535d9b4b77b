@file:JvmName("PredictorHistogramKt")

package com.valsatix.android.pojos.onboarding

import androidx.compose.ui.graphics.Color
import com.valsatix.android.design.Colors
import kotlin.math.abs

/**
 * Return a list of colors based on the mean value.
 *
 * The color of the bar closest to the mean will be highlighted
 * and all other bars will be grey.
 */
fun PredictorHistogram.barColors(
    mean: Float
) = bucketMinList.run {
    // An empty bucketMinList yields no colors rather than failing.
    val nearestToMeanValue = minByOrNull { abs(mean - it) } ?: return@run emptyList<Color>()
    // indexOf takes the first equal value, so only one bar is ever highlighted.
    val nearestToMeanIndex = indexOf(nearestToMeanValue)

    MutableList(size) { Colors.borderDividerGray }.apply {
        this[nearestToMeanIndex] = Colors.borderStrong
    }
}
