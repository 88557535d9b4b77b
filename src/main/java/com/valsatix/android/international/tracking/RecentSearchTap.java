package com.valsatix.android.international.tracking;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class RecentSearchTap extends IntlMixpanelEvent {
    public static final int $stable = 0;

    @NotNull
    public static final RecentSearchTap INSTANCE;

    @NotNull
    private static final IntlAnalytics.Event event;

    static {
        RecentSearchTap recentSearchTap = new RecentSearchTap();
        INSTANCE = recentSearchTap;
        event = IntlAnalytics.Event.RECENT_SEARCH_TAP;
    }

    private RecentSearchTap() {
        super(null);
    }

    @Override
    @NotNull
    public IntlAnalytics.Event getEvent() {
        return event;
    }
}
