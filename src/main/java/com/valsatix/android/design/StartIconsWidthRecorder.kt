/*
 * Layout-coordinates callback that reads the measured pixel width from coordinates.size on each
 * call and passes it to setStartWidth on the held MutableIntState.
 */
package com.valsatix.android.design

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

private class StartIconsWidthRecorder(private val startIconsWidth: MutableIntState) : (LayoutCoordinates) -> Unit {
    private fun recordStartIconsWidth(coordinates: LayoutCoordinates) {
        startIconsWidth.setStartWidth(coordinates.size.width)
    }

    override fun invoke(coordinates: LayoutCoordinates) = recordStartIconsWidth(coordinates)
}
