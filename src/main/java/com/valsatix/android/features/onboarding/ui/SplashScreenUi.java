/*
 * Declares the splash screen view contract: a Google Play services check, and a retry dialog whose
 * click runs a no-argument Kotlin callback.
 */
package com.valsatix.android.features.onboarding.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface SplashScreenUi {

    void checkGooglePlayService();

    void showRetryDialog(@NotNull Function0<Unit> clickAction);
}
