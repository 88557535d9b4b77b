/*
 * Tracking event with no fields whose only override, event(), returns the PROFILE_EDIT_SKILL
 * constant.
 */
package com.valsatix.android.tracking.events.profile

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class ProfileEditSkillEvent : TrackingEvent() {
    override fun event(): Analytics.Event {
        return Analytics.Event.PROFILE_EDIT_SKILL
    }
}
