/*
 * Tracking event that reports the personal-information review step being shown when applying, as
 * APPLY_SHOW_REVIEW_PERSONAL_INFORMATION.
 */
package com.valsatix.android.tracking.events.recruitercheckins

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class ApplyShowReviewPersonalInfo : TrackingEvent() {
    override fun event(): Analytics.Event {
        return Analytics.Event.APPLY_SHOW_REVIEW_PERSONAL_INFORMATION
    }
}
