/*
 * Layout-coordinates callback that reads the measured pixel width from coordinates.size on each
 * call and passes it to setEndWidth on the held MutableIntState.
 */
package com.valsatix.android.design

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

private class EndIconsWidthRecorder(private val endIconsWidth: MutableIntState) : (LayoutCoordinates) -> Unit {
    private fun recordEndIconsWidth(coordinates: LayoutCoordinates) {
        endIconsWidth.setEndWidth(coordinates.size.width)
    }

    override fun invoke(coordinates: LayoutCoordinates) = recordEndIconsWidth(coordinates)
}
