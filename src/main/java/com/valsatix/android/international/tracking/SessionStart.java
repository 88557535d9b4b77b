package com.valsatix.android.international.tracking;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class SessionStart extends IntlMixpanelEvent {
    public static final int $stable = 0;

    @NotNull
    public static final SessionStart INSTANCE;

    @NotNull
    private static final IntlAnalytics.Event event;

    static {
        SessionStart sessionStart = new SessionStart();
        INSTANCE = sessionStart;
        event = IntlAnalytics.Event.SESSION_START;
    }

    private SessionStart() {
        super(null);
    }

    @Override
    @NotNull
    public IntlAnalytics.Event getEvent() {
        return event;
    }
}
