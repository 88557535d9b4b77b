/*
 * Parameterless event whose event() returns BUILDER_EDUCATION_RESPONSE; it adds no properties of
 * its own.
 */
package com.valsatix.android.tracking.events.resume

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class BuilderEducationResponseEvent : TrackingEvent() {
    override fun event(): Analytics.Event {
        return Analytics.Event.BUILDER_EDUCATION_RESPONSE
    }
}
