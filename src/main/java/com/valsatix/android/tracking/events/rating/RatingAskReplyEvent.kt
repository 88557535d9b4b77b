/*
 * Maps a reply to the rating prompt to the RATING_ASK_REPLY analytics event through TrackingEvent.
 */
package com.valsatix.android.tracking.events.rating

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class RatingAskReplyEvent : TrackingEvent() {
    override fun event(): Analytics.Event = Analytics.Event.RATING_ASK_REPLY
}
