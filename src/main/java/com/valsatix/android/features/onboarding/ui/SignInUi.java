/*
 * Declares the sign-in view contract on top of SnackUi and ProgressUi. The view shows the email
 * and an email error given as a string resource id, sets whether a skip button is visible, hides
 * the keyboard, and receives a SignInPresenter through forward.
 */
package com.valsatix.android.features.onboarding.ui;

import androidx.annotation.StringRes;

import com.valsatix.android.app.core.mvi.SnackUi;
import com.valsatix.android.features.common.ui.ProgressUi;
import com.valsatix.android.features.onboarding.presenter.SignInPresenter;

import org.jetbrains.annotations.NotNull;

public interface SignInUi extends SnackUi, ProgressUi {
    void setEmail(@NotNull final String email);

    /**
     * Takes the error message's string resource id, not text.
     */
    void showEmailError(@StringRes final int messageRes);

    void hideKeyboard();

    void forward(@NotNull final SignInPresenter presenter);

    void showSkipButton(final boolean skipButtonVisibility);
}
