/*
 * Analytics event for a tap on a partner search distance filter; the public filter property keeps
 * the object, but only its trackingName is sent.
 */
package com.valsatix.android.international.tracking

import com.valsatix.android.international.tracking.IntlAnalytics.Event
import com.valsatix.model.partnersearch.filters.PartnerSearchDistanceFilter

class FilterDistanceTap(val filter: PartnerSearchDistanceFilter) : IntlMixpanelEvent() {
    override val event = Event.FILTER_DISTANCE_TAP

    init {
        properties.run {
            store("filter", filter.trackingName)
        }
    }
}
