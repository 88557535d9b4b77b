/*
 * Tracking event for tapping to load more suggested jobs; it overrides only the event type.
 */
package com.valsatix.android.tracking.events.freshjob

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class LoadMoreSuggestedJobsTapEvent : TrackingEvent() {
    override fun event(): Analytics.Event {
        return Analytics.Event.LOAD_MORE_SUGGESTED_JOBS_TAP
    }
}
