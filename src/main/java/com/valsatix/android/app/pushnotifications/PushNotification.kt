/*
 * Immutable description of one notification. Only title, source and message are required; icon,
 * color and largeIcon fall back to the app's icon, DEFAULT_COLOR and none.
 */
package com.valsatix.android.app.pushnotifications

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.valsatix.android.R

/**
 * What a notification shows. [largeIcon] is a drawable resource, decoded when shown.
 */
data class PushNotification(
  val title: String,
  val source: Source,
  val message: String,
  @DrawableRes val icon: Int = R.drawable.ic_pn,
  @ColorInt val color: Int = DEFAULT_COLOR,
  @DrawableRes val largeIcon: Int? = null,
) {
  companion object {
    /** The brand green (R.color.greenPrimary). */
    @ColorInt
    const val DEFAULT_COLOR: Int = 0xFF3FB45B.toInt()
  }
}
