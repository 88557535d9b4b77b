/*
 * Lets colours be held without a Context. A ready Color is returned as is, while a resource id is
 * looked up through ContextCompat on every get, so it follows the context's current configuration.
 */
package com.valsatix.android.core.wrapper

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat

/** A colour given either as a Compose [Color] or as a colour resource. */
sealed class ColorWrapper {

    abstract fun get(context: Context): Color

    data class Plain(val color: Color) : ColorWrapper() {
        override fun get(context: Context): Color = color
    }

    data class Resource(@ColorRes val resId: Int) : ColorWrapper() {
        override fun get(context: Context): Color = Color(ContextCompat.getColor(context, resId))
    }
}
