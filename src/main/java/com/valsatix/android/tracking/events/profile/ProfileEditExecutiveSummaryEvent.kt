/*
 * Records PROFILE_EDIT_EXECUTIVE_SUMMARY; it has no fields, so properties() returns null.
 */
package com.valsatix.android.tracking.events.profile

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class ProfileEditExecutiveSummaryEvent : TrackingEvent() {
    override fun event(): Analytics.Event = Analytics.Event.PROFILE_EDIT_EXECUTIVE_SUMMARY
}
