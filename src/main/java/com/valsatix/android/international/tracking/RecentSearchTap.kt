/*
 * Analytics event for a tap on a recent search entry.
 */
package com.valsatix.android.international.tracking

import com.valsatix.android.international.tracking.IntlAnalytics.Event

object RecentSearchTap : IntlMixpanelEvent() {
    override val event = Event.RECENT_SEARCH_TAP
}
