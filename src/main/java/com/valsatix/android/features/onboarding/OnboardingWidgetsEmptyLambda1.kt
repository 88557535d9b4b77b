/*
 * A shared no-op () -> Unit that serves as the back action of the onboarding CTA section.
 */
package com.valsatix.android.features.onboarding

internal class OnboardingWidgetsEmptyLambda1 private constructor() : () -> Unit {
  override operator fun invoke() {
  }
  companion object {
    @JvmField
    val INSTANCE = OnboardingWidgetsEmptyLambda1()
  }
}
