package com.valsatix.android.international.tracking;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class ApplyComplete extends IntlMixpanelEvent {
    public static final int $stable = 0;

    @NotNull
    public static final ApplyComplete INSTANCE;

    @NotNull
    private static final IntlAnalytics.Event event;

    static {
        ApplyComplete applyComplete = new ApplyComplete();
        INSTANCE = applyComplete;
        // getEvent always returns this constant, because the field is final and static.
        event = IntlAnalytics.Event.APPLY_COMPLETE;
    }

    private ApplyComplete() {
        super(null);
    }

    @Override
    @NotNull
    public IntlAnalytics.Event getEvent() {
        return event;
    }
}
