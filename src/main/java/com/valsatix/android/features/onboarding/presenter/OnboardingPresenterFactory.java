/*
 * Assisted factory that takes the three runtime pieces for the onboarding presenter, namely its
 * UI, a navigator and a GoogleAuthenticator, while the injection framework fills in the rest and
 * returns the concrete implementation.
 */
package com.valsatix.android.features.onboarding.presenter;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.onboarding.authenticator.GoogleAuthenticator;
import com.valsatix.android.features.onboarding.ui.OnboardingUi;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface OnboardingPresenterFactory {
    @NotNull OnboardingPresenterImpl create(@NotNull OnboardingUi onboardingUi, @NotNull Navigator navigator, @NotNull GoogleAuthenticator authenticator);
}
