/*
 * Holds a tab's padding, icon size and text style, with small and large presets that are built
 * fresh on each call. Because it is a data class, two instances with the same values are equal.
 */
package com.valsatix.android.design.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valsatix.android.design.DefaultTypography

/**
 * The size of a tab (a small labelled pill): its padding, icon and text style.
 */
data class TabDimensions(
    val horizontalPadding: Dp,
    val verticalPadding: Dp,
    val iconSize: Dp,
    val textStyle: TextStyle,
) {
    companion object {
        fun small() = TabDimensions(8.dp, 4.dp, 16.dp, DefaultTypography.microcopy)

        fun large() = TabDimensions(12.dp, 6.dp, 20.dp, DefaultTypography.paragraph)
    }
}
