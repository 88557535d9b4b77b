/*
 * Tracking event reported as the edit skill save analytics event, adding no properties of its own.
 */
package com.valsatix.android.tracking.events.profile

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class ProfileEditSkillSaveEvent: TrackingEvent() {
    override fun event(): Analytics.Event = Analytics.Event.EDIT_SKILL_SAVE
}
