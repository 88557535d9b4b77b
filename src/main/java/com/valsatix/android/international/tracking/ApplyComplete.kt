/*
 * Analytics event recorded when an application is completed.
 */
package com.valsatix.android.international.tracking

import com.valsatix.android.international.tracking.IntlAnalytics.Event

object ApplyComplete : IntlMixpanelEvent() {
    override val event = Event.APPLY_COMPLETE
}
