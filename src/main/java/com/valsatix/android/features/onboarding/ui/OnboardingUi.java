/*
 * Declares the onboarding view contract, which adds only receiving an OnboardingPresenter through
 * forward to the SnackUi and DialogUi contracts.
 */
package com.valsatix.android.features.onboarding.ui;

import com.valsatix.android.app.core.mvi.DialogUi;
import com.valsatix.android.app.core.mvi.SnackUi;
import com.valsatix.android.features.onboarding.presenter.OnboardingPresenter;

import org.jetbrains.annotations.NotNull;

public interface OnboardingUi extends SnackUi, DialogUi {
    void forward(@NotNull OnboardingPresenter presenter);
}
