/*
 * Declares the forgot-password view contract on top of SnackUi and ProgressUi. The view shows the
 * email and its error text, shows an info dialog, hides the keyboard, and receives its presenter
 * through forward.
 */
package com.valsatix.android.features.onboarding.ui;

import com.valsatix.android.app.core.mvi.SnackUi;
import com.valsatix.android.features.common.ui.ProgressUi;
import com.valsatix.android.features.onboarding.presenter.ForgotPasswordPresenter;

import org.jetbrains.annotations.NotNull;

public interface ForgotPasswordUi extends SnackUi, ProgressUi {
    void setEmail(@NotNull final String email);

    void setEmailError(@NotNull final String error);

    void forward(@NotNull final ForgotPasswordPresenter presenter);

    void showInfoDialog();

    void hideKeyboard();
}
