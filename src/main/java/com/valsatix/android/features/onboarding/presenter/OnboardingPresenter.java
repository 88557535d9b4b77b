/*
 * Presenter contract for the onboarding screen: onCreate takes the launching intent, onDestroy
 * ends its use, and the rest handle the Google and email buttons, the URL passed to onCcpaClick,
 * and activity results.
 */
package com.valsatix.android.features.onboarding.presenter;

import android.content.Intent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OnboardingPresenter {
    void onCreate(@NotNull  Intent intent);
    void onGoogleButtonClick();
    void onEmailButtonClick();
    void onCcpaClick(@NotNull String url);
    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
    void onDestroy();
}
