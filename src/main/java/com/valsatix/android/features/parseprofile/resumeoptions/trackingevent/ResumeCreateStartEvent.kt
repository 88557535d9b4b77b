/*
 * Reports the start of resume creation as an analytics event whose only property is the caller's
 * type string.
 */
package com.valsatix.android.features.parseprofile.resumeoptions.trackingevent

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import org.json.JSONObject

/**
 * As a data class, equals and hashCode derive from type, so two start events with the same type
 * compare equal.
 */
data class ResumeCreateStartEvent(private val type: String) : TrackingEvent() {
    @Override
    override fun event(): Analytics.Event {
        return Analytics.Event.RESUME_CREATE_START
    }

    @Override
    override fun properties(): JSONObject {
        val json = JSONObject()
        json.put("type", type)
        return json
    }
}
