/*
 * Tracks a collapsing bar's height offset by adding each pre-scroll's vertical delta and clamping
 * it between 0 and maxHeightOffset. After each update it reports through setExpanded whether the
 * offset is above the midpoint. It returns Offset.Zero, so the child still receives the whole
 * scroll. onTabSwitch and resetScrollPosition overwrite the offset without calling setExpanded.
 */
package com.valsatix.android.features.suggestedjobs

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlin.ranges.coerceIn

class CollapsingBarNestedScrollConnection(
    private val maxHeightOffset: Float,
    private val setExpanded: (Boolean) -> Unit,
    ) : NestedScrollConnection {
    private val midpointOffset = maxHeightOffset / 2
    private var heightOffset by mutableFloatStateOf(maxHeightOffset)
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // For example, with a max of 200 and an offset of 200, a drag of y=-150 gives 50, and a
        // further -80 clamps to 0.
        heightOffset = (heightOffset + available.y).coerceIn(0f, maxHeightOffset)

        // The bar counts as expanded while the offset is above the midpoint
        val focusedAndCollapsed = heightOffset > midpointOffset
        setExpanded(focusedAndCollapsed)

        return Offset.Zero
    }

    fun onTabSwitch() {
        // When switching tabs, set heightOffset to midpoint (collapsed state)
        heightOffset = midpointOffset
    }

    fun resetScrollPosition() {
        heightOffset = maxHeightOffset
    }
}
