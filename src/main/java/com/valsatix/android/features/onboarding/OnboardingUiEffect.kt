package com.valsatix.android.features.onboarding

import com.valsatix.android.core.UiEffect
import com.valsatix.android.features.autocomplete.AutoCompleteTopBarType
import com.valsatix.android.features.autocomplete.AutoCompleteType
import com.valsatix.android.pojos.onboarding.Screen

/**
 * One-shot navigation requests from the onboarding flow, each consumed once by
 * OnboardingUiEffectsHandler, which maps every subtype to a NavController call; a new subtype
 * needs a matching branch there.
 */
sealed class OnboardingUiEffect : UiEffect() {

    /** Navigate to a [screen] */
    data class OpenScreen(
        val screen: Screen,
    ) : OnboardingUiEffect()

    /** Autocomplete UI handling */
    data class OpenAutoComplete(
        val type: AutoCompleteType,
        val initialText: String = "",
        val topBarType: AutoCompleteTopBarType = AutoCompleteTopBarType.BACK,
    ) : OnboardingUiEffect()

    /** Review preferences dialog handling */
    object OpenReviewPreferencesDialog : OnboardingUiEffect()

    /** Go back to a [screen] */
    data class GoBack(
        val screen: Screen,
    ) : OnboardingUiEffect()

    /** Exit onboarding, showing the exit dialog first if [showDialog] is set */
    data class ExitOnboarding(
        val showDialog: Boolean = true,
    ) : OnboardingUiEffect()

    /** Complete the onboarding process and show success dialog */
    object CompleteOnboarding : OnboardingUiEffect()
}
