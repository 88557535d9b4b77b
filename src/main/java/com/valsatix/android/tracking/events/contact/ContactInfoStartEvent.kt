/*
 * Tracking event for the start of the contact info step; it overrides only the event type.
 */
package com.valsatix.android.tracking.events.contact

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class ContactInfoStartEvent : TrackingEvent() {
    override fun event(): Analytics.Event = Analytics.Event.CONTACT_INFO_START
}
