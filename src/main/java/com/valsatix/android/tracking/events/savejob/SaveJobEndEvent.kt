/*
 * Reports the SAVE_JOB_END event; only event() is overridden, so properties come from
 * TrackingEvent.
 */
package com.valsatix.android.tracking.events.savejob

import com.valsatix.android.tracking.Analytics.Event
import com.valsatix.android.tracking.events.TrackingEvent

class SaveJobEndEvent : TrackingEvent() {
    override fun event() = Event.SAVE_JOB_END
}
