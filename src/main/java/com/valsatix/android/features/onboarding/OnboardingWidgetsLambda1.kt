/*
 * Draws the onboarding top bar with only a start close icon, whose click runs the no-op close
 * handler. Because the constructor is private, INSTANCE is the only instance.
 */
package com.valsatix.android.features.onboarding

import androidx.compose.runtime.Composable

import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.EvergreenTopBar

internal class OnboardingWidgetsLambda1 private constructor() {
  @Composable
  operator fun invoke() {
    EvergreenTopBar(
      startIcon = DrawableIcon.close(OnboardingWidgetsCloseLambda.INSTANCE),
    )
  }
  companion object {
    @JvmField
    val INSTANCE = OnboardingWidgetsLambda1()
  }
}
