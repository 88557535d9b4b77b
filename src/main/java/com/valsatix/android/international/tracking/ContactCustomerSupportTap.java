package com.valsatix.android.international.tracking;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class ContactCustomerSupportTap extends IntlMixpanelEvent {
    public static final int $stable = 0;

    @NotNull
    public static final ContactCustomerSupportTap INSTANCE;

    @NotNull
    private static final IntlAnalytics.Event event;

    static {
        ContactCustomerSupportTap contactCustomerSupportTap = new ContactCustomerSupportTap();
        INSTANCE = contactCustomerSupportTap;
        event = IntlAnalytics.Event.CONTACT_CUSTOMER_SUPPORT_TAP;
    }

    private ContactCustomerSupportTap() {
        super(null);
    }

    @Override
    @NotNull
    public IntlAnalytics.Event getEvent() {
        return event;
    }
}
