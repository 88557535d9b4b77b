package com.valsatix.android.tracking.events.report

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

/**
 * Track user tapping the report job link
 */
object ReportJobTapEvent : TrackingEvent() {
    /**
     * One shared instance, because the event carries no per-tap data.
     */
    override fun event() = Analytics.Event.REPORT_JOB_TAP
}
