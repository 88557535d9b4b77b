/*
 * Stateless tracking event whose single override, event(), returns the PROFILE_PIC_END value.
 */
package com.valsatix.android.tracking.events.profile

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class ProfilePicEndEvent : TrackingEvent() {
    override fun event(): Analytics.Event {
        return Analytics.Event.PROFILE_PIC_END
    }
}
