/*
 * Sends the ONBOARDING_SKIP event, with the caller's origin string as its only property, under
 * "origin".
 */
package com.valsatix.android.tracking.events.onboarding

import com.valsatix.android.tracking.Analytics.Event
import com.valsatix.android.tracking.events.TrackingEvent
import org.json.JSONObject

/**
 * origin is kept as given and read again each time properties() builds the object.
 */
class OnboardingSkipEvent(private val origin: String) : TrackingEvent() {

    override fun event(): Event = Event.ONBOARDING_SKIP

    override fun properties(): JSONObject {
        return JSONObject().apply {
            put("origin", origin)
        }
    }
}
