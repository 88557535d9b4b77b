/*
 * Job alert creation event, declared as a class rather than a singleton.
 */
package com.valsatix.android.international.tracking

import com.valsatix.android.international.tracking.IntlAnalytics.Event

class ZipAlertsAlertCreate : IntlMixpanelEvent() {
    override val event = Event.ZIPALERTS_ALERT_CREATE
}
