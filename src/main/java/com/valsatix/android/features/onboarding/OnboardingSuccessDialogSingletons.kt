package com.valsatix.android.features.onboarding

import androidx.compose.runtime.Composable

// Shared composable content of the onboarding success dialog.
internal object OnboardingSuccessDialogSingletons {
  /**
   * Shares one dialog-content lambda, so callers always pass the same instance.
   */
  internal val lambda_1: @Composable () -> Unit = { OnboardingSuccessDialogLambda.INSTANCE() }
}
