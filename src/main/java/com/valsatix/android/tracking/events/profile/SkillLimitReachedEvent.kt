/*
 * Tracking event with no fields whose only override returns the SKILL_LIMIT_REACHED constant.
 */
package com.valsatix.android.tracking.events.profile

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class SkillLimitReachedEvent : TrackingEvent() {
    override fun event(): Analytics.Event {
        return Analytics.Event.SKILL_LIMIT_REACHED
    }
}
