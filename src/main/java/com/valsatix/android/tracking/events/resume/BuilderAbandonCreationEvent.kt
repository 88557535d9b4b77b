/*
 * Tracks the user abandoning resume creation in the builder, carrying the reply string given at
 * construction.
 */
package com.valsatix.android.tracking.events.resume

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import org.json.JSONObject

class BuilderAbandonCreationEvent(private val reply: String  ): TrackingEvent() {
    override fun event(): Analytics.Event {
        return Analytics.Event.BUILDER_ABANDON_CREATION
    }

    /**
     * Builds a new JSONObject on each call, holding the reply under the "abandon" key.
     */
    override fun properties(): JSONObject {
        val params = JSONObject()

        params.put("abandon", reply)

        return params
    }
}
