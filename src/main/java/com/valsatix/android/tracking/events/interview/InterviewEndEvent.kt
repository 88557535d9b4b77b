/*
 * Records INTERVIEW_END with two independent flags, each sent as Analytics.Value YES or NO rather
 * than a JSON boolean.
 */
package com.valsatix.android.tracking.events.interview

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

data class InterviewEndEvent(
    val interviewCompleted: Boolean,
    val leaveInterviewTapped: Boolean
) : TrackingEvent() {

    override fun event(): Analytics.Event = Analytics.Event.INTERVIEW_END

    override fun properties(): JSONObject = JSONObject().apply {
        // Example: completed false and leave tapped true give interview_completed NO and
        // leave_interview_tapped YES.
        putProperty("interview_completed", if (interviewCompleted) Analytics.Value.YES else Analytics.Value.NO)
        putProperty("leave_interview_tapped", if (leaveInterviewTapped) Analytics.Value.YES else Analytics.Value.NO)
    }
}
