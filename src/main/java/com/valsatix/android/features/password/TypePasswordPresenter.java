package com.valsatix.android.features.password;

import android.content.Intent;

import org.jetbrains.annotations.NotNull;

/**
 * Receives activity lifecycle and button events for the password screen; onCreate is expected
 * before the click callbacks and onDestroy last.
 */
public interface TypePasswordPresenter {
    /**
     * called when activity is created
     */
      void onCreate(@NotNull Intent intent);

    /**
     * called when activity is destroyed
     */
     void onDestroy();

    /**
     * Called when continue button is clicked
     */
      void onContinueClick(@NotNull String password);

    /**
     * Called when forgot button is clicked
     */
      void onForgotClick();

}
