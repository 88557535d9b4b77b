/*
 * Sign-in screen presenter callbacks: creation with the launching intent, continue with an entered
 * email, skip, and activity results.
 */
package com.valsatix.android.features.onboarding.presenter;

import android.content.Intent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SignInPresenter {

    void onCreate(@NotNull Intent intent);

    void onContinueClick(@NotNull String email);

    void onSkipButtonClick();

    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

}
