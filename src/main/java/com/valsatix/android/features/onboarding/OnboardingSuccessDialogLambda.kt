/*
 * Draws the body of the onboarding success dialog: a 24 dp vertical gap, then the signature widget
 * stretched to full width with 24 dp of padding on each side. Because the constructor is private,
 * INSTANCE is the only instance.
 */
package com.valsatix.android.features.onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.valsatix.android.design.ui.PhilSignatureWidget

internal class OnboardingSuccessDialogLambda private constructor() {
  @Composable
  operator fun invoke() {
    Spacer(Modifier.height(24.dp))
    PhilSignatureWidget(Modifier.fillMaxWidth().padding(horizontal = 24.dp))
  }
  companion object {
    @JvmField
    val INSTANCE = OnboardingSuccessDialogLambda()
  }
}
