/*
 * Marks onboarding as not ended in the tracker's preferences, then tracks an ONBOARDING_START
 * event through that same tracker.
 */
package com.valsatix.android.tracking.events.onboarding

import com.valsatix.android.tracking.Analytics.Event
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.CustomEvent
import com.valsatix.android.tracking.events.TrackingEvent

class OnboardingStartEvent : CustomEvent() {
    override fun toString(): String {
        return "OnboardingStartEvent{}"
    }

    override fun track(tracker: ZrTracker) {
        // The flag is reset before the event is sent, so it already reads false while tracking
        // runs.
        tracker.preferencesManager.isOnboardingEnded = false
        // An anonymous TrackingEvent carries the event name and overrides only event().
        tracker.track(object : TrackingEvent() {
            override fun event(): Event = Event.ONBOARDING_START
        })
    }

}
