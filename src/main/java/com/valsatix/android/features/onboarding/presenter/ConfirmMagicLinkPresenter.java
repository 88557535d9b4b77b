/*
 * Presenter contract for the magic-link confirmation screen: onCreate takes the launching intent,
 * onDestroy ends its use, and the rest receive activity results and three button taps.
 */
package com.valsatix.android.features.onboarding.presenter;

import android.content.Intent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ConfirmMagicLinkPresenter {
    void onCreate(@NotNull Intent intent);
    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
    void onTypePasswordClick();
    void onOpenMailClick();
    void onResendClick();
    void onDestroy();
}
