/*
 * Stateless tracking event; each instance reports the fixed PROFILE_EDIT_OBJECTIVE value from its
 * single override, event().
 */
package com.valsatix.android.tracking.events.profile

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class ProfileEditObjectiveEvent : TrackingEvent() {
    override fun event(): Analytics.Event {
        return Analytics.Event.PROFILE_EDIT_OBJECTIVE
    }
}
