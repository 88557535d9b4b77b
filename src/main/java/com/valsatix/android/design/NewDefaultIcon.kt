/*
 * Models icons as a closed hierarchy, so a `when` over the type can cover every case. An icon is
 * either a drawable with a content description or a colored text label, and each one carries its
 * own padding.
 */
package com.valsatix.android.design

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valsatix.android.R

sealed class NewDefaultIcon(open val padding: Dp) {

    /**
     * Padding is overridden here so that each object supplies its own value, and that same value
     * is passed up to the base constructor.
     */
    sealed class DrawableIcon(
        @DrawableRes val drawableRes: Int,
        @StringRes val contentDescriptionRes: Int,
        override val padding: Dp
    ) : NewDefaultIcon(padding)

    /**
     * Uses the same resources as DefaultIcon.back(), with 8 dp of padding.
     */
    object Back: DrawableIcon(
        drawableRes = R.drawable.ic_arrow_back_black_24dp,
        contentDescriptionRes = R.string.action_back,
        padding = 8.dp
    )

    object Close: DrawableIcon(
        drawableRes = R.drawable.ic_close_gray,
        contentDescriptionRes = R.string.action_close,
        padding = 8.dp
    )

    sealed class TextIcon(
        @StringRes val text: Int,
        val color: Color,
        override val padding: Dp
    ) : NewDefaultIcon(padding)

    /**
     * Drawn as a green text label from a string resource, with wider 16 dp padding than the
     * drawable icons.
     */
    object Save: TextIcon(
        text = R.string.action_save,
        color = Colors.greenPrimary,
        padding = 16.dp
    )
}
