/*
 * Reports a profile-builder education event; the caller-supplied action string is its only
 * property, stored under the "action" key.
 */
package com.valsatix.android.tracking.events.resumebuilder

import com.valsatix.android.tracking.Analytics.Event
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

data class ProfileBuilderEducationEvent(val action: String) : TrackingEvent() {

    override fun event(): Event = Event.PROFILE_BUILDER_EDUCATION

    /**
     * Each call builds a new JSONObject.
     */
    override fun properties(): JSONObject? = JSONObject().also {
        it.putProperty("action", action)
    }
}
