/*
 * Pairs a drawable resource with the string resource that describes it for accessibility. The
 * companion offers factory functions for the back-arrow and gray close icons.
 */
package com.valsatix.android.design

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.valsatix.android.R

@Suppress("unused")
data class DefaultIcon(@DrawableRes val drawableRes: Int, @StringRes val contentDescriptionRes: Int) {

    companion object {
        /**
         * Each call returns a new instance, but as a data class two results compare equal by their
         * resource ids.
         */
        fun back(): DefaultIcon = DefaultIcon(
            drawableRes = R.drawable.ic_arrow_back_black_24dp,
            contentDescriptionRes = R.string.action_back
        )

        fun close(): DefaultIcon = DefaultIcon(
            drawableRes = R.drawable.ic_close_gray,
            contentDescriptionRes = R.string.action_close
        )
    }
}
