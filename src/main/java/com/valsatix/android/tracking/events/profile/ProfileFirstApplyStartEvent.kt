/*
 * Tracking event with no fields whose event() returns PROFILE_FIRST_APPLY_START, so every instance
 * sends the same value.
 */
package com.valsatix.android.tracking.events.profile

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class ProfileFirstApplyStartEvent : TrackingEvent() {
    override fun event(): Analytics.Event {
        return Analytics.Event.PROFILE_FIRST_APPLY_START
    }
}
