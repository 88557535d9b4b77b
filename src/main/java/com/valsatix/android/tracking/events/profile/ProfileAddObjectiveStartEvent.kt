/*
 * Records PROFILE_ADD_OBJECTIVE_START, carrying nothing beyond the fixed event name.
 */
package com.valsatix.android.tracking.events.profile

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class ProfileAddObjectiveStartEvent : TrackingEvent() {
    override fun event(): Analytics.Event = Analytics.Event.PROFILE_ADD_OBJECTIVE_START
}
