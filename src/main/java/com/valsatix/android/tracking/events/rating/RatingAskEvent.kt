/*
 * Maps a view of the rating prompt to the RATING_ASK_VIEW analytics event through the
 * TrackingEvent event() hook.
 */
package com.valsatix.android.tracking.events.rating

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class RatingAskEvent : TrackingEvent() {
    override fun event(): Analytics.Event = Analytics.Event.RATING_ASK_VIEW
}
