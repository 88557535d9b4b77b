package com.valsatix.android.international.tracking;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class FirstLaunch extends IntlMixpanelEvent {
    public static final int $stable = 0;

    @NotNull
    public static final FirstLaunch INSTANCE;

    @NotNull
    private static final IntlAnalytics.Event event;

    static {
        FirstLaunch firstLaunch = new FirstLaunch();
        INSTANCE = firstLaunch;
        event = IntlAnalytics.Event.FIRST_LAUNCH;
    }

    private FirstLaunch() {
        super(null);
    }

    @Override
    @NotNull
    public IntlAnalytics.Event getEvent() {
        return event;
    }
}
