/*
 * Data class for a clickable text icon that pairs a string resource and a color with a test tag
 * and a click callback, and offers preset factories.
 */
package com.valsatix.android.design

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

import com.valsatix.android.R

data class TextIcon(override val onClick: () -> Unit, override val testTag: String, @StringRes val textRes: Int, val color: Color) : EvergreenIcon() {
    companion object {
        /**
         * Both factories use Colors.textPrimary and a fixed string resource and test tag, so only
         * the click callback varies.
         */
        fun skip(onClick: () -> Unit) = TextIcon(
            onClick = onClick,
            textRes = R.string.action_skip,
            color = Colors.textPrimary,
            testTag = "skip_icon_tag"
        )

        fun save(onClick: () -> Unit) = TextIcon(
            onClick = onClick,
            textRes = R.string.action_save,
            color = Colors.textPrimary,
            testTag = "save_icon_tag"
        )
    }
}
