/*
 * Stateless tracking event that reports SAVE_ADDITIONAL_INFO from event(); all instances behave
 * identically.
 */
package com.valsatix.android.tracking.events.profile

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class SaveAdditionalInfoEvent : TrackingEvent() {
    override fun event(): Analytics.Event {
        return Analytics.Event.SAVE_ADDITIONAL_INFO
    }
}
