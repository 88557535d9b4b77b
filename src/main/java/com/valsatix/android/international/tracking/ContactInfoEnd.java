package com.valsatix.android.international.tracking;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class ContactInfoEnd extends IntlMixpanelEvent {
    public static final int $stable = 0;

    @NotNull
    public static final ContactInfoEnd INSTANCE;

    @NotNull
    private static final IntlAnalytics.Event event;

    static {
        ContactInfoEnd contactInfoEnd = new ContactInfoEnd();
        INSTANCE = contactInfoEnd;
        event = IntlAnalytics.Event.CONTACT_INFO_END;
    }

    private ContactInfoEnd() {
        super(null);
    }

    @Override
    @NotNull
    public IntlAnalytics.Event getEvent() {
        return event;
    }
}
