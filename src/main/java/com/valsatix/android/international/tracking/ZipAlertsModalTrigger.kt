/*
 * Job alert modal trigger event; as a class, each use constructs a new instance.
 */
package com.valsatix.android.international.tracking

import com.valsatix.android.international.tracking.IntlAnalytics.Event

class ZipAlertsModalTrigger : IntlMixpanelEvent() {
    override val event = Event.ZIPALERTS_MODAL_TRIGGER
}
