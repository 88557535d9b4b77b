/*
 * Builds remote-search tracking events, each call returning a new anonymous TrackingEvent. The
 * filter and search taps share one properties helper, while the nationwide location tap overrides
 * only event() and keeps the base properties.
 */
package com.valsatix.android.tracking.events.remote

import com.valsatix.android.features.search.filter.RemoteSearchFilter
import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

object RemoteEvents {

    /**
     * Puts the filter's trackingName under the "type" key through putProperty, so filter and
     * search tap events carry the same property shape.
     */
    private fun searchFilterProperties(choice: RemoteSearchFilter) =
        JSONObject().apply {
            putProperty("type", choice.trackingName)
        }

    fun filterRemoteTap(choice: RemoteSearchFilter) = object : TrackingEvent() {
        override fun event() = Analytics.Event.FILTER_REMOTE_TAP

        override fun properties() = searchFilterProperties(choice)
    }

    fun remoteNationwideLocationTap() = object : TrackingEvent() {
        override fun event() = Analytics.Event.LOCATION_REMOTE_NATIONWIDE_TAP
    }

    fun searchRemoteTap(choice: RemoteSearchFilter) = object : TrackingEvent() {
        override fun event() = Analytics.Event.SEARCH_REMOTE_TAP

        override fun properties() = searchFilterProperties(choice)
    }
}
