/*
 * Defines the tracking event for a reference request, whose single origin string is sent as the
 * "origin" property and also takes part in equality.
 */
package com.valsatix.android.tracking.events.reference

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

class ReferenceRequestEvent(private val origin: String) : TrackingEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferenceRequestEvent) return false
        if (!super.equals(other)) return false

        return origin == other.origin
    }

    /**
     * Mixes the base class hash with origin using the usual 31 multiplier, matching equals, which
     * needs both super.equals and equal origins.
     */
    override fun hashCode(): Int {
        return 31 * super.hashCode() + origin.hashCode()
    }

    override fun event(): Analytics.Event {
        return Analytics.Event.REFERENCE_REQUEST
    }

    override fun properties(): JSONObject {
        val prop = JSONObject()

        prop.putProperty("origin", origin)

        return prop
    }
}
