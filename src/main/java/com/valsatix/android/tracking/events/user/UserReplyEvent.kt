/*
 * Reports a yes/no reply under whichever Event the caller passes in, so one class carries replies
 * for different events.
 */
package com.valsatix.android.tracking.events.user

import com.valsatix.android.tracking.Analytics.Event
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

class UserReplyEvent(private val event: Event, private val isYes: Boolean) : TrackingEvent() {
    override fun event() = event

    override fun properties() = JSONObject().also {
        // isYes becomes "yes" or "no" under the "reply" key.
        it.putProperty("reply", if (isYes) "yes" else "no")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserReplyEvent) return false
        if (!super.equals(other)) return false
        if (isYes != other.isYes) return false
        if (event != other.event) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the base hash, event and isYes (1 or 0) with factor 31, matching the fields equals
        // compares.
        return (super.hashCode() * 31 + event.hashCode()) * 31 + (if (isYes) 1 else 0)
    }
}
