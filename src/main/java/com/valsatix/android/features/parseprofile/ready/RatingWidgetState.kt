package com.valsatix.android.features.parseprofile.ready

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

/**
 * UI state for a rating widget (thumbs up/down buttons).
 *
 * @param imageRes Drawable resource for the rating image
 * @param contentDescriptionRes String resource for accessibility
 * @param borderColor Border color for the widget
 * @param rotation Rotation in degrees (e.g., 180 for thumbs-down)
 */
data class RatingWidgetState(
  @DrawableRes val imageRes: Int,
  @param:StringRes val contentDescriptionRes: Int,
  val borderColor: Color,
  val rotation: Float,
)
