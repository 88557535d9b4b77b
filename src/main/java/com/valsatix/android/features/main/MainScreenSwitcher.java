/*
 * Declares one callback that takes a non-null MainScreen and switches to it.
 */
package com.valsatix.android.features.main;

import org.jetbrains.annotations.NotNull;

public interface MainScreenSwitcher {
    void changeScreen(@NotNull MainScreen screen);
}
