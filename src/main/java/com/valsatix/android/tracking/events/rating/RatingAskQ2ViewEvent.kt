/*
 * Maps a view of the rating prompt's Q2 step to the RATING_ASK_Q2_VIEW analytics event.
 */
package com.valsatix.android.tracking.events.rating

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class RatingAskQ2ViewEvent : TrackingEvent() {
    override fun event(): Analytics.Event = Analytics.Event.RATING_ASK_Q2_VIEW
}
