/*
 * Lists the app's animation curves. Each constant keeps a factory, so every call returns a new
 * interpolator and no instance is shared between animations.
 */
package com.valsatix.android.utils.interpolator.common

import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator

/**
 * The app's animation curves; newInterpolator() gives a new interpolator of the kind.
 */
enum class Interpolators(private val create: () -> Interpolator) {
  LINEAR({ LinearInterpolator() }),
  ACCELERATE({ AccelerateInterpolator() }),
  DECELERATE({ DecelerateInterpolator() }),
  ACCELERATE_DECELERATE({ AccelerateDecelerateInterpolator() }),
  OVERSHOOT({ OvershootInterpolator() });

  fun newInterpolator(): Interpolator = create()

  /**
   * Same as newInterpolator, so Interpolators.OVERSHOOT() also works.
   */
  operator fun invoke(): Interpolator = create()
}
