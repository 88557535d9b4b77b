/*
 * Describes a clickable icon backed by a drawable and a string resource for its accessibility
 * label. Companion factories fix the test tag, drawable and label for common actions, so callers
 * supply only the click handler.
 */
package com.valsatix.android.design

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.valsatix.android.R

/**
 * Accepts a drawable resource.
 */
data class DrawableIcon(
    override val onClick: () -> Unit,
    override val testTag: String,
    @DrawableRes val drawableRes: Int,
    @StringRes val contentDescriptionRes: Int,
) : EvergreenIcon() {
    /**
     * Each factory returns a new instance; because onClick is a constructor property, data-class
     * equality also compares the handler, so icons built from different lambdas are unequal.
     */
    companion object {
        fun back(onClick: () -> Unit) = DrawableIcon(
            onClick = onClick,
            testTag = "back_icon_tag",
            drawableRes = R.drawable.ic_arrow_back,
            contentDescriptionRes = R.string.action_back,
        )

        fun close(onClick: () -> Unit) = DrawableIcon(
            onClick = onClick,
            testTag = "close_icon_tag",
            drawableRes = R.drawable.ic_close,
            contentDescriptionRes = R.string.action_close,
        )

        /**
         * The saved flag only swaps the drawable: true gives the filled bookmark, false the
         * outline one, while the tag and label stay the same.
         */
        fun save(saved: Boolean, onClick: () -> Unit) =
            DrawableIcon(
                onClick = onClick,
                testTag = "save_icon_tag",
                drawableRes = if (saved) R.drawable.ic_bookmark_filled else R.drawable.ic_bookmark,
                contentDescriptionRes = R.string.action_save,
            )

        fun settings(onClick: () -> Unit) =
            DrawableIcon(
                onClick = onClick,
                testTag = "settings_icon_tag",
                drawableRes = R.drawable.ic_settings_cog,
                contentDescriptionRes = R.string.profile_settings,

                )

        fun ellipses(onClick: () -> Unit) =
            DrawableIcon(
                onClick = onClick,
                testTag = "ellipses_icon_tag",
                drawableRes = R.drawable.ico_ellipse_horizontal,
                contentDescriptionRes = R.string.job_details_actions_content_description,

                )
    }
}
