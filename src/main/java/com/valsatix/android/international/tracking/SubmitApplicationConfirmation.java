package com.valsatix.android.international.tracking;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class SubmitApplicationConfirmation extends IntlMixpanelEvent {
    public static final int $stable = 0;

    @NotNull
    public static final SubmitApplicationConfirmation INSTANCE;

    @NotNull
    private static final IntlAnalytics.Event event;

    static {
        SubmitApplicationConfirmation submitApplicationConfirmation = new SubmitApplicationConfirmation();
        INSTANCE = submitApplicationConfirmation;
        event = IntlAnalytics.Event.SUBMIT_APPLICATION_CONFIRMATION;
    }

    private SubmitApplicationConfirmation() {
        super(null);
    }

    @Override
    @NotNull
    public IntlAnalytics.Event getEvent() {
        return event;
    }
}
