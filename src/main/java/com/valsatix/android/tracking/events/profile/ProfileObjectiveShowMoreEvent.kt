/*
 * Tracking event that carries no data and answers event() with the PROFILE_OBJECTIVE_SHOW_MORE
 * constant every time.
 */
package com.valsatix.android.tracking.events.profile

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class ProfileObjectiveShowMoreEvent : TrackingEvent() {
    override fun event(): Analytics.Event {
        return Analytics.Event.PROFILE_OBJECTIVE_SHOW_MORE
    }
}
