/*
 * Tracking event for the end of the contact info step; it overrides only the event type.
 */
package com.valsatix.android.tracking.events.contact

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class ContactInfoEndEvent : TrackingEvent() {
    override fun event(): Analytics.Event = Analytics.Event.CONTACT_INFO_END
}
