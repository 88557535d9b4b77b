/*
 * Tracking event reported as the reference delete analytics event, adding no properties of its
 * own.
 */
package com.valsatix.android.tracking.events.reference

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class ReferenceDeleteEvent: TrackingEvent() {
    override fun event(): Analytics.Event = Analytics.Event.REFERENCE_DELETE
}
