/*
 * Turns onboarding UI effects into navigation on a NavController. Only the head of the effect list
 * is handled. Its navigation runs inside a LaunchedEffect keyed on that effect, then the effect is
 * passed to onEffectConsumed. Another effect is launched only once the list's head changes, so
 * effects run one at a time, in list order.
 */
package com.valsatix.android.features.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.valsatix.android.R
import com.valsatix.android.features.autocomplete.AutoCompleteFragmentArgs

object OnboardingUiEffectUtil {

    @Composable
    fun OnboardingUiEffectsHandler(
        effects: List<OnboardingUiEffect>,
        navController: NavController,
        onEffectConsumed: suspend (OnboardingUiEffect) -> Unit,
    ) {
        // An empty list launches nothing. Because of the key, an equal effect still at the head is
        // not run again on recomposition.
        effects.firstOrNull()?.let { effect ->
            LaunchedEffect(effect) {
                when (effect) {
                    is OnboardingUiEffect.OpenScreen -> {
                        // A screen without a resource id throws IllegalStateException, so
                        // onEffectConsumed is never reached for that effect.
                        val destinationScreenResId = effect.screen.resId
                            ?: error("Unexpected destination screen: ${effect.screen.name}")
                        navController.navigate(destinationScreenResId)
                    }

                    is OnboardingUiEffect.OpenAutoComplete -> {
                        navController.navigate(
                            R.id.autoCompleteFragment,
                            AutoCompleteFragmentArgs(
                                type = effect.type,
                                initialText = effect.initialText,
                                topBarType = effect.topBarType,
                            ).toBundle()
                        )
                    }

                    OnboardingUiEffect.OpenReviewPreferencesDialog -> {
                        navController.navigate(R.id.reviewPreferencesDialog)
                    }

                    is OnboardingUiEffect.GoBack -> {
                        val returnScreenResId = effect.screen.resId
                            ?: error("Unexpected return screen: ${effect.screen.name}")
                        // Non-inclusive pop: the return screen stays on the stack and becomes the
                        // current destination.
                        navController.popBackStack(returnScreenResId, false)
                    }

                    is OnboardingUiEffect.ExitOnboarding -> {
                        if (effect.showDialog) {
                            navController.navigate(R.id.onboardingExitDialog)
                        } else {
                            // Without the dialog, the intro fragment and everything above it are
                            // popped.
                            navController.popBackStack(R.id.onboardingIntroFragment, true)
                        }
                    }

                    // popUpTo the intro fragment, inclusive, removes the onboarding screens
                    // beneath the success dialog.
                    OnboardingUiEffect.CompleteOnboarding -> {
                        // Show the success dialog
                        navController.navigate(
                            resId = R.id.onboardingSuccessDialog,
                            args = null,
                            navOptions = NavOptions.Builder().setPopUpTo(R.id.onboardingIntroFragment, true).build(),
                        )
                    }
                }
                // Reached only if the navigation call above did not throw.
                onEffectConsumed(effect)
            }
        }
    }
}
