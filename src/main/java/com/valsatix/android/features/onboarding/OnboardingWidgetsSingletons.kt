/*
 * Holds the two composables the onboarding widgets share: one draws the top bar, and the other
 * passes the padding it receives to the screen body.
 */
package com.valsatix.android.features.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

// Shared composable content of the onboarding widgets.
internal object OnboardingWidgetsSingletons {
  internal val lambda_1: @Composable () -> Unit = { OnboardingWidgetsLambda1.INSTANCE() }
  internal val lambda_2: @Composable (PaddingValues) -> Unit = { paddingValues -> OnboardingWidgetsLambda2.INSTANCE(paddingValues) }
}
