/*
 * Tracking event that reports the end of the personal-information review step when applying, as
 * APPLY_FINISH_REVIEW_PERSONAL_INFORMATION.
 */
package com.valsatix.android.tracking.events.recruitercheckins

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class ApplyFinishReviewPersonalInfo : TrackingEvent() {
    override fun event(): Analytics.Event {
        return Analytics.Event.APPLY_FINISH_REVIEW_PERSONAL_INFORMATION
    }
}
