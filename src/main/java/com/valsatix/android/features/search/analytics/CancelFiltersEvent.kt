/*
 * Tracking event for the filter screen's cancel action; it overrides only the event name.
 */
package com.valsatix.android.features.search.analytics

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class CancelFiltersEvent : TrackingEvent() {
    override fun event() = Analytics.Event.FILTER_SCREEN_CANCEL
}
