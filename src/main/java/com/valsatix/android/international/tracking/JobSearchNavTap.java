package com.valsatix.android.international.tracking;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class JobSearchNavTap extends IntlMixpanelEvent {
    public static final int $stable = 0;

    @NotNull
    public static final JobSearchNavTap INSTANCE;

    @NotNull
    private static final IntlAnalytics.Event event;

    static {
        JobSearchNavTap jobSearchNavTap = new JobSearchNavTap();
        INSTANCE = jobSearchNavTap;
        event = IntlAnalytics.Event.JOB_SEARCH_NAV_TAP;
    }

    private JobSearchNavTap() {
        super(null);
    }

    @Override
    @NotNull
    public IntlAnalytics.Event getEvent() {
        return event;
    }
}
