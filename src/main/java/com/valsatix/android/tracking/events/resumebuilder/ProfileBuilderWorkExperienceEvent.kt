/*
 * Reports a profile-builder work-experience event, carrying the caller-supplied action string as
 * its single "action" property.
 */
package com.valsatix.android.tracking.events.resumebuilder

import com.valsatix.android.tracking.Analytics.Event
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

/**
 * As a data class, two instances with the same action compare equal.
 */
data class ProfileBuilderWorkExperienceEvent(val action: String) : TrackingEvent() {

    override fun event(): Event = Event.PROFILE_BUILDER_WORK_EXPERIENCE

    override fun properties(): JSONObject? = JSONObject().also {
        it.putProperty("action", action)
    }
}
