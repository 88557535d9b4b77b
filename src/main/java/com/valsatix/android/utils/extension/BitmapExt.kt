/*
 * Turns a drawable resource into a Bitmap for APIs that need a bitmap instead of a drawable.
 */
package com.valsatix.android.utils.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * The drawable [drawable] (a vector too) drawn at its own size into a new bitmap.
 */
fun Context.getBitmap(@DrawableRes drawable: Int): Bitmap {
  val image = ContextCompat.getDrawable(this, drawable)!!
  // A drawable with no intrinsic size reports a non-positive width or height; clamping each side
  // to at least 1 keeps createBitmap from rejecting it.
  val bitmap = Bitmap.createBitmap(
    image.intrinsicWidth.coerceAtLeast(1),
    image.intrinsicHeight.coerceAtLeast(1),
    Bitmap.Config.ARGB_8888,
  )
  val canvas = Canvas(bitmap)
  // A new drawable's bounds are empty, so without this it would draw nothing.
  image.setBounds(0, 0, canvas.width, canvas.height)
  image.draw(canvas)
  return bitmap
}
