/*
 * Analytics event for a tap on a partner search date filter; only the filter's trackingName goes
 * into the properties.
 */
package com.valsatix.android.international.tracking

import com.valsatix.android.international.tracking.IntlAnalytics.Event
import com.valsatix.model.partnersearch.filters.PartnerSearchDateFilter

class FilterDateTap(val filter: PartnerSearchDateFilter) : IntlMixpanelEvent() {
    override val event = Event.FILTER_DATE_TAP

    init {
        properties.run {
            store("filter", filter.trackingName)
        }
    }
}
