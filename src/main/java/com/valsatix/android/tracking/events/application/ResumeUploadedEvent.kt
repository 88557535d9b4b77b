/*
 * Records RESUME_UPLOADED by name alone, keeping the null properties() default.
 */
package com.valsatix.android.tracking.events.application

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class ResumeUploadedEvent : TrackingEvent() {
    override fun event(): Analytics.Event = Analytics.Event.RESUME_UPLOADED
}
