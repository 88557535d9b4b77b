/*
 * A shared no-op () -> Unit that serves as the next action of the onboarding CTA section.
 */
package com.valsatix.android.features.onboarding

internal class OnboardingWidgetsEmptyLambda2 private constructor() : () -> Unit {
  override operator fun invoke() {
  }
  companion object {
    @JvmField
    val INSTANCE = OnboardingWidgetsEmptyLambda2()
  }
}
