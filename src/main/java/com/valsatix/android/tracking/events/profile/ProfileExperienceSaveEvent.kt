/*
 * Tracking event with no fields; its single override returns the PROFILE_EXPERIENCE_SAVE value.
 */
package com.valsatix.android.tracking.events.profile

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class ProfileExperienceSaveEvent : TrackingEvent() {
    override fun event(): Analytics.Event {
        return Analytics.Event.PROFILE_EXPERIENCE_SAVE
    }
}
