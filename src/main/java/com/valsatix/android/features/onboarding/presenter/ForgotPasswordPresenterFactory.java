/*
 * Assisted factory whose one create call takes only the screen's UI, with the injection framework
 * supplying the presenter's other dependencies.
 */
package com.valsatix.android.features.onboarding.presenter;

import com.valsatix.android.features.onboarding.ui.ForgotPasswordUi;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface ForgotPasswordPresenterFactory {
    @NotNull
    ForgotPasswordPresenterImpl create(@NotNull ForgotPasswordUi forgotPasswordUi);
}
