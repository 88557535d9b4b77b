/*
 * A shared (String) -> Unit handler whose invoke ignores the text and does nothing.
 */
package com.valsatix.android.features.onboarding

internal class OnboardingSearchTextLambda private constructor() : (String) -> Unit {
  override operator fun invoke(it: String) {
  }
  companion object {
    @JvmField
    val INSTANCE = OnboardingSearchTextLambda()
  }
}
