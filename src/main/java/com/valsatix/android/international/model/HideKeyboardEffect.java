package com.valsatix.android.international.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless one-off effect, so a single shared instance can be sent each time.
 */
@StabilityInferred(parameters = 0)
public final class HideKeyboardEffect extends IntlOneOffUiEffect {
    public static final int $stable = 0;
    @NotNull
    public static final HideKeyboardEffect INSTANCE = new HideKeyboardEffect();

    private HideKeyboardEffect() {
        super(null);
    }
}
