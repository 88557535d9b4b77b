/*
 * Lays out the body of an onboarding question screen inside the padding it is given. A column
 * stacks a title, a location search field with fixed results, an info note, and the back and next
 * controls. Each callback it passes is one of the shared no-op handlers, so typing, picking a
 * result, going back or going next has no effect here.
 */
package com.valsatix.android.features.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.ui.EvergreenInfoWidget
import com.valsatix.android.design.ui.rememberDefaultCtaVerticalArrangement
import com.valsatix.android.design.ui.textfield.PlainTextFieldState

internal class OnboardingWidgetsLambda2 private constructor() {
  @Composable
  operator fun invoke(paddingValues: PaddingValues) {
    // Padding comes first, so fillMaxSize and the background cover only the area inside the given
    // insets. The vertical arrangement is the design system's default CTA arrangement.
    Column(
      modifier = Modifier.padding(paddingValues)
          .fillMaxSize()
          .background(Colors.backgroundPrimary),
      verticalArrangement = rememberDefaultCtaVerticalArrangement(),
      horizontalAlignment = Alignment.Start,
    ) {
      OnboardingTitleSection(title = "What brings you here today?")
      // results and resultStringWrappers both have five entries, one for each listed location; the
      // field starts empty.
      OnboardingSearchWidget(
        state = PlainTextFieldState.Valid(""),
        results = listOf(0, 0, 0, 0, 0),
        resultStringWrappers = listOf(StringWrapper.Plain("Buford, WY"), StringWrapper.Plain("Los Angeles, CA"), StringWrapper.Plain("San Francisco, CA"), StringWrapper.Plain("Seattle, WA"), StringWrapper.Plain("New York, NY")),
        onValueChange = OnboardingSearchTextLambda.INSTANCE,
        onClick = OnboardingSearchItemLambda.INSTANCE,
      )
      EvergreenInfoWidget(
        R.string.onboarding_skills_info,
        showIcon = true,
      )
      // Back and next both call no-op handlers, and progress is fixed at 0.25f, so these controls
      // never move the flow forward from this screen.
      OnboardingCtaSection(
        onBackClick = OnboardingWidgetsEmptyLambda1.INSTANCE,
        onNextClick = OnboardingWidgetsEmptyLambda2.INSTANCE,
        progress = 0.25f,
      )
    }
  }
  companion object {
    @JvmField
    val INSTANCE = OnboardingWidgetsLambda2()
  }
}
