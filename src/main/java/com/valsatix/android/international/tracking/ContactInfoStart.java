package com.valsatix.android.international.tracking;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class ContactInfoStart extends IntlMixpanelEvent {
    public static final int $stable = 0;

    @NotNull
    public static final ContactInfoStart INSTANCE;

    @NotNull
    private static final IntlAnalytics.Event event;

    static {
        ContactInfoStart contactInfoStart = new ContactInfoStart();
        INSTANCE = contactInfoStart;
        event = IntlAnalytics.Event.CONTACT_INFO_START;
    }

    private ContactInfoStart() {
        super(null);
    }

    @Override
    @NotNull
    public IntlAnalytics.Event getEvent() {
        return event;
    }
}
