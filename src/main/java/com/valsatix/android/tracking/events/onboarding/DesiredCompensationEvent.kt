/*
 * Sends the DESIREDCOMPENSATION event, with the given string stored unchanged under the
 * "compensation" key.
 */
package com.valsatix.android.tracking.events.onboarding

import com.valsatix.android.tracking.Analytics.Event
import com.valsatix.android.tracking.events.TrackingEvent
import org.json.JSONObject

class DesiredCompensationEvent(private val compensation: String) : TrackingEvent() {
    override fun event(): Event = Event.DESIREDCOMPENSATION
    override fun properties(): JSONObject {
        // A new JSONObject is built on every call, so separate properties() calls never share or
        // mutate one object.
        val props = JSONObject()
        props.put("compensation", compensation)
        return props
    }
}
