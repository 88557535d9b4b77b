/*
 * Maps a view of the rating feedback step to the RATING_ASK_FEEDBACK_VIEW analytics event through
 * TrackingEvent.
 */
package com.valsatix.android.tracking.events.rating

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class RatingAskFeedbackViewEvent : TrackingEvent() {
    override fun event(): Analytics.Event = Analytics.Event.RATING_ASK_FEEDBACK_VIEW
}
