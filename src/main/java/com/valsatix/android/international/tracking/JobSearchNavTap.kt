/*
 * Analytics event for a tap on the job search navigation.
 */
package com.valsatix.android.international.tracking

import com.valsatix.android.international.tracking.IntlAnalytics.Event

object JobSearchNavTap : IntlMixpanelEvent() {
    override val event = Event.JOB_SEARCH_NAV_TAP
}
