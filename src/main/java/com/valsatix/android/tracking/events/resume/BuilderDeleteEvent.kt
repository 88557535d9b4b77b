/*
 * Tracks a deletion in the resume builder, tagged with a type string the caller supplies.
 */
package com.valsatix.android.tracking.events.resume

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import org.json.JSONObject

class BuilderDeleteEvent(private val type: String) : TrackingEvent() {
    override fun event(): Analytics.Event {
        return Analytics.Event.BUILDER_DELETE
    }

    /**
     * Builds a new JSONObject on each call, holding the constructor's type under the "type" key.
     */
    override fun properties(): JSONObject {
        val params = JSONObject()

        params.put("type", type)

        return params
    }
}
