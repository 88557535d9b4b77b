package com.valsatix.android.features.search.analytics

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class StartFiltersEvent : TrackingEvent() {
    override fun event() = Analytics.Event.FILTER_SCREEN_START
}
