package com.valsatix.android.international.tracking;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class ZipAlertsModalTrigger extends IntlMixpanelEvent {
    public static final int $stable = 0;

    @NotNull
    private final IntlAnalytics.Event event = IntlAnalytics.Event.ZIPALERTS_MODAL_TRIGGER;

    public ZipAlertsModalTrigger() {
        super(null);
    }

    @Override
    @NotNull
    public IntlAnalytics.Event getEvent() {
        return this.event;
    }
}
