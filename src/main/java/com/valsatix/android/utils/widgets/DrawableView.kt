/*
 * An AppCompatImageView with one helper that resolves a colour resource to a colour int through
 * ContextCompat and applies it as a colour filter.
 */
package com.valsatix.android.utils.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

/**
 * An image view whose drawable can be tinted with a colour resource.
 */
class DrawableView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

  /**
   * Tints the drawable shown now (and any set later) with [color].
   */
  fun setDrawableColor(@ColorRes color: Int) {
    // ImageView's single-colour setColorFilter uses SRC_ATOP, so it replaces the drawable's
    // colours and keeps its alpha.
    setColorFilter(ContextCompat.getColor(context, color))
  }
}
