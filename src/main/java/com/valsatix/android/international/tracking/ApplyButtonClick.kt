/*
 * Analytics event for an apply button tap, carrying only the given apply type under "apply-type".
 */
package com.valsatix.android.international.tracking

import com.valsatix.android.international.tracking.IntlAnalytics.Event

class ApplyButtonClick(applyType: String) : IntlMixpanelEvent() {
    override val event = Event.APPLY_BUTTON_CLICK

    init {
        properties.run {
            store("apply-type", applyType)
        }
    }
}
