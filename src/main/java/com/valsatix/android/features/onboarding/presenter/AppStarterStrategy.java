/*
 * Startup contract with two calls: initialize takes no arguments, and go receives a non-null
 * navigator and a zrid that may be null.
 */
package com.valsatix.android.features.onboarding.presenter;

import com.valsatix.android.features.common.Navigator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AppStarterStrategy {
    void initialize();

    void go(@NotNull Navigator navigator, @Nullable String zrid);
}
