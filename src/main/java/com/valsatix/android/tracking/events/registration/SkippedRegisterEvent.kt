/*
 * Reports a skipped registration as REG_SKIP. Its properties() call returns a new empty JSONObject
 * each time rather than null.
 */
package com.valsatix.android.tracking.events.registration

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import org.json.JSONObject

class SkippedRegisterEvent : TrackingEvent() {
    override fun event(): Analytics.Event {
        return Analytics.Event.REG_SKIP
    }

    override fun properties(): JSONObject {
        return JSONObject()
    }
}
