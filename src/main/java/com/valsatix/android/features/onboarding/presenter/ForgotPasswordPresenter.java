/*
 * Presenter contract for the forgot-password screen: onCreate takes the launching intent,
 * onSendButtonClick receives the typed text and a view that may be null, and onDestroy ends its
 * use.
 */
package com.valsatix.android.features.onboarding.presenter;

import android.content.Intent;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ForgotPasswordPresenter {
    void onCreate(@NotNull Intent intent);
    void onSendButtonClick(@Nullable View view, @NotNull String input);
    void onDestroy();
}
