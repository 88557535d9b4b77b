/*
 * Reports the SET_PASSWORD_END analytics event, with the request outcome sent as the "result"
 * property.
 */
package com.valsatix.android.tracking.events.password

import androidx.compose.runtime.internal.StabilityInferred
import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

@StabilityInferred(parameters = 0)
class SetPasswordEndEvent(val requestEndResult: Analytics.RequestEndResult): TrackingEvent() {

    override fun event() = Analytics.Event.SET_PASSWORD_END

    /**
     * The return type is nullable, but this override always returns a new object; the sent value
     * is whatever requestEndResult.toString() yields.
     */
    override fun properties(): JSONObject? {
        val properties = JSONObject()
        properties.putProperty("result", requestEndResult.toString())
        return properties
    }
}
