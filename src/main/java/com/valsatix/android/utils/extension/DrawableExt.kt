/*
 * Recolours a drawable, such as an icon, with a single tint.
 */
package com.valsatix.android.utils.extension

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

/** Tints the whole drawable with [color], whatever colours it had. */
fun Drawable.setColorFilter(color: Int) {
    // SRC_IN keeps the drawable's alpha shape and replaces all of its colours with color.
    colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
}
