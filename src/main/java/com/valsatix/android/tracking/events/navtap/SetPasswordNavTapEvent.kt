/*
 * Names the SET_PASSWORD_NAV_TAP analytics event. Only event() is overridden, so it adds no
 * properties of its own.
 */
package com.valsatix.android.tracking.events.navtap

import com.valsatix.android.tracking.Analytics.Event
import com.valsatix.android.tracking.events.TrackingEvent

class SetPasswordNavTapEvent : TrackingEvent() {
    override fun event(): Event = Event.SET_PASSWORD_NAV_TAP
}
