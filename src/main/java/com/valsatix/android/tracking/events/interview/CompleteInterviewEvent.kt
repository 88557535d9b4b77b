/*
 * Records COMPLETE_INTERVIEW by name only, with no properties attached.
 */
package com.valsatix.android.tracking.events.interview

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class CompleteInterviewEvent : TrackingEvent() {
    override fun event(): Analytics.Event = Analytics.Event.COMPLETE_INTERVIEW
}
