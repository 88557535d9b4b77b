/*
 * Tracking event holding no state; its event() override yields the REPLACE_RESUME_TAP constant.
 */
package com.valsatix.android.tracking.events.profile

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class ReplaceResumeTapEvent : TrackingEvent() {
    override fun event(): Analytics.Event {
        return Analytics.Event.REPLACE_RESUME_TAP
    }
}
