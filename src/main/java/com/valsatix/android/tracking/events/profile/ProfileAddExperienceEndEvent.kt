/*
 * Records PROFILE_ADD_EXPERIENCE_END; it has no fields, so it adds no properties.
 */
package com.valsatix.android.tracking.events.profile

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class ProfileAddExperienceEndEvent : TrackingEvent() {
    override fun event(): Analytics.Event = Analytics.Event.PROFILE_ADD_EXPERIENCE_END
}
