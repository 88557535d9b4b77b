/*
 * A shared (Int) -> Unit handler whose invoke ignores the index and does nothing.
 */
package com.valsatix.android.features.onboarding

internal class OnboardingSearchItemLambda private constructor() : (Int) -> Unit {
  override operator fun invoke(it: Int) {
  }
  companion object {
    @JvmField
    val INSTANCE = OnboardingSearchItemLambda()
  }
}
