/*
 * Records INTERVIEW_REMINDER_END by name only; properties() keeps the null default.
 */
package com.valsatix.android.tracking.events.interview

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class InterviewReminderEnd : TrackingEvent() {
    override fun event(): Analytics.Event = Analytics.Event.INTERVIEW_REMINDER_END
}
