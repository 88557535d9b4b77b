/*
 * Records PROFILE_ADD_EXECUTIVE_SUMMARY_START, with no properties attached to the event.
 */
package com.valsatix.android.tracking.events.profile

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class ProfileAddExecutiveSummaryStartEvent : TrackingEvent() {
    override fun event(): Analytics.Event = Analytics.Event.PROFILE_ADD_EXECUTIVE_SUMMARY_START
}
