package com.valsatix.android.international.tracking;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class AccountNavTap extends IntlMixpanelEvent {
    public static final int $stable = 0;

    @NotNull
    public static final AccountNavTap INSTANCE;

    @NotNull
    private static final IntlAnalytics.Event event;

    static {
        // INSTANCE is set inside the static block alongside event, so both are ready once the
        // class is initialised.
        AccountNavTap accountNavTap = new AccountNavTap();
        INSTANCE = accountNavTap;
        event = IntlAnalytics.Event.ACCOUNT_NAV_TAP;
    }

    private AccountNavTap() {
        super(null);
    }

    @Override
    @NotNull
    public IntlAnalytics.Event getEvent() {
        return event;
    }
}
