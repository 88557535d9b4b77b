/*
 * A shared no-op () -> Unit that serves as the close action of the onboarding top bar.
 */
package com.valsatix.android.features.onboarding

internal class OnboardingWidgetsCloseLambda private constructor() : () -> Unit {
  override operator fun invoke() {
  }
  companion object {
    @JvmField
    val INSTANCE = OnboardingWidgetsCloseLambda()
  }
}
