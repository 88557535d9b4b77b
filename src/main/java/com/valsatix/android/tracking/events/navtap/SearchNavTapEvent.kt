/*
 * Tracking event that reports a tap on the search navigation item as SEARCH_NAV_TAP.
 */
package com.valsatix.android.tracking.events.navtap

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

/**
 * Search nav tap
 */
class SearchNavTapEvent : TrackingEvent() {

    override fun event(): Analytics.Event = Analytics.Event.SEARCH_NAV_TAP
}
