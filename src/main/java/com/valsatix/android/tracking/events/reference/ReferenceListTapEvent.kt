/*
 * Tracking event for a tap on the reference list, which sends the tap's action as the "action"
 * property.
 */
package com.valsatix.android.tracking.events.reference

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty

import org.json.JSONObject

class ReferenceListTapEvent(@Analytics.ValueParams private val action: String): TrackingEvent() {

    override fun event(): Analytics.Event = Analytics.Event.REFERENCE_LIST_TAP

    override fun properties(): JSONObject? = JSONObject().apply() {
        putProperty("action", action)
    }

    /**
     * Two events are equal only if the base class also agrees and the actions match. hashCode
     * mixes the action into the base hash, so equal events hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferenceListTapEvent) return false
        if (!super.equals(other)) return false
        return action == other.action
    }

    override fun hashCode(): Int = super.hashCode() * 31 + action.hashCode()
}
