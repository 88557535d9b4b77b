/*
 * Lists the analytics event names the international app can report, as a plain enum nested in a
 * stateless holder class.
 */
package com.valsatix.android.international.tracking;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class IntlAnalytics {
    public static final int $stable = 0;

    /**
     * The order of the constants fixes each ordinal, so reordering them changes the ordinal()
     * values seen by any code that stores or compares them.
     */
    public enum Event {
        FIRST_LAUNCH,
        RECENT_SEARCH_TAP,
        JOB_SEARCH_NAV_TAP,
        ACCOUNT_NAV_TAP,
        FILTER_DATE_TAP,
        FILTER_DISTANCE_TAP,
        CONTACT_INFO_START,
        CONTACT_INFO_END,
        RESUME_CREATE_START,
        RESUME_CREATE_END,
        CONTACT_CUSTOMER_SUPPORT_TAP,
        APPLY_BUTTON_CLICK,
        APPLY_COMPLETE,
        PAGE_VIEW,
        SESSION_START,
        SUBMIT_APPLICATION_CONFIRMATION,
        APP_MODE,
        APP_MODE_FROM_API,
        ZIPALERTS_MODAL_TRIGGER,
        ZIPALERTS_ALERT_CREATE
    }
}
