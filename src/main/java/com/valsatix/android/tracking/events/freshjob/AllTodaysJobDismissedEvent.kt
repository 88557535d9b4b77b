/*
 * Tracking event for dismissing all of today's jobs; it overrides only the event type.
 */
package com.valsatix.android.tracking.events.freshjob

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class AllTodaysJobDismissedEvent : TrackingEvent() {
    override fun event(): Analytics.Event {
        return Analytics.Event.ALL_TODAYS_JOBS_DISMISSED
    }
}
