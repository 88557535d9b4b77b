/*
 * Stateless tracking event whose event() returns PROFILE_FIRST_APPLY_END; it adds no other
 * behaviour.
 */
package com.valsatix.android.tracking.events.profile

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class ProfileFirstApplyEndEvent : TrackingEvent() {
    override fun event(): Analytics.Event {
        return Analytics.Event.PROFILE_FIRST_APPLY_END
    }
}
