/*
 * Reports the MAGIC_LINK_START analytics event with one property, storing the caller's result
 * string unchanged under the key "result".
 */
package com.valsatix.android.tracking.events.onboarding.magiclink

import androidx.compose.runtime.internal.StabilityInferred
import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import org.json.JSONObject

@StabilityInferred(parameters = 0)
class MagicLinkStart(val result: String): TrackingEvent() {

    override fun event() = Analytics.Event.MAGIC_LINK_START

    /**
     * Each call builds a new JSONObject that holds only this one key.
     */
    override fun properties(): JSONObject {
        val properties = JSONObject()
        properties.put("result", result)
        return properties
    }
}
